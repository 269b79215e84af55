/*
 * Builds HomeViewModel instances for Dagger. create stores the Api, ModemRepository and
 * DBRepository providers; each get call asks every provider for a value, in that order, and passes
 * them through newInstance to the constructor.
 */
package com.zalrara.modemapp.ui.home;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Providers are kept instead of values, so nothing is resolved until get is called.
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public HomeViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call constructs a new HomeViewModel; whether its dependencies are shared depends on the
    // providers supplied.
    return newInstance(apiProvider.get(), repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new HomeViewModel_Factory(apiProvider, repositoryProvider, dbRepositoryProvider);
  }

  public static HomeViewModel newInstance(Api api, ModemRepository repository,
      DBRepository dbRepository) {
    // Lets callers that already hold the three dependencies build the view model without
    // providers.
    return new HomeViewModel(api, repository, dbRepository);
  }
}
