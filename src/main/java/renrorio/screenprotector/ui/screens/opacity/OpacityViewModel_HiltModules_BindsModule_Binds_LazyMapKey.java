/*
 * Supplies OpacityViewModel's lazy map key as a class-name string, along with a field of that
 * type.
 */
package renrorio.screenprotector.ui.screens.opacity;

public final class OpacityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.opacity.OpacityViewModel";

  static OpacityViewModel keepFieldType;
}
