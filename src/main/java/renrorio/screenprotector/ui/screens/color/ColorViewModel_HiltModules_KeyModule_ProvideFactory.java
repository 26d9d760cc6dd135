/*
 * Supplies the Boolean from ColorViewModel_HiltModules.KeyModule.provide through one shared
 * factory instance that create returns.
 */
package renrorio.screenprotector.ui.screens.color;

import dagger.internal.Factory;

public final class ColorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ColorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ColorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class when INSTANCE is first read, so the shared instance is
     * built once, on the first call to create.
     */
    static final ColorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
