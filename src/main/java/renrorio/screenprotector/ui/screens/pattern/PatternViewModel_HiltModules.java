/*
 * Registers PatternViewModel with Hilt's view model map in two parts. BindsModule exposes the
 * injected PatternViewModel as a ViewModel under its class key, and KeyModule adds that same key
 * to a separate key set.
 */
package renrorio.screenprotector.ui.screens.pattern;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PatternViewModel_HiltModules {

  private PatternViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(PatternViewModel.class)
    public abstract ViewModel binds(PatternViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(PatternViewModel.class)
    public static boolean provide() {
      // Only the presence of the key counts here.
      return true;
    }
  }
}
