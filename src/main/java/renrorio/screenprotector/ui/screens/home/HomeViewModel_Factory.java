/*
 * Builds a HomeViewModel from a UserPrefsManager, a PurchasesManager and a ReviewHelper, each
 * taken from its own provider. get reads all three providers on every call and passes the values
 * to newInstance. newInstance calls the constructor, so each get returns a new HomeViewModel. Code
 * that already holds the three dependencies can call newInstance directly.
 */
package renrorio.screenprotector.ui.screens.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.PurchasesManager;
import renrorio.screenprotector.repos.ReviewHelper;
import renrorio.screenprotector.repos.UserPrefsManager;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<PurchasesManager> purchasesManagerProvider;

  private final Provider<ReviewHelper> reviewHelperProvider;

  public HomeViewModel_Factory(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<PurchasesManager> purchasesManagerProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.reviewHelperProvider = reviewHelperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read left to right: preferences first, then purchases, then the review helper.
    return newInstance(userPrefsManagerProvider.get(), purchasesManagerProvider.get(), reviewHelperProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<PurchasesManager> purchasesManagerProvider,
      Provider<ReviewHelper> reviewHelperProvider) {
    return new HomeViewModel_Factory(userPrefsManagerProvider, purchasesManagerProvider, reviewHelperProvider);
  }

  public static HomeViewModel newInstance(UserPrefsManager userPrefsManager,
      PurchasesManager purchasesManager, ReviewHelper reviewHelper) {
    // The arguments are passed in the constructor's parameter order, with no null checks.
    return new HomeViewModel(userPrefsManager, purchasesManager, reviewHelper);
  }
}
