/*
 * Supplies PurchaseViewModel's lazy map key for the key set as a class-name string, along with a
 * typed field.
 */
package renrorio.screenprotector.ui.screens.purchase;

public final class PurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "renrorio.screenprotector.ui.screens.purchase.PurchaseViewModel";

  static PurchaseViewModel keepFieldType;
}
