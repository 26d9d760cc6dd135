/*
 * Registers OpacityViewModel with Hilt's view model map in two parts. BindsModule exposes the
 * injected OpacityViewModel as a ViewModel under its class key, and KeyModule adds that same key
 * to a separate key set.
 */
package renrorio.screenprotector.ui.screens.opacity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OpacityViewModel_HiltModules {

  private OpacityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(OpacityViewModel.class)
    public abstract ViewModel binds(OpacityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(OpacityViewModel.class)
    public static boolean provide() {
      // Only the presence of the key counts here.
      return true;
    }
  }
}
