/*
 * Builds a ColorViewModel from a UserPrefsManager taken from its provider. get reads the provider
 * on every call and constructs the object through newInstance, so each get returns a new
 * ColorViewModel object.
 */
package renrorio.screenprotector.ui.screens.color;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.UserPrefsManager;

public final class ColorViewModel_Factory implements Factory<ColorViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  public ColorViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
  }

  @Override
  public ColorViewModel get() {
    return newInstance(userPrefsManagerProvider.get());
  }

  public static ColorViewModel_Factory create(
      Provider<UserPrefsManager> userPrefsManagerProvider) {
    return new ColorViewModel_Factory(userPrefsManagerProvider);
  }

  public static ColorViewModel newInstance(UserPrefsManager userPrefsManager) {
    // Calls the constructor directly, with no null check on the argument.
    return new ColorViewModel(userPrefsManager);
  }
}
