/*
 * Registers ColorViewModel with Hilt's view-model support through two Dagger modules. BindsModule
 * maps the ColorViewModel class key to the instance as a ViewModel. KeyModule puts the same class
 * key into the key set.
 */
package renrorio.screenprotector.ui.screens.color;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ColorViewModel_HiltModules {
  private ColorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ColorViewModel.class)
    public abstract ViewModel binds(ColorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ColorViewModel.class)
    public static boolean provide() {
      // The value true only marks that the key is present; the map key carries the meaning.
      return true;
    }
  }
}
