/*
 * Declares the Dagger component tree that Hilt uses for this app: a singleton root with an
 * activity-retained child and a service child, then activity and view-model scopes under the
 * retained one, and fragment and view scopes below activity. Each parent installs a small module
 * whose `subcomponents` attribute makes a child reachable and whose @Binds exposes that child's
 * Builder as the Hilt builder type. Hilt's component managers fetch those builders through the
 * entry-point interfaces each component implements. A binding installed on a parent is visible to
 * all its descendants, but never the reverse.
 */
package com.belvatra.md;

import com.belvatra.md.data.di.DataModule;
import com.belvatra.md.data.di.PreferencesModule;
import com.belvatra.md.di.CoroutinesModule;
import com.belvatra.md.di.NetworkModule;
import com.belvatra.md.di.RepositoryModule;
import com.belvatra.md.liststation.StationListFragment_GeneratedInjector;
import com.belvatra.md.liststation.StationListViewModel_HiltModules;
import com.belvatra.md.network.di.HiltWrapper_NetworkModule;
import com.belvatra.md.refill.RefillViewModel_HiltModules;
import com.belvatra.md.refill.chargeAccount.RefillAccountViewModel_HiltModules;
import com.belvatra.md.refill.mia.viewmodel.MiaViewModel_HiltModules;
import com.belvatra.md.refill.webView.addInWebView.AddCreditCardViewModel_HiltModules;
import com.belvatra.md.ui.activity.BaseActivity_GeneratedInjector;
import com.belvatra.md.ui.activity.ChargingActivity_GeneratedInjector;
import com.belvatra.md.ui.activity.LanguageActivity_GeneratedInjector;
import com.belvatra.md.ui.activity.MainActivity_GeneratedInjector;
import com.belvatra.md.ui.activity.MapActivity_GeneratedInjector;
import com.belvatra.md.ui.activity.SplashActivity_GeneratedInjector;
import com.belvatra.md.ui.fragment.BaseFragmentV2_GeneratedInjector;
import com.belvatra.md.ui.fragment.RefillFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.authorization.ConfirmPhoneFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.authorization.InputPhoneNFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.authorization.LoginFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.authorization.RecoveryPassFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.authorization.register.RegisterFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.chargeStation.ChargeFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.chargeStation.ParkingInfoFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.feedback.FeedBackFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.feedback.FeedBackViewModel_HiltModules;
import com.belvatra.md.ui.fragment.history.HistoryFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.profile.ProfileFragment_GeneratedInjector;
import com.belvatra.md.ui.fragment.station.StationFragment_GeneratedInjector;
import com.belvatra.md.ui.viewmodel.InfoAppViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules.
 */
public final class BelvaTraApplication_HiltComponents {
  /**
   * Private so the holder itself can never be instantiated.
   */
  private BelvaTraApplication_HiltComponents() {
  }

  /**
   * Root of the tree and the parent of every other component here; app-wide bindings from the
   * coroutine, data, network and repository modules live here, along with the application context.
   * Scoped bindings marked with either the jakarta or the javax Singleton annotation are accepted,
   * because both annotations are applied. The builder modules for ActivityRetainedC and ServiceC
   * are listed here, which makes those two its direct children.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          CoroutinesModule.class,
          DataModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_NetworkModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements BelvaTraApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Makes ActivityRetainedC a child of whatever component installs this module, here SingletonC.
   * Requests for the Hilt ActivityRetainedComponentBuilder then resolve to that child's Builder,
   * which the retained-component manager obtains through SingletonC's builder entry point.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern as the retained-builder module, but for ServiceC; if it is removed from
   * SingletonC, services have no builder to obtain.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Survives configuration changes and is the parent of both ActivityC and ViewModelC, so view
   * models and activities share its bindings but not each other's. The seven view-model KeyModules
   * registered here let Hilt tell which view-model classes it creates, and each one needs a
   * matching BindsModule on ViewModelC. The saved-state-handle and lifecycle modules supply
   * per-activity state to the view models below.
   */
  @Subcomponent(
      modules = {
          AddCreditCardViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FeedBackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          InfoAppViewModel_HiltModules.KeyModule.class,
          MiaViewModel_HiltModules.KeyModule.class,
          RefillAccountViewModel_HiltModules.KeyModule.class,
          RefillViewModel_HiltModules.KeyModule.class,
          StationListViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder Hilt uses to create one retained component, reached through the binding in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on ActivityRetainedC, which is what makes ActivityC that component's child and lets
   * ActivityComponentManager build it.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each view-model component is a sibling of the activity
   * component rather than its child.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-activity component; each activity that receives injection needs its injector interface in
   * this implements list, six at present. It is the parent of FragmentC and ViewC through the two
   * builder modules, and it supplies the default view-model factories through the activity entry
   * points.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ChargingActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MapActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder Hilt uses to create the component for one activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed on ActivityC, so fragments see activity, retained and singleton bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, giving views attached directly to an activity a child component of it.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Built for each view model; each BindsModule here pairs with a KeyModule on ActivityRetainedC
   * to supply the view-model instances. PreferencesModule is installed only at this level, so its
   * bindings reach view models but cannot be injected into activities, fragments or services.
   */
  @Subcomponent(
      modules = {
          AddCreditCardViewModel_HiltModules.BindsModule.class,
          FeedBackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InfoAppViewModel_HiltModules.BindsModule.class,
          MiaViewModel_HiltModules.BindsModule.class,
          PreferencesModule.class,
          RefillAccountViewModel_HiltModules.BindsModule.class,
          RefillViewModel_HiltModules.BindsModule.class,
          StationListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder that HiltViewModelFactory uses to make a fresh component per view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component whose injector list covers fourteen fragments; a new injected fragment
   * must be added here. Its only module makes ViewWithFragmentC its child.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements StationListFragment_GeneratedInjector,
      BaseFragmentV2_GeneratedInjector,
      RefillFragment_GeneratedInjector,
      ConfirmPhoneFragment_GeneratedInjector,
      InputPhoneNFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RecoveryPassFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ChargeFragment_GeneratedInjector,
      ParkingInfoFragment_GeneratedInjector,
      FeedBackFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      StationFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder used by FragmentComponentManager to create the component for one fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed on FragmentC, so views inside a fragment can also reach fragment-level bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets ViewComponentManager obtain the view-with-fragment builder through FragmentC's entry
     * point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component with no modules; views injected here see only what ActivityC and its ancestors
   * provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder bound in ViewCBuilderModule for views hosted by an activity.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf with no modules; it adds no bindings beyond the fragment chain above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder bound in ViewWithFragmentCBuilderModule for views hosted inside a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf under SingletonC with no modules of its own, so services get only singleton-level
   * bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder that ServiceComponentManager fetches via SingletonC's service builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
