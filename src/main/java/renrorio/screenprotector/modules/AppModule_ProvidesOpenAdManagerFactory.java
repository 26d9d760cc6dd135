/*
 * Supplies an OpenAdManager by reading a Context from its provider and passing it to
 * AppModule.providesOpenAdManager. Each get call reads the provider again and delegates to the
 * static providesOpenAdManager, which code holding its own Context can also use directly.
 */
package renrorio.screenprotector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.OpenAdManager;

public final class AppModule_ProvidesOpenAdManagerFactory implements Factory<OpenAdManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesOpenAdManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenAdManager get() {
    return providesOpenAdManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesOpenAdManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesOpenAdManagerFactory(module, contextProvider);
  }

  public static OpenAdManager providesOpenAdManager(AppModule instance, Context context) {
    // The module's result must not be null; a null result makes this call throw instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.providesOpenAdManager(context));
  }
}
