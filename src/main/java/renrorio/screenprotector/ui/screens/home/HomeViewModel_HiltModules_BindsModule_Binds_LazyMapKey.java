/*
 * Names the HomeViewModel class as a string key for BindsModule's lazy class-key binding.
 */
package renrorio.screenprotector.ui.screens.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.home.HomeViewModel";
}
