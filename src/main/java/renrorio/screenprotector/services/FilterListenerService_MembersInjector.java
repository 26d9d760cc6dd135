/*
 * Fills the injectable fields of a FilterListenerService that was created outside the injection
 * graph, using two providers. The constructor or create captures the providers, and injectMembers
 * then asks each one for a value and writes it through the static setters. Those setters assign
 * the fields directly, so the target fields must be visible within this package.
 */
package renrorio.screenprotector.services;

import dagger.MembersInjector;

import renrorio.screenprotector.repos.UserPrefsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FilterListenerService_MembersInjector implements MembersInjector<FilterListenerService> {
  private final Provider<UserPrefsManager> userPrefsManagerProvider;

  private final Provider<FilterView> filterViewProvider;

  public FilterListenerService_MembersInjector(Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<FilterView> filterViewProvider) {
    this.userPrefsManagerProvider = userPrefsManagerProvider;
    this.filterViewProvider = filterViewProvider;
  }

  public static MembersInjector<FilterListenerService> create(
      Provider<UserPrefsManager> userPrefsManagerProvider,
      Provider<FilterView> filterViewProvider) {
    return new FilterListenerService_MembersInjector(userPrefsManagerProvider, filterViewProvider);
  }

  @Override
  public void injectMembers(FilterListenerService instance) {
    // Each call asks the providers again, so whether the service gets a shared or a new instance
    // depends on how each provider is scoped.
    injectUserPrefsManager(instance, userPrefsManagerProvider.get());
    injectFilterView(instance, filterViewProvider.get());
  }

  public static void injectUserPrefsManager(FilterListenerService instance,
      UserPrefsManager userPrefsManager) {
    instance.userPrefsManager = userPrefsManager;
  }

  public static void injectFilterView(FilterListenerService instance, FilterView filterView) {
    instance.filterView = filterView;
  }
}
