/*
 * Builds ModemSetupViewModel instances for Dagger from three providers: Api, ModemRepository and
 * DBRepository. get pulls one value from each provider, in that order, on every call and hands
 * them to the constructor. create wraps the providers in a new factory, and newInstance takes
 * ready values directly.
 */
package com.zalrara.modemapp.ui.setup;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModemSetupViewModel_Factory implements Factory<ModemSetupViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public ModemSetupViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public ModemSetupViewModel get() {
    // Arguments must follow the constructor's parameter order: api, repository, dbRepository. The
    // providers are asked each time, so any sharing of instances depends on their scope.
    return newInstance(apiProvider.get(), repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static ModemSetupViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new ModemSetupViewModel_Factory(apiProvider, repositoryProvider, dbRepositoryProvider);
  }

  public static ModemSetupViewModel newInstance(Api api, ModemRepository repository,
      DBRepository dbRepository) {
    return new ModemSetupViewModel(api, repository, dbRepository);
  }
}
