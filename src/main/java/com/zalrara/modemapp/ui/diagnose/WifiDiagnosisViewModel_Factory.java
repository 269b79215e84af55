/*
 * Builds WifiDiagnosisViewModel instances for Dagger from three providers. create wraps the Api,
 * ModemRepository and DBRepository providers in a factory. Each get call asks every provider for a
 * value, in that order, and hands them to newInstance, which calls the constructor directly.
 */
package com.zalrara.modemapp.ui.diagnose;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiDiagnosisViewModel_Factory implements Factory<WifiDiagnosisViewModel> {
  // Providers are stored rather than values, so dependencies are resolved only when get runs, not
  // when the factory is built.
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public WifiDiagnosisViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public WifiDiagnosisViewModel get() {
    // Each call constructs a new view model; whether the three dependencies are new or shared
    // depends on the providers passed in.
    return newInstance(apiProvider.get(), repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static WifiDiagnosisViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new WifiDiagnosisViewModel_Factory(apiProvider, repositoryProvider, dbRepositoryProvider);
  }

  public static WifiDiagnosisViewModel newInstance(Api api, ModemRepository repository,
      DBRepository dbRepository) {
    // Callable directly when the dependencies are already at hand; get also routes through here.
    return new WifiDiagnosisViewModel(api, repository, dbRepository);
  }
}
