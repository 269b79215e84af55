/*
 * Creates DashboardViewModel instances for Dagger from three providers: an Api, a DBRepository and
 * a ModemRepository. get asks each provider for a value on every call and passes the values to
 * newInstance, which calls the constructor directly. create only wraps the providers.
 */
package com.zalrara.modemapp.ui.log;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  private final Provider<ModemRepository> repositoryProvider;

  public DashboardViewModel_Factory(Provider<Api> apiProvider,
      Provider<DBRepository> dbRepositoryProvider, Provider<ModemRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The argument order must match the DashboardViewModel constructor (api, dbRepository,
    // repository). Each call builds a new view model.
    return newInstance(apiProvider.get(), dbRepositoryProvider.get(), repositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<Api> apiProvider,
      Provider<DBRepository> dbRepositoryProvider, Provider<ModemRepository> repositoryProvider) {
    return new DashboardViewModel_Factory(apiProvider, dbRepositoryProvider, repositoryProvider);
  }

  public static DashboardViewModel newInstance(Api api, DBRepository dbRepository,
      ModemRepository repository) {
    return new DashboardViewModel(api, dbRepository, repository);
  }
}
