/*
 * Supplies a PurchasesManager by reading a Context from its provider and passing it to
 * AppModule.providesPurchasesManager. get reads the provider on every call and routes through the
 * static providesPurchasesManager, which a caller that already holds a Context can also call
 * directly.
 */
package renrorio.screenprotector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.PurchasesManager;

public final class AppModule_ProvidesPurchasesManagerFactory implements Factory<PurchasesManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesPurchasesManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchasesManager get() {
    // The Context is read from the provider on this call, not stored once at construction.
    return providesPurchasesManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesPurchasesManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesPurchasesManagerFactory(module, contextProvider);
  }

  public static PurchasesManager providesPurchasesManager(AppModule instance, Context context) {
    // The null check turns a null return from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesPurchasesManager(context));
  }
}
