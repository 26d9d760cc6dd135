/*
 * Registers LoadingViewModel with Hilt's view model map in two parts. BindsModule exposes the
 * injected LoadingViewModel as a ViewModel under its class key, and KeyModule adds that same key
 * to a separate key set.
 */
package renrorio.screenprotector.ui.screens.loading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoadingViewModel_HiltModules {

  private LoadingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(LoadingViewModel.class)
    public abstract ViewModel binds(LoadingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LoadingViewModel.class)
    public static boolean provide() {
      // Only the presence of the key counts here.
      return true;
    }
  }
}
