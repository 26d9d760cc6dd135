/*
 * Supplies LoadingViewModel's lazy map key for the key set as a class-name string, along with a
 * typed field.
 */
package renrorio.screenprotector.ui.screens.loading;

public final class LoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.loading.LoadingViewModel";

  static LoadingViewModel keepFieldType;
}
