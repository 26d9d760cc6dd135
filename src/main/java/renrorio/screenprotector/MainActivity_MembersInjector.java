/*
 * Fills MainActivity's UserPrefsManager and PurchasesManager fields from two providers, one field
 * at a time.
 */
package renrorio.screenprotector;

import dagger.MembersInjector;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.PurchasesManager;
import renrorio.screenprotector.repos.UserPrefsManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<UserPrefsManager> userPrefsManagerProvider;

    private final Provider<PurchasesManager> purchasesManagerProvider;

    /**
     * Keeps the providers rather than values, so each injectMembers call asks them again.
     */
    public MainActivity_MembersInjector(Provider<UserPrefsManager> userPrefsManagerProvider,
                                        Provider<PurchasesManager> purchasesManagerProvider) {
        this.userPrefsManagerProvider = userPrefsManagerProvider;
        this.purchasesManagerProvider = purchasesManagerProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<UserPrefsManager> userPrefsManagerProvider,
            Provider<PurchasesManager> purchasesManagerProvider) {
        return new MainActivity_MembersInjector(userPrefsManagerProvider, purchasesManagerProvider);
    }

    @Override
    public void injectMembers(MainActivity mainActivity) {
        // Sets the user preferences field before the purchases field. Whether each get() returns a
        // shared or a fresh instance depends on how the provider is bound.
        injectUserPrefsManager(mainActivity, userPrefsManagerProvider.get());
        injectPurchasesManager(mainActivity, purchasesManagerProvider.get());
    }

    /**
     * Writes the field directly, so MainActivity must keep it visible to this package. The method
     * is static, so one field can be set without an injector instance.
     */
    public static void injectUserPrefsManager(MainActivity instance,
                                              UserPrefsManager userPrefsManager) {
        instance.userPrefsManager = userPrefsManager;
    }

    /**
     * Stores whatever value is passed, with no null check.
     */
    public static void injectPurchasesManager(MainActivity instance,
                                              PurchasesManager purchasesManager) {
        instance.purchasesManager = purchasesManager;
    }
}
