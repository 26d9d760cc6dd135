/*
 * Exposes KeyModule's constant true key-set entry for OpacityViewModel as a Factory. create()
 * returns one shared instance, and the factory holds no state.
 */
package renrorio.screenprotector.ui.screens.opacity;

import dagger.internal.Factory;

public final class OpacityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OpacityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OpacityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() first reads it, following
   * Java's class initialization rules.
   */
  private static final class InstanceHolder {
    static final OpacityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OpacityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
