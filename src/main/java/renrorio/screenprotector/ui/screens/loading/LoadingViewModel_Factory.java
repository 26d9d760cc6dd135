/*
 * Builds LoadingViewModel instances for the dependency graph. It holds one provider for
 * UserPrefsManager and one for AdsManager, and each get() pulls a value from both and passes them
 * to the constructor through newInstance.
 */
package renrorio.screenprotector.ui.screens.loading;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.AdsManager;
import renrorio.screenprotector.repos.UserPrefsManager;

public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public LoadingViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Reads both providers on every call, so the view model gets whatever each provider hands out
    // at that moment. This factory keeps no instance between calls.
    return newInstance(userPrefsManagerProvider.get(), adsManagerProvider.get());
  }

  public static LoadingViewModel_Factory create(
      Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new LoadingViewModel_Factory(userPrefsManagerProvider, adsManagerProvider);
  }

  public static LoadingViewModel newInstance(UserPrefsManager userPrefsManager,
      AdsManager adsManager) {
    return new LoadingViewModel(userPrefsManager, adsManager);
  }
}
