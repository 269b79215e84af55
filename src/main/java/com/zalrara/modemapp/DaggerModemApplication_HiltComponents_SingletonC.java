/*
 * Builds and wires the app's dependency graph: a root component holding the application context
 * creates, on request, child components for services, retained activity state, activities,
 * fragments, views and view models. The root keeps seven lazily created, memoized objects (an HTTP
 * client, a Gson instance, the application context, three Retrofit instances and the database),
 * each reached through a SwitchingProvider whose integer id selects the factory method to run.
 * Repositories and API interfaces are fetched from their factories again on every call and are not
 * cached here, and every view model request builds a new view model. Child components hold
 * references to their ancestors and reach shared objects through the root. The root can only be
 * made through Builder, with an ApplicationContextModule supplied before build().
 */
package com.zalrara.modemapp;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.db.AppDatabase;
import com.zalrara.modemapp.di.AppModule;
import com.zalrara.modemapp.di.AppModule_ProvideApiFactory;
import com.zalrara.modemapp.di.AppModule_ProvideApiModemFactory;
import com.zalrara.modemapp.di.AppModule_ProvideApiUpdateFactory;
import com.zalrara.modemapp.di.AppModule_ProvideApplicationFactory;
import com.zalrara.modemapp.di.AppModule_ProvideGsonFactory;
import com.zalrara.modemapp.di.AppModule_ProvideModemRetrofitFactory;
import com.zalrara.modemapp.di.AppModule_ProvideOkHttpClientFactory;
import com.zalrara.modemapp.di.AppModule_ProvideRetrofitFactory;
import com.zalrara.modemapp.di.AppModule_ProvideUpdateRetrofitFactory;
import com.zalrara.modemapp.di.AppModule_ProvidesModemRepositoryFactory;
import com.zalrara.modemapp.di.DBModule;
import com.zalrara.modemapp.di.DBModule_ProvideAppDatabaseFactory;
import com.zalrara.modemapp.ui.HomePageActivity;
import com.zalrara.modemapp.ui.Login.CodeFragment;
import com.zalrara.modemapp.ui.Login.EmailLoginFragment;
import com.zalrara.modemapp.ui.Login.LoginViewModel;
import com.zalrara.modemapp.ui.Login.PhoneLoginFragment;
import com.zalrara.modemapp.ui.LoginActivity;
import com.zalrara.modemapp.ui.LoginFragment;
import com.zalrara.modemapp.ui.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.MainActivity;
import com.zalrara.modemapp.ui.deviceManagement.BlackListFragment;
import com.zalrara.modemapp.ui.deviceManagement.BlackListViewModel;
import com.zalrara.modemapp.ui.deviceManagement.BlackListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.deviceManagement.DeviceDetailsFragment;
import com.zalrara.modemapp.ui.deviceManagement.DeviceManagementFragment;
import com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel;
import com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.diagnose.DiagnosisFragment;
import com.zalrara.modemapp.ui.diagnose.LoginDiagnosisFragment;
import com.zalrara.modemapp.ui.diagnose.StartDiagnosisFragment;
import com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel;
import com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.diagnose.WrongModemFragment;
import com.zalrara.modemapp.ui.home.HomeFragment;
import com.zalrara.modemapp.ui.home.HomeViewModel;
import com.zalrara.modemapp.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.log.DashboardFragment;
import com.zalrara.modemapp.ui.log.DashboardViewModel;
import com.zalrara.modemapp.ui.log.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.packages.PackageDetailViewModel;
import com.zalrara.modemapp.ui.packages.PackageDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.packages.PackageDetailsFragment;
import com.zalrara.modemapp.ui.packages.TunnelDetailViewModel;
import com.zalrara.modemapp.ui.packages.TunnelDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.packages.TunnelDetailsFragment;
import com.zalrara.modemapp.ui.packages.VPNFragment;
import com.zalrara.modemapp.ui.packages.VPNViewModel;
import com.zalrara.modemapp.ui.packages.VPNViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.settings.SettingsViewModel;
import com.zalrara.modemapp.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceInfoFragment;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceNameFragment;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceSettingsFragment;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel;
import com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.settings.profile.ProfileFragment;
import com.zalrara.modemapp.ui.settings.profile.ProfileViewModel;
import com.zalrara.modemapp.ui.settings.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.settings.wifisetup.WifiEditSetupFragment;
import com.zalrara.modemapp.ui.setup.EasySetupFragment;
import com.zalrara.modemapp.ui.setup.EasySetupViewModel;
import com.zalrara.modemapp.ui.setup.EasySetupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.setup.ModemListFragment;
import com.zalrara.modemapp.ui.setup.ModemListViewModel;
import com.zalrara.modemapp.ui.setup.ModemListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.setup.ModemLoginFragment;
import com.zalrara.modemapp.ui.setup.ModemSetupFragment;
import com.zalrara.modemapp.ui.setup.ModemSetupViewModel;
import com.zalrara.modemapp.ui.setup.ModemSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.setup.WellcomeFragment;
import com.zalrara.modemapp.ui.setup.WifiListFragment;
import com.zalrara.modemapp.ui.setup.WifiListViewModel;
import com.zalrara.modemapp.ui.setup.WifiListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.setup.WifiSetupFragment;
import com.zalrara.modemapp.ui.setup.WifiSetupViewModel;
import com.zalrara.modemapp.ui.setup.WifiSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.ui.update.UpdateActivity;
import com.zalrara.modemapp.ui.update.UpdateViewModel;
import com.zalrara.modemapp.ui.update.UpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalrara.modemapp.webservice.Api;
import com.zalrara.modemapp.webservice.ModemApi;
import com.zalrara.modemapp.webservice.UpdateApi;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * These suppressions cover the raw Provider casts in getHiltViewModelMap and the unchecked (T)
 * casts inside each SwitchingProvider.get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerModemApplication_HiltComponents_SingletonC extends ModemApplication_HiltComponents.SingletonC {
  // The only constructor input; every factory call below that needs a Context reads it from this
  // module.
  private final ApplicationContextModule applicationContextModule;

  // Self reference handed to every child builder and SwitchingProvider so they can call back into
  // this root's private factory methods and read its provider fields.
  private final DaggerModemApplication_HiltComponents_SingletonC singletonC = this;

  // Each of these seven fields is set once in initialize to a DoubleCheck-wrapped
  // SwitchingProvider, so the first get() builds the object and later calls return that same
  // instance for the life of this component.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Context> provideApplicationProvider;

  // Three separate Retrofit providers, told apart by id: 0 for the modem Retrofit, 4 for the
  // default one and 6 for the update one. Each of them reads the client, Gson and Context
  // providers above when first built.
  private Provider<Retrofit> provideModemRetrofitProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  // Memoized like the others, so every DBRepository created in ViewModelCImpl wraps the same
  // AppDatabase object.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<Retrofit> provideUpdateRetrofitProvider;

  // Private so that Builder is the only way in. initialize runs inside the constructor, so every
  // provider field is assigned before any caller can hold this component and call get().
  private DaggerModemApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  // Entry point for creating the root; the returned Builder must receive an
  // ApplicationContextModule before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Not memoized by itself: each call goes through the factory again with the module's context.
  // Callers reach it through provideOkHttpClientProvider (id 1), which keeps it to one client.
  private OkHttpClient okHttpClient() {
    return AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Passes the module's context through the application factory; memoized by
  // provideApplicationProvider (id 3), which all three Retrofit methods read.
  private Context context() {
    return AppModule_ProvideApplicationFactory.provideApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Modem Retrofit, reached through case 0. Its three inputs come from memoized providers, so this
  // Retrofit shares the client, Gson and Context with the other two Retrofit instances.
  private Retrofit namedRetrofit() {
    return AppModule_ProvideModemRetrofitFactory.provideModemRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get(), provideApplicationProvider.get());
  }

  // Not cached here: each call asks the factory again, always over the single modem Retrofit held
  // by provideModemRetrofitProvider.
  private ModemApi modemApi() {
    return AppModule_ProvideApiModemFactory.provideApiModem(provideModemRetrofitProvider.get());
  }

  // Chained with modemApi, so each call goes through both factories; this component keeps no
  // ModemRepository between calls, and each view model that needs one triggers its own call.
  private ModemRepository modemRepository() {
    return AppModule_ProvidesModemRepositoryFactory.providesModemRepository(modemApi());
  }

  // Same three inputs as namedRetrofit but a different AppModule factory; reached through id 4 and
  // memoized by provideRetrofitProvider.
  private Retrofit namedRetrofit2() {
    return AppModule_ProvideRetrofitFactory.provideRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get(), provideApplicationProvider.get());
  }

  // Passed to twelve of the nineteen view models; fetched from its factory on each call, over the
  // single default Retrofit.
  private Api api() {
    return AppModule_ProvideApiFactory.provideApi(provideRetrofitProvider.get());
  }

  // Called only from root SwitchingProvider case 5; provideAppDatabaseProvider memoizes the
  // result, so DBModule builds the database once per root component.
  private AppDatabase appDatabase() {
    return DBModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Update Retrofit, reached through id 6 and memoized by provideUpdateRetrofitProvider; it shares
  // the client, Gson and Context with the other two.
  private Retrofit namedRetrofit3() {
    return AppModule_ProvideUpdateRetrofitFactory.provideUpdateRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get(), provideApplicationProvider.get());
  }

  // Only UpdateViewModel receives this API; it sits on the update Retrofit, not the default one
  // used by api().
  private UpdateApi updateApi() {
    return AppModule_ProvideApiUpdateFactory.provideApiUpdate(provideUpdateRetrofitProvider.get());
  }

  // Assignment order here does not matter, because SwitchingProvider reads sibling fields only
  // inside get() and the constructor finishes this method before returning. Each id must match its
  // case in SwitchingProvider.get: giving provideOkHttpClientProvider id 0, for instance, would
  // hand out a Retrofit that fails only when the caller casts it to OkHttpClient.
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 1));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 2));
    this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonC, 3));
    this.provideModemRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 0));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 4));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 5));
    this.provideUpdateRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 6));
  }

  // Empty body: the application object gets no fields set by this component.
  @Override
  public void injectModemApplication(ModemApplication modemApplication) {
  }

  // No module contributes to this flag set, so an empty set is returned and Hilt's fragment
  // getContext handling stays at its default.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  // Each call returns a new builder, and each of its build() calls makes a separate
  // ActivityRetainedCImpl with its own lifecycle provider, all sharing this root.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // The returned builder needs service() before build(); the ServiceCImpl it makes holds only this
  // root.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Stores only the ApplicationContextModule; the other setters accept a module but keep nothing.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null-checks the argument and then drops it: the component calls AppModule's factories
     * statically, so no module instance is needed.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same pattern as appModule: null-checked, not stored, because the database factory is called
     * statically.
     */
    @Deprecated
    public Builder dBModule(DBModule dBModule) {
      Preconditions.checkNotNull(dBModule);
      return this;
    }

    /**
     * Null-checked and not stored, like the other deprecated setters.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException while applicationContextModule is still
     * null, so a root component never exists without a context source.
     */
    public ModemApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerModemApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // One class serves all seven root providers: the id picks the factory method in get(). It builds
  // a new object on every get(); single instances come only from the DoubleCheck wrappers applied
  // in initialize.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerModemApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: the first provideModemRetrofitProvider.get() reaches case 0; namedRetrofit asks
      // ids 1, 2 and 3 through their wrappers, each built once, and the Retrofit is then cached. A
      // later provideRetrofitProvider.get() reaches case 4 and reuses the same client, Gson and
      // Context.
      switch (id) {
        case 0: // retrofit2.Retrofit (modem)
        return (T) singletonC.namedRetrofit();

        case 1: // okhttp3.OkHttpClient 
        return (T) singletonC.okHttpClient();

        case 2: // com.google.gson.Gson 
        // Gson needs no context, so its factory is called directly rather than through a helper
        // method on the root.
        return (T) AppModule_ProvideGsonFactory.provideGson();

        case 3: // android.content.Context 
        return (T) singletonC.context();

        case 4: // retrofit2.Retrofit 
        return (T) singletonC.namedRetrofit2();

        case 5: // com.zalrara.modemapp.db.AppDatabase 
        return (T) singletonC.appDatabase();

        case 6: // retrofit2.Retrofit (update)
        return (T) singletonC.namedRetrofit3();

        // initialize only uses ids 0 to 6, so this branch is reached only if a field is given an
        // id that has no case.
        default: throw new AssertionError(id);
      }
    }
  }

  // Takes no seed instance, so build() has no requirement check; each build() makes a new retained
  // component.
  private static final class ActivityRetainedCBuilder implements ModemApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ModemApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // The service must be set before build(); both the setter and build() reject null.
  private static final class ServiceCBuilder implements ModemApplication_HiltComponents.ServiceC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ModemApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries the whole ancestor chain (root, retained, activity, fragment) so the view component
  // can reach any of them; a non-null View is required before build().
  private static final class ViewWithFragmentCBuilder implements ModemApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ModemApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder; the fragment component shares its host
  // activity's activity and retained components. The fragment must be set before build().
  private static final class FragmentCBuilder implements ModemApplication_HiltComponents.FragmentC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ModemApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // View component under an activity with no fragment in its chain, unlike
  // ViewWithFragmentCBuilder; the View must be set before build().
  private static final class ViewCBuilder implements ModemApplication_HiltComponents.ViewC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ModemApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder; the Activity is required, and the
  // new ActivityCImpl is tied to that retained component, so its view model builders share it.
  private static final class ActivityCBuilder implements ModemApplication_HiltComponents.ActivityC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ModemApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // A SavedStateHandle is required before build(); each build() makes a fresh ViewModelCImpl with
  // its own set of nineteen providers.
  private static final class ViewModelCBuilder implements ModemApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ModemApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Keeps only the root reference and adds no members of its own.
  private static final class ServiceCImpl extends ModemApplication_HiltComponents.ServiceC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  // Keeps references to its four ancestors and adds no members of its own.
  private static final class ViewWithFragmentCImpl extends ModemApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // One per fragment, linked to its host activity's component and that activity's retained
  // component.
  private static final class FragmentCImpl extends ModemApplication_HiltComponents.FragmentC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so a fragment sees the same key set and a view model builder
     * bound to the same retained component; a new factory object is made on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component in, so the view component's chain includes the fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Every fragment injector in this class has an empty body, so calling one leaves the
     * fragment's fields unchanged.
     */
    @Override
    public void injectCodeFragment(CodeFragment codeFragment) {
    }

    @Override
    public void injectEmailLoginFragment(EmailLoginFragment emailLoginFragment) {
    }

    @Override
    public void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment) {
    }

    @Override
    public void injectBlackListFragment(BlackListFragment blackListFragment) {
    }

    @Override
    public void injectDeviceDetailsFragment(DeviceDetailsFragment deviceDetailsFragment) {
    }

    @Override
    public void injectDeviceManagementFragment(DeviceManagementFragment deviceManagementFragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectPackageDetailsFragment(PackageDetailsFragment packageDetailsFragment) {
    }

    @Override
    public void injectTunnelDetailsFragment(TunnelDetailsFragment tunnelDetailsFragment) {
    }

    @Override
    public void injectVPNFragment(VPNFragment vPNFragment) {
    }

    @Override
    public void injectDeviceInfoFragment(DeviceInfoFragment deviceInfoFragment) {
    }

    @Override
    public void injectDeviceNameFragment(DeviceNameFragment deviceNameFragment) {
    }

    @Override
    public void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectDiagnosisFragment(DiagnosisFragment diagnosisFragment) {
    }

    @Override
    public void injectLoginDiagnosisFragment(LoginDiagnosisFragment loginDiagnosisFragment) {
    }

    @Override
    public void injectStartDiagnosisFragment(StartDiagnosisFragment startDiagnosisFragment) {
    }

    @Override
    public void injectWrongModemFragment(WrongModemFragment wrongModemFragment) {
    }

    @Override
    public void injectEasySetupFragment(EasySetupFragment easySetupFragment) {
    }

    @Override
    public void injectModemListFragment(ModemListFragment modemListFragment) {
    }

    @Override
    public void injectModemLoginFragment(ModemLoginFragment modemLoginFragment) {
    }

    @Override
    public void injectModemSetupFragment(ModemSetupFragment modemSetupFragment) {
    }

    @Override
    public void injectWellcomeFragment(WellcomeFragment wellcomeFragment) {
    }

    @Override
    public void injectWifiListFragment(WifiListFragment wifiListFragment) {
    }

    @Override
    public void injectWifiSetupFragment(WifiSetupFragment wifiSetupFragment) {
    }

    @Override
    public void injectWifiEditSetupFragment(WifiEditSetupFragment wifiEditSetupFragment) {
    }
  }

  // Keeps root, retained and activity references and adds no members of its own.
  private static final class ViewCImpl extends ModemApplication_HiltComponents.ViewC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One per activity; hands out view model, fragment and view builders that all point at the same
  // retained component.
  private static final class ActivityCImpl extends ModemApplication_HiltComponents.ActivityC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Like the fragment injectors, these four activity injectors have empty bodies and set no
     * fields.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectHomePageActivity(HomePageActivity homePageActivity) {
    }

    @Override
    public void injectUpdateActivity(UpdateActivity updateActivity) {
    }

    /**
     * Built anew on each call from three parts: the Application taken from
     * applicationContextModule, the nineteen view model keys and a new ViewModelCBuilder. The keys
     * decide which view model classes this factory may create; the builder makes a ViewModelCImpl
     * whose map supplies the provider for the requested class.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * One key per view model that ViewModelCImpl can build, nineteen in all, each taken from that
     * class's key module. Both LoginViewModel classes, from ui.Login and from ui, add a key; the
     * first is written fully qualified only to tell it apart from the imported one.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(19).add(BlackListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EasySetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.zalrara.modemapp.ui.Login.LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ModemListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ModemSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PackageDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TunnelDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VPNViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WifiDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WifiListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WifiSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * A new builder on each call, bound to this activity's retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as the fragment's parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Same parent chain as fragments, but the resulting view component has no fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  // One per SavedStateHandle, made by ViewModelCBuilder. Its providers are not memoized, so each
  // get() builds a new view model wired to fresh repositories over the root's shared Retrofit
  // instances, database and context.
  private static final class ViewModelCImpl extends ModemApplication_HiltComponents.ViewModelC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Nineteen provider fields, one per view model class; initialize fills them and
     * getHiltViewModelMap exposes them under class names.
     */
    private Provider<BlackListViewModel> blackListViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DeviceManagementViewModel> deviceManagementViewModelProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<EasySetupViewModel> easySetupViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Holds the LoginViewModel from package ui, separate from the ui.Login one held by
     * loginViewModelProvider.
     */
    private Provider<com.zalrara.modemapp.ui.LoginViewModel> loginViewModelProvider2;

    private Provider<ModemListViewModel> modemListViewModelProvider;

    private Provider<ModemSetupViewModel> modemSetupViewModelProvider;

    private Provider<PackageDetailViewModel> packageDetailViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TunnelDetailViewModel> tunnelDetailViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<VPNViewModel> vPNViewModelProvider;

    private Provider<WifiDiagnosisViewModel> wifiDiagnosisViewModelProvider;

    private Provider<WifiListViewModel> wifiListViewModelProvider;

    private Provider<WifiSetupViewModel> wifiSetupViewModelProvider;

    /**
     * initialize runs here, so all nineteen providers exist before getHiltViewModelMap can be
     * called.
     */
    private ViewModelCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Receives a ModemRepository and the memoized Context, but no Api and no DBRepository.
     */
    private DeviceManagementViewModel deviceManagementViewModel() {
      return new DeviceManagementViewModel(singletonC.modemRepository(), singletonC.provideApplicationProvider.get());
    }

    /**
     * The ui.Login LoginViewModel depends only on the default Api.
     */
    private LoginViewModel loginViewModel() {
      return new LoginViewModel(singletonC.api());
    }

    private ModemListViewModel modemListViewModel() {
      return new ModemListViewModel(singletonC.api());
    }

    /**
     * The only view model wired to the update Retrofit.
     */
    private UpdateViewModel updateViewModel() {
      return new UpdateViewModel(singletonC.updateApi());
    }

    /**
     * Four dependencies in this order: Api, ModemRepository, Context and a new DBRepository;
     * TunnelDetailViewModel and VPNViewModel take the same four.
     */
    private PackageDetailViewModel packageDetailViewModel() {
      return new PackageDetailViewModel(singletonC.api(), singletonC.modemRepository(), singletonC.provideApplicationProvider.get(), dBRepository());
    }

    /**
     * Creates a new DBRepository on every call, always over the single memoized AppDatabase, so no
     * two view models share a DBRepository object but all of them share the database.
     */
    private DBRepository dBRepository() {
      return new DBRepository(singletonC.provideAppDatabaseProvider.get());
    }

    private TunnelDetailViewModel tunnelDetailViewModel() {
      return new TunnelDetailViewModel(singletonC.api(), singletonC.modemRepository(), singletonC.provideApplicationProvider.get(), dBRepository());
    }

    private VPNViewModel vPNViewModel() {
      return new VPNViewModel(singletonC.api(), singletonC.modemRepository(), singletonC.provideApplicationProvider.get(), dBRepository());
    }

    /**
     * Api, ModemRepository and DBRepository in that order; ModemSetup, Home, WifiSetup and Device
     * view models take the same three.
     */
    private WifiDiagnosisViewModel wifiDiagnosisViewModel() {
      return new WifiDiagnosisViewModel(singletonC.api(), singletonC.modemRepository(), dBRepository());
    }

    private ProfileViewModel profileViewModel() {
      return new ProfileViewModel(singletonC.api());
    }

    private ModemSetupViewModel modemSetupViewModel() {
      return new ModemSetupViewModel(singletonC.api(), singletonC.modemRepository(), dBRepository());
    }

    /**
     * ModemRepository then DBRepository; the ui LoginViewModel and EasySetupViewModel take the
     * same pair.
     */
    private SettingsViewModel settingsViewModel() {
      return new SettingsViewModel(singletonC.modemRepository(), dBRepository());
    }

    private HomeViewModel homeViewModel() {
      return new HomeViewModel(singletonC.api(), singletonC.modemRepository(), dBRepository());
    }

    private WifiSetupViewModel wifiSetupViewModel() {
      return new WifiSetupViewModel(singletonC.api(), singletonC.modemRepository(), dBRepository());
    }

    /**
     * Its only dependency is a new DBRepository.
     */
    private WifiListViewModel wifiListViewModel() {
      return new WifiListViewModel(dBRepository());
    }

    /**
     * LoginViewModel from package ui: ModemRepository and DBRepository, with no Api, unlike the
     * ui.Login one.
     */
    private com.zalrara.modemapp.ui.LoginViewModel loginViewModel2() {
      return new com.zalrara.modemapp.ui.LoginViewModel(singletonC.modemRepository(), dBRepository());
    }

    private EasySetupViewModel easySetupViewModel() {
      return new EasySetupViewModel(singletonC.modemRepository(), dBRepository());
    }

    private DeviceViewModel deviceViewModel() {
      return new DeviceViewModel(singletonC.api(), singletonC.modemRepository(), dBRepository());
    }

    /**
     * ModemRepository and the memoized Context, the same pair as DeviceManagementViewModel.
     */
    private BlackListViewModel blackListViewModel() {
      return new BlackListViewModel(singletonC.modemRepository(), singletonC.provideApplicationProvider.get());
    }

    /**
     * Argument order here is Api, DBRepository, ModemRepository, unlike the Api, ModemRepository,
     * DBRepository order of HomeViewModel and the others.
     */
    private DashboardViewModel dashboardViewModel() {
      return new DashboardViewModel(singletonC.api(), dBRepository(), singletonC.modemRepository());
    }

    /**
     * Each id must equal the case number in SwitchingProvider.get for the same class; a mismatch
     * hands out the wrong view model and fails only when the caller casts it. None are wrapped in
     * DoubleCheck, so every get() builds a new instance.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.blackListViewModelProvider = new SwitchingProvider<BlackListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.dashboardViewModelProvider = new SwitchingProvider<DashboardViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.deviceManagementViewModelProvider = new SwitchingProvider<DeviceManagementViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.deviceViewModelProvider = new SwitchingProvider<DeviceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.easySetupViewModelProvider = new SwitchingProvider<EasySetupViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider2 = new SwitchingProvider<com.zalrara.modemapp.ui.LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.modemListViewModelProvider = new SwitchingProvider<ModemListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.modemSetupViewModelProvider = new SwitchingProvider<ModemSetupViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.packageDetailViewModelProvider = new SwitchingProvider<PackageDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.tunnelDetailViewModelProvider = new SwitchingProvider<TunnelDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.updateViewModelProvider = new SwitchingProvider<UpdateViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.vPNViewModelProvider = new SwitchingProvider<VPNViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.wifiDiagnosisViewModelProvider = new SwitchingProvider<WifiDiagnosisViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.wifiListViewModelProvider = new SwitchingProvider<WifiListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.wifiSetupViewModelProvider = new SwitchingProvider<WifiSetupViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
    }

    /**
     * Maps fully qualified class names to providers, nineteen entries. The raw Provider casts are
     * needed because a Provider<BlackListViewModel> is not a Provider<ViewModel> under Java
     * generics. A new map is built per call, but it holds the same provider fields each time.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(19).put("com.zalrara.modemapp.ui.deviceManagement.BlackListViewModel", ((Provider) blackListViewModelProvider)).put("com.zalrara.modemapp.ui.log.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel", ((Provider) deviceManagementViewModelProvider)).put("com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel", ((Provider) deviceViewModelProvider)).put("com.zalrara.modemapp.ui.setup.EasySetupViewModel", ((Provider) easySetupViewModelProvider)).put("com.zalrara.modemapp.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.zalrara.modemapp.ui.Login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.zalrara.modemapp.ui.LoginViewModel", ((Provider) loginViewModelProvider2)).put("com.zalrara.modemapp.ui.setup.ModemListViewModel", ((Provider) modemListViewModelProvider)).put("com.zalrara.modemapp.ui.setup.ModemSetupViewModel", ((Provider) modemSetupViewModelProvider)).put("com.zalrara.modemapp.ui.packages.PackageDetailViewModel", ((Provider) packageDetailViewModelProvider)).put("com.zalrara.modemapp.ui.settings.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.zalrara.modemapp.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.zalrara.modemapp.ui.packages.TunnelDetailViewModel", ((Provider) tunnelDetailViewModelProvider)).put("com.zalrara.modemapp.ui.update.UpdateViewModel", ((Provider) updateViewModelProvider)).put("com.zalrara.modemapp.ui.packages.VPNViewModel", ((Provider) vPNViewModelProvider)).put("com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel", ((Provider) wifiDiagnosisViewModelProvider)).put("com.zalrara.modemapp.ui.setup.WifiListViewModel", ((Provider) wifiListViewModelProvider)).put("com.zalrara.modemapp.ui.setup.WifiSetupViewModel", ((Provider) wifiSetupViewModelProvider)).build();
    }

    /**
     * Same id dispatch as the root's SwitchingProvider, applied to the nineteen view model
     * methods; every case calls through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerModemApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: looking up "com.zalrara.modemapp.ui.setup.WifiListViewModel" in the map gives
        // the provider with id 17, whose get() lands in case 17 and returns a new
        // WifiListViewModel over a new DBRepository.
        switch (id) {
          case 0: // com.zalrara.modemapp.ui.deviceManagement.BlackListViewModel 
          return (T) viewModelCImpl.blackListViewModel();

          case 1: // com.zalrara.modemapp.ui.log.DashboardViewModel 
          return (T) viewModelCImpl.dashboardViewModel();

          case 2: // com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel 
          return (T) viewModelCImpl.deviceManagementViewModel();

          case 3: // com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel 
          return (T) viewModelCImpl.deviceViewModel();

          case 4: // com.zalrara.modemapp.ui.setup.EasySetupViewModel 
          return (T) viewModelCImpl.easySetupViewModel();

          case 5: // com.zalrara.modemapp.ui.home.HomeViewModel 
          return (T) viewModelCImpl.homeViewModel();

          case 6: // com.zalrara.modemapp.ui.Login.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel();

          case 7: // com.zalrara.modemapp.ui.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel2();

          case 8: // com.zalrara.modemapp.ui.setup.ModemListViewModel 
          return (T) viewModelCImpl.modemListViewModel();

          case 9: // com.zalrara.modemapp.ui.setup.ModemSetupViewModel 
          return (T) viewModelCImpl.modemSetupViewModel();

          case 10: // com.zalrara.modemapp.ui.packages.PackageDetailViewModel 
          return (T) viewModelCImpl.packageDetailViewModel();

          case 11: // com.zalrara.modemapp.ui.settings.profile.ProfileViewModel 
          return (T) viewModelCImpl.profileViewModel();

          case 12: // com.zalrara.modemapp.ui.settings.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          case 13: // com.zalrara.modemapp.ui.packages.TunnelDetailViewModel 
          return (T) viewModelCImpl.tunnelDetailViewModel();

          case 14: // com.zalrara.modemapp.ui.update.UpdateViewModel 
          return (T) viewModelCImpl.updateViewModel();

          case 15: // com.zalrara.modemapp.ui.packages.VPNViewModel 
          return (T) viewModelCImpl.vPNViewModel();

          case 16: // com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel 
          return (T) viewModelCImpl.wifiDiagnosisViewModel();

          case 17: // com.zalrara.modemapp.ui.setup.WifiListViewModel 
          return (T) viewModelCImpl.wifiListViewModel();

          case 18: // com.zalrara.modemapp.ui.setup.WifiSetupViewModel 
          return (T) viewModelCImpl.wifiSetupViewModel();

          // initialize only uses ids 0 to 18, so this branch is reached only if a field is given
          // an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Parent of the activity and view model components; holds one memoized
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends ModemApplication_HiltComponents.ActivityRetainedC {
    private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerModemApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The DoubleCheck wrapper makes getActivityRetainedLifecycle return the same lifecycle
      // object on every call for this instance.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * A new ActivityCBuilder per call, each tied to this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Only one case, id 0; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerModemApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerModemApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // newInstance builds a new lifecycle on each call; the DoubleCheck wrapper in initialize
          // keeps it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
