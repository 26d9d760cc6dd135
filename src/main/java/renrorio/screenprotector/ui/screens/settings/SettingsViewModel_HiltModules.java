/*
 * Registers SettingsViewModel with Hilt's view-model lookup through two modules that share the
 * same lazy class key: one binds the instance into the view-model map, the other adds that class
 * to the key set.
 */
package renrorio.screenprotector.ui.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  /**
   * Private constructor stops this holder of the two nested modules from being instantiated.
   */
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      // The constant true only fills the map entry, so presence of the key is what registers the
      // class.
      return true;
    }
  }
}
