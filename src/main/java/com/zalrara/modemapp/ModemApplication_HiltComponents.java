/*
 * Declares the Dagger component tree for the app, rooted at SingletonC. Each builder module below
 * makes one component a child of the component that lists it: SingletonC holds ActivityRetainedC
 * and ServiceC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC holds FragmentC and
 * ViewC, and FragmentC holds ViewWithFragmentC. Hilt_ModemApplication builds SingletonC with an
 * ApplicationContextModule wrapping the application, and in onCreate calls injectModemApplication
 * before super.onCreate. Each component implements the injector interfaces of the classes it
 * fills, plus the entry-point interfaces through which the next child's builder is fetched, so a
 * child can only be built from an existing parent.
 */
package com.zalrara.modemapp;

import com.zalrara.modemapp.di.AppModule;
import com.zalrara.modemapp.di.DBModule;
import com.zalrara.modemapp.ui.HomePageActivity_GeneratedInjector;
import com.zalrara.modemapp.ui.Login.CodeFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.Login.EmailLoginFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.Login.PhoneLoginFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.LoginActivity_GeneratedInjector;
import com.zalrara.modemapp.ui.LoginFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.LoginViewModel_HiltModules;
import com.zalrara.modemapp.ui.MainActivity_GeneratedInjector;
import com.zalrara.modemapp.ui.deviceManagement.BlackListFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.deviceManagement.BlackListViewModel_HiltModules;
import com.zalrara.modemapp.ui.deviceManagement.DeviceDetailsFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.deviceManagement.DeviceManagementFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel_HiltModules;
import com.zalrara.modemapp.ui.diagnose.DiagnosisFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.diagnose.LoginDiagnosisFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.diagnose.StartDiagnosisFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel_HiltModules;
import com.zalrara.modemapp.ui.diagnose.WrongModemFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.home.HomeFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.home.HomeViewModel_HiltModules;
import com.zalrara.modemapp.ui.log.DashboardFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.log.DashboardViewModel_HiltModules;
import com.zalrara.modemapp.ui.packages.PackageDetailViewModel_HiltModules;
import com.zalrara.modemapp.ui.packages.PackageDetailsFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.packages.TunnelDetailViewModel_HiltModules;
import com.zalrara.modemapp.ui.packages.TunnelDetailsFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.packages.VPNFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.packages.VPNViewModel_HiltModules;
import com.zalrara.modemapp.ui.settings.SettingsViewModel_HiltModules;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceInfoFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceNameFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceSettingsFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel_HiltModules;
import com.zalrara.modemapp.ui.settings.profile.ProfileFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.settings.profile.ProfileViewModel_HiltModules;
import com.zalrara.modemapp.ui.settings.wifisetup.WifiEditSetupFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.EasySetupFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.EasySetupViewModel_HiltModules;
import com.zalrara.modemapp.ui.setup.ModemListFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.ModemListViewModel_HiltModules;
import com.zalrara.modemapp.ui.setup.ModemLoginFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.ModemSetupFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.ModemSetupViewModel_HiltModules;
import com.zalrara.modemapp.ui.setup.WellcomeFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.WifiListFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.WifiListViewModel_HiltModules;
import com.zalrara.modemapp.ui.setup.WifiSetupFragment_GeneratedInjector;
import com.zalrara.modemapp.ui.setup.WifiSetupViewModel_HiltModules;
import com.zalrara.modemapp.ui.update.UpdateActivity_GeneratedInjector;
import com.zalrara.modemapp.ui.update.UpdateViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class ModemApplication_HiltComponents {
  private ModemApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint returns this generic builder type,
     * so this binding is what satisfies it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC sits under ActivityRetainedC as a sibling of ActivityC, so view models can use
   * retained and singleton bindings but not activity-scoped ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * This binding is visible in ActivityRetainedC and its descendants, where a request for
     * ViewModelComponentBuilder yields ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC is made a child of ActivityC, so fragment injection can also use bindings from
   * ActivityC and every component above it.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * Backs ActivityC's FragmentComponentBuilderEntryPoint with FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed only by FragmentC, so ViewWithFragmentC exists only below a fragment component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          DBModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ModemApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds each view model's KeyModule, the retained lifecycle module, and the builder modules that
   * make ActivityC and ViewModelC its children. Two LoginViewModel_HiltModules appear: the first
   * is written with its package because the import already claims that simple name for the ui
   * package class. Each entry is paired, in the same order, with a BindsModule in ViewModelC, so
   * adding a view model means adding its module to both lists.
   */
  @Subcomponent(
      modules = {
          com.zalrara.modemapp.ui.Login.LoginViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          BlackListViewModel_HiltModules.KeyModule.class,
          DeviceManagementViewModel_HiltModules.KeyModule.class,
          WifiDiagnosisViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          PackageDetailViewModel_HiltModules.KeyModule.class,
          TunnelDetailViewModel_HiltModules.KeyModule.class,
          VPNViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          DeviceViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          EasySetupViewModel_HiltModules.KeyModule.class,
          ModemListViewModel_HiltModules.KeyModule.class,
          ModemSetupViewModel_HiltModules.KeyModule.class,
          WifiListViewModel_HiltModules.KeyModule.class,
          WifiSetupViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component: it injects the activities whose injector interfaces it implements,
   * supplies default view-model factories through its two view-model entry points, and hands out
   * FragmentC and ViewC builders through the other two.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HomePageActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      UpdateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          com.zalrara.modemapp.ui.Login.LoginViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          BlackListViewModel_HiltModules.BindsModule.class,
          DeviceManagementViewModel_HiltModules.BindsModule.class,
          WifiDiagnosisViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          PackageDetailViewModel_HiltModules.BindsModule.class,
          TunnelDetailViewModel_HiltModules.BindsModule.class,
          VPNViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          DeviceViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          EasySetupViewModel_HiltModules.BindsModule.class,
          ModemListViewModel_HiltModules.BindsModule.class,
          ModemSetupViewModel_HiltModules.BindsModule.class,
          WifiListViewModel_HiltModules.BindsModule.class,
          WifiSetupViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component: it injects every fragment whose injector interface it implements,
   * gives fragments default view-model factories through FragmentEntryPoint, and owns
   * ViewWithFragmentC. A new injected fragment needs its injector interface added here, or
   * FragmentC has no method that accepts it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements CodeFragment_GeneratedInjector,
      EmailLoginFragment_GeneratedInjector,
      PhoneLoginFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      BlackListFragment_GeneratedInjector,
      DeviceDetailsFragment_GeneratedInjector,
      DeviceManagementFragment_GeneratedInjector,
      DiagnosisFragment_GeneratedInjector,
      LoginDiagnosisFragment_GeneratedInjector,
      StartDiagnosisFragment_GeneratedInjector,
      WrongModemFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      PackageDetailsFragment_GeneratedInjector,
      TunnelDetailsFragment_GeneratedInjector,
      VPNFragment_GeneratedInjector,
      DeviceInfoFragment_GeneratedInjector,
      DeviceNameFragment_GeneratedInjector,
      DeviceSettingsFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      WifiEditSetupFragment_GeneratedInjector,
      EasySetupFragment_GeneratedInjector,
      ModemListFragment_GeneratedInjector,
      ModemLoginFragment_GeneratedInjector,
      ModemSetupFragment_GeneratedInjector,
      WellcomeFragment_GeneratedInjector,
      WifiListFragment_GeneratedInjector,
      WifiSetupFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityC's FragmentComponentBuilderEntryPoint, so a FragmentC is always
    // built from an existing ActivityC.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
