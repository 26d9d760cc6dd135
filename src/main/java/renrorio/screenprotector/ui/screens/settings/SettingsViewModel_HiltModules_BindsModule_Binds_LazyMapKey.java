package renrorio.screenprotector.ui.screens.settings;

/**
 * Identifies a {@link dagger.multibindings.LazyClassKey} from a "lazy" map.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  /**
   * Must equal SettingsViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.settings.SettingsViewModel";
}
