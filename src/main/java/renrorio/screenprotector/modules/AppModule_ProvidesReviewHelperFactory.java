/*
 * Supplies a ReviewHelper by taking a Context from its provider and passing it to
 * AppModule.providesReviewHelper. get reads the provider each time it runs and delegates to the
 * static providesReviewHelper, which a caller holding a Context can also call directly.
 */
package renrorio.screenprotector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.ReviewHelper;

public final class AppModule_ProvidesReviewHelperFactory implements Factory<ReviewHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesReviewHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewHelper get() {
    return providesReviewHelper(module, contextProvider.get());
  }

  public static AppModule_ProvidesReviewHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesReviewHelperFactory(module, contextProvider);
  }

  public static ReviewHelper providesReviewHelper(AppModule instance, Context context) {
    // Throws if the module method yields null, so callers never receive a null ReviewHelper.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewHelper(context));
  }
}
