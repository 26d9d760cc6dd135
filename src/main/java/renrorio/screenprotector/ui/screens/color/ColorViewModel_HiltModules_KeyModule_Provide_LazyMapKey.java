/*
 * Names the ColorViewModel class as a string key for KeyModule's key-set entry.
 */
package renrorio.screenprotector.ui.screens.color;

public final class ColorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ColorViewModel keepFieldType;

  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.color.ColorViewModel";
}
