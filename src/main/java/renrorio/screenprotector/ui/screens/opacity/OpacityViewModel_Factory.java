/*
 * Builds OpacityViewModel instances from a single UserPrefsManager provider. get() reads the
 * provider and hands its value to newInstance, which calls the constructor directly.
 */
package renrorio.screenprotector.ui.screens.opacity;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.UserPrefsManager;

public final class OpacityViewModel_Factory implements Factory<OpacityViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  public OpacityViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
  }

  @Override
  public OpacityViewModel get() {
    // Reads the provider again on every call, so this factory keeps no instance.
    return newInstance(userPrefsManagerProvider.get());
  }

  public static OpacityViewModel_Factory create(
      Provider<UserPrefsManager> userPrefsManagerProvider) {
    return new OpacityViewModel_Factory(userPrefsManagerProvider);
  }

  /**
   * Lets callers build the view model from a ready UserPrefsManager without going through a
   * provider.
   */
  public static OpacityViewModel newInstance(UserPrefsManager userPrefsManager) {
    return new OpacityViewModel(userPrefsManager);
  }
}
