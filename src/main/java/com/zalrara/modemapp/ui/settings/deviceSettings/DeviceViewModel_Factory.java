/*
 * Builds DeviceViewModel instances for Dagger from three providers: the web API, the modem
 * repository and the database repository. On each get it reads one value from every provider and
 * passes the three to the constructor in that order. create wraps the providers in a new factory,
 * and newInstance calls the constructor directly.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  // Unlike the settings factory, this one also takes the Api, so the view model reaches the web
  // service directly as well as through the repositories.
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public DeviceViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider, Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public DeviceViewModel get() {
    // The providers are read at call time in the order api, modem repository, database repository,
    // which must match the constructor's parameter order.
    return newInstance(apiProvider.get(), repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static DeviceViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider, Provider<DBRepository> dbRepositoryProvider) {
    return new DeviceViewModel_Factory(apiProvider, repositoryProvider, dbRepositoryProvider);
  }

  public static DeviceViewModel newInstance(Api api, ModemRepository repository,
      DBRepository dbRepository) {
    return new DeviceViewModel(api, repository, dbRepository);
  }
}
