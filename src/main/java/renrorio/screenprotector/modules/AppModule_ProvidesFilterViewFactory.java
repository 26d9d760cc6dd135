/*
 * Supplies a FilterView by taking a Context from its provider and handing it to
 * AppModule.providesFilterView. get reads the provider on every call and delegates to the static
 * providesFilterView, which a caller that already holds a Context can also call directly.
 */
package renrorio.screenprotector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import renrorio.screenprotector.services.FilterView;

public final class AppModule_ProvidesFilterViewFactory implements Factory<FilterView> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesFilterViewFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterView get() {
    return providesFilterView(module, contextProvider.get());
  }

  public static AppModule_ProvidesFilterViewFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesFilterViewFactory(module, contextProvider);
  }

  public static FilterView providesFilterView(AppModule instance, Context context) {
    // A null from the module method is rejected here with an exception rather than returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesFilterView(context));
  }
}
