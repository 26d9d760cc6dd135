/*
 * Exposes KeyModule's constant true key-set entry for PatternViewModel as a Factory. create()
 * returns one shared instance, and the factory holds no state.
 */
package renrorio.screenprotector.ui.screens.pattern;

import dagger.internal.Factory;

public final class PatternViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PatternViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatternViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() first reads it, following
   * Java's class initialization rules.
   */
  private static final class InstanceHolder {
    static final PatternViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatternViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
