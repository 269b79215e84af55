/*
 * Builds WifiSetupViewModel instances for Dagger from three providers: the Api, the
 * ModemRepository and the DBRepository. get draws one value from each provider on every call and
 * hands them to newInstance. newInstance forwards them to the view model constructor in that fixed
 * order, and create only wraps the providers without calling them.
 */
package com.zalrara.modemapp.ui.setup;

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
public final class WifiSetupViewModel_Factory implements Factory<WifiSetupViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public WifiSetupViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public WifiSetupViewModel get() {
    // The providers are queried only here, at construction, in the order api, repository,
    // dbRepository. Each new view model gets whatever the providers yield at that moment.
    return newInstance(apiProvider.get(), repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static WifiSetupViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new WifiSetupViewModel_Factory(apiProvider, repositoryProvider, dbRepositoryProvider);
  }

  public static WifiSetupViewModel newInstance(Api api, ModemRepository repository,
      DBRepository dbRepository) {
    return new WifiSetupViewModel(api, repository, dbRepository);
  }
}
