/*
 * Supplies LoadingViewModel's lazy map key as a class-name string, along with a field of that
 * type.
 */
package renrorio.screenprotector.ui.screens.loading;

public final class LoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.loading.LoadingViewModel";

  static LoadingViewModel keepFieldType;
}
