/*
 * Builds PurchaseViewModel instances for the dependency graph. It holds one provider for
 * UserPrefsManager and one for PurchasesManager, and each get() pulls a value from both and passes
 * them to the constructor through newInstance.
 */
package renrorio.screenprotector.ui.screens.purchase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.PurchasesManager;
import renrorio.screenprotector.repos.UserPrefsManager;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<PurchasesManager> purchasesManagerProvider;

  public PurchaseViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<PurchasesManager> purchasesManagerProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // Reads both providers on every call, so the view model gets whatever each provider hands out
    // at that moment. This factory keeps no instance between calls.
    return newInstance(userPrefsManagerProvider.get(), purchasesManagerProvider.get());
  }

  public static PurchaseViewModel_Factory create(
      Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<PurchasesManager> purchasesManagerProvider) {
    return new PurchaseViewModel_Factory(userPrefsManagerProvider, purchasesManagerProvider);
  }

  /**
   * Lets callers build the view model from ready managers without going through providers.
   */
  public static PurchaseViewModel newInstance(UserPrefsManager userPrefsManager,
      PurchasesManager purchasesManager) {
    return new PurchaseViewModel(userPrefsManager, purchasesManager);
  }
}
