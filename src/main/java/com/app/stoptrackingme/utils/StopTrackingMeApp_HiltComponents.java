/*
 * Declares the app's Hilt component tree as Dagger component and subcomponent types. SingletonC is
 * the root and installs builders for ActivityRetainedC and ServiceC. ActivityRetainedC installs
 * builders for ActivityC and ViewModelC, ActivityC installs builders for FragmentC and ViewC, and
 * FragmentC installs the builder for ViewWithFragmentC. Each builder module binds a subcomponent's
 * own Builder to the matching Hilt builder interface, so a request for that interface yields a
 * builder of exactly that subcomponent.
 */
package com.app.stoptrackingme.utils;

import com.app.stoptrackingme.activities.AppBlockActivity_GeneratedInjector;
import com.app.stoptrackingme.activities.BlockListAppActivity_GeneratedInjector;
import com.app.stoptrackingme.activities.BlockedAppListActivity_GeneratedInjector;
import com.app.stoptrackingme.activities.MainActivity_GeneratedInjector;
import com.app.stoptrackingme.activities.MostUsageAppActivity_GeneratedInjector;
import com.app.stoptrackingme.activities.PermissionAppActivity_GeneratedInjector;
import com.app.stoptrackingme.activities.SplashActivity_GeneratedInjector;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class StopTrackingMeApp_HiltComponents {
  /**
   * The class only groups nested types, so its constructor is private and it is never
   * instantiated.
   */
  private StopTrackingMeApp_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC here makes its Builder available inside the component that installs
   * this module, which is FragmentC.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds creates an alias, not a new object: requests for ViewWithFragmentComponentBuilder are
     * served by the subcomponent's own Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        StopTrackingMeApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component is a child of an activity component and can
   * use that component's bindings.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(StopTrackingMeApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so view components sit directly under the activity level.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(StopTrackingMeApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModel components are children of the retained
   * component, not of ActivityC.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(StopTrackingMeApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes each activity component a child of an
   * activity-retained component.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(StopTrackingMeApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC, so retained components form the first level below the
   * application.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        StopTrackingMeApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC as well, so service components sit directly under the
   * application-level component.
   */
  @dagger.Module(
      subcomponents = StopTrackingMeApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(StopTrackingMeApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Leaf of the tree: it installs no modules and has no child subcomponents.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Its only module adds the ViewWithFragmentC builder. The
   * ViewWithFragmentComponentBuilderEntryPoint interface lets that builder be fetched from a
   * fragment component.
   */
  @Subcomponent(
      modules = StopTrackingMeApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf subcomponent with no modules of its own, so it relies on its ActivityC parent for
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The ViewModel module supplies bindings for creating ViewModels, and
   * ViewModelFactoriesEntryPoint exposes them to the factory that builds them.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Its four modules supply activity-level bindings, the default ViewModel factories, and the
   * FragmentC and ViewC builders. Each activity injector interface it implements adds an injection
   * method, so the seven listed activities get their members through this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          StopTrackingMeApp_HiltComponents.FragmentCBuilderModule.class,
          StopTrackingMeApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AppBlockActivity_GeneratedInjector,
      BlockListAppActivity_GeneratedInjector, BlockedAppListActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, MostUsageAppActivity_GeneratedInjector,
      PermissionAppActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ActivityRetainedScoped means a scoped binding here is created once per retained component
   * instance. That single instance is shared with its ActivityC and ViewModelC children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          StopTrackingMeApp_HiltComponents.ActivityCBuilderModule.class,
          StopTrackingMeApp_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service subcomponent with no modules. Its builder is exposed through
   * ServiceComponentBuilderEntryPoint on SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree and the only Component here; every other type is a subcomponent built from
   * it. Singleton scope makes each scoped binding single per SingletonC instance.
   * ApplicationContextModule supplies the application context. Implementing
   * StopTrackingMeApp_GeneratedInjector lets this component inject the application object itself.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          StopTrackingMeApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          StopTrackingMeApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements StopTrackingMeApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
