/*
 * Supplies an AdsManager by reading a Context and an OpenAdManager from their providers and
 * passing both to AppModule.providesAdsManager. The instance method get reads both providers on
 * every call. The static providesAdsManager lets a caller that already holds the two arguments
 * skip the providers. Both routes end in the same null check.
 */
package renrorio.screenprotector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.AdsManager;
import renrorio.screenprotector.repos.OpenAdManager;

public final class AppModule_ProvidesAdsManagerFactory implements Factory<AdsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OpenAdManager> openAdManagerProvider;

  public AppModule_ProvidesAdsManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<OpenAdManager> openAdManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.openAdManagerProvider = openAdManagerProvider;
  }

  @Override
  public AdsManager get() {
    // Java evaluates arguments left to right, so the Context provider is always read before the
    // OpenAdManager provider, and any side effects of those providers happen in that order.
    return providesAdsManager(module, contextProvider.get(), openAdManagerProvider.get());
  }

  public static AppModule_ProvidesAdsManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<OpenAdManager> openAdManagerProvider) {
    return new AppModule_ProvidesAdsManagerFactory(module, contextProvider, openAdManagerProvider);
  }

  public static AdsManager providesAdsManager(AppModule instance, Context context,
      OpenAdManager openAdManager) {
    // If the module method returns null, the call fails here with an exception instead of handing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.providesAdsManager(context, openAdManager));
  }
}
