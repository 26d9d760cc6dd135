/*
 * Fills the userPrefsManager and filterView fields of an existing FilterService from two
 * providers. injectMembers pulls one value from each provider and writes it through a static
 * setter. The two setters can also be called on their own when the values are already at hand.
 */
package renrorio.screenprotector.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.UserPrefsManager;

public final class FilterService_MembersInjector implements MembersInjector<FilterService> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<FilterView> filterViewProvider;

  public FilterService_MembersInjector(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<FilterView> filterViewProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.filterViewProvider = filterViewProvider;
  }

  public static MembersInjector<FilterService> create(
      Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<FilterView> filterViewProvider) {
    return new FilterService_MembersInjector(userPrefsManagerProvider, filterViewProvider);
  }

  @Override
  public void injectMembers(FilterService instance) {
    // The preferences field is always written before the filter view field, and each provider is
    // read exactly once per injectMembers call.
    injectUserPrefsManager(instance, userPrefsManagerProvider.get());
    injectFilterView(instance, filterViewProvider.get());
  }

  public static void injectUserPrefsManager(FilterService instance,
      UserPrefsManager userPrefsManager) {
    // The value is assigned as given, with no null check.
    instance.userPrefsManager = userPrefsManager;
  }

  public static void injectFilterView(FilterService instance, FilterView filterView) {
    instance.filterView = filterView;
  }
}
