/*
 * Builds SettingsViewModel instances on request by holding one provider for each constructor
 * dependency and calling the constructor through newInstance.
 */
package renrorio.screenprotector.ui.screens.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.PurchasesManager;
import renrorio.screenprotector.repos.UserPrefsManager;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<PurchasesManager> purchasesManagerProvider;

  public SettingsViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<PurchasesManager> purchasesManagerProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are asked for a value on every call, user prefs first, so whether two view
    // models share a manager depends on how those providers are scoped.
    return newInstance(userPrefsManagerProvider.get(), purchasesManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<PurchasesManager> purchasesManagerProvider) {
    return new SettingsViewModel_Factory(userPrefsManagerProvider, purchasesManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both managers and need no factory object.
   */
  public static SettingsViewModel newInstance(UserPrefsManager userPrefsManager,
      PurchasesManager purchasesManager) {
    return new SettingsViewModel(userPrefsManager, purchasesManager);
  }
}
