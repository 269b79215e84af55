/*
 * Builds the ui package's LoginViewModel from a ModemRepository and a DBRepository, each reached
 * through its own Provider. get() asks both providers on every call, modem repository first, then
 * passes the results to newInstance. create() wraps two providers in a new factory, and
 * newInstance builds the view model from instances already in hand.
 */
package com.zalrara.modemapp.ui;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // Providers are stored as given and not read until get(), so both repositories are resolved only
  // when a view model is actually built.
  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public LoginViewModel_Factory(Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call yields a new LoginViewModel; whether the repositories are shared depends on the
    // providers.
    return newInstance(repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider, dbRepositoryProvider);
  }

  public static LoginViewModel newInstance(ModemRepository repository, DBRepository dbRepository) {
    return new LoginViewModel(repository, dbRepository);
  }
}
