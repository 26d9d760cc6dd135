/*
 * Builds PatternViewModel instances for the dependency graph. It holds one provider for
 * UserPrefsManager and one for AdsManager, and each get() pulls a value from both and passes them
 * to the constructor through newInstance.
 */
package renrorio.screenprotector.ui.screens.pattern;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.AdsManager;
import renrorio.screenprotector.repos.UserPrefsManager;

public final class PatternViewModel_Factory implements Factory<PatternViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public PatternViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public PatternViewModel get() {
    // Reads both providers on every call, so the view model gets whatever each provider hands out
    // at that moment. This factory keeps no instance between calls.
    return newInstance(userPrefsManagerProvider.get(), adsManagerProvider.get());
  }

  public static PatternViewModel_Factory create(
      Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new PatternViewModel_Factory(userPrefsManagerProvider, adsManagerProvider);
  }

  public static PatternViewModel newInstance(UserPrefsManager userPrefsManager,
      AdsManager adsManager) {
    return new PatternViewModel(userPrefsManager, adsManager);
  }
}
