/*
 * Supplies a UserPrefsManager by reading a Context from its provider and passing it to
 * AppModule.providesUserPrefsManager. Each get call reads the provider again and routes through
 * the static providesUserPrefsManager, which a caller that already holds a Context can also call
 * directly.
 */
package renrorio.screenprotector.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import renrorio.screenprotector.repos.UserPrefsManager;

public final class AppModule_ProvidesUserPrefsManagerFactory implements Factory<UserPrefsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesUserPrefsManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPrefsManager get() {
    return providesUserPrefsManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesUserPrefsManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesUserPrefsManagerFactory(module, contextProvider);
  }

  public static UserPrefsManager providesUserPrefsManager(AppModule instance, Context context) {
    // A null from the module method is turned into an exception here rather than passed on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPrefsManager(context));
  }
}
