/*
 * Declares the Dagger component tree that Hilt builds for the app, with SingletonC as its root. A
 * component becomes a child by being listed in a builder module that its parent installs. The
 * nesting is: SingletonC holds ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC
 * and ViewModelC, ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. Each
 * child exposes a Builder, and a @Binds method hands it out under Hilt's generic builder type,
 * which the component managers reach through the entry-point interfaces the components implement.
 * The injector interfaces mixed into the components give injection into App, MainActivity and the
 * two filter services.
 */
package renrorio.screenprotector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import renrorio.screenprotector.modules.AppModule;
import renrorio.screenprotector.services.FilterListenerService_GeneratedInjector;
import renrorio.screenprotector.services.FilterService_GeneratedInjector;
import renrorio.screenprotector.ui.screens.color.ColorViewModel_HiltModules;
import renrorio.screenprotector.ui.screens.home.HomeViewModel_HiltModules;
import renrorio.screenprotector.ui.screens.loading.LoadingViewModel_HiltModules;
import renrorio.screenprotector.ui.screens.opacity.OpacityViewModel_HiltModules;
import renrorio.screenprotector.ui.screens.pattern.PatternViewModel_HiltModules;
import renrorio.screenprotector.ui.screens.purchase.PurchaseViewModel_HiltModules;
import renrorio.screenprotector.ui.screens.settings.SettingsViewModel_HiltModules;

import javax.inject.Singleton;

public final class App_HiltComponents {
    /**
     * The private constructor keeps this holder of nested types from being instantiated outside
     * the class.
     */
    private App_HiltComponents() {
    }

    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Dagger implements this builder in the parent component; it adds nothing beyond the Hilt
         * builder interface it extends.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * A child of ActivityC. Installing ViewWithFragmentCBuilderModule lets it build
     * ViewWithFragmentC, and the ViewWithFragmentComponentBuilderEntryPoint interface exposes that
     * builder to Hilt's view component manager. FragmentEntryPoint supplies default view model
     * factories for fragments.
     */
    @Subcomponent(modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class)
    @FragmentScoped
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Holds the BindsModule for each screen view model (color, home, loading, opacity, pattern,
     * purchase and settings) plus Hilt's view model module. The matching KeyModules sit one level
     * up in ActivityRetainedC, so a screen's view model appears in both lists.
     */
    @Subcomponent(modules = {ColorViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeViewModel_HiltModules.BindsModule.class, LoadingViewModel_HiltModules.BindsModule.class, OpacityViewModel_HiltModules.BindsModule.class, PatternViewModel_HiltModules.BindsModule.class, PurchaseViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * The activity-scoped child of ActivityRetainedC. Its two builder modules make FragmentC and
     * ViewC buildable from it, and implementing MainActivity_GeneratedInjector gives it the method
     * that fills MainActivity's injected fields.
     */
    @Subcomponent(modules = {App_HiltComponents.FragmentCBuilderModule.class, App_HiltComponents.ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @ActivityScoped
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    @Subcomponent(modules = {App_HiltComponents.ActivityCBuilderModule.class, App_HiltComponents.ViewModelCBuilderModule.class, ColorViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, HomeViewModel_HiltModules.KeyModule.class, LoadingViewModel_HiltModules.KeyModule.class, OpacityViewModel_HiltModules.KeyModule.class, PatternViewModel_HiltModules.KeyModule.class, PurchaseViewModel_HiltModules.KeyModule.class, SettingsViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * The service-scoped child of SingletonC. It implements both filter-service injectors, so one
     * component type injects both FilterService and FilterListenerService. It installs no modules,
     * so everything it injects comes from SingletonC's bindings.
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent, FilterService_GeneratedInjector, FilterListenerService_GeneratedInjector {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(modules = {AppModule.class, App_HiltComponents.ActivityRetainedCBuilderModule.class, App_HiltComponents.ServiceCBuilderModule.class, ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class})
    @Singleton
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector {
    }

    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @dagger.Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * This module is installed in ActivityRetainedC, which makes ActivityC a child of the retained
     * component rather than of the root.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * This module is installed in SingletonC, so the activity-retained builder can be obtained
     * from the root through the retained builder entry point.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * This module is also installed in SingletonC, next to the retained builder module, which
     * gives the root its second child, ServiceC.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
