/*
 * Builds EasySetupViewModel instances for Dagger by pulling a ModemRepository and a DBRepository
 * from their providers on each get call and passing them to the constructor. create wraps the two
 * providers in a new factory, and newInstance is the static path that takes ready dependencies
 * directly.
 */
package com.zalrara.modemapp.ui.setup;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasySetupViewModel_Factory implements Factory<EasySetupViewModel> {
  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public EasySetupViewModel_Factory(Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public EasySetupViewModel get() {
    // Both providers are asked again on every call, the repository first, so whether instances are
    // shared depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static EasySetupViewModel_Factory create(
      Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new EasySetupViewModel_Factory(repositoryProvider, dbRepositoryProvider);
  }

  public static EasySetupViewModel newInstance(ModemRepository repository,
      DBRepository dbRepository) {
    return new EasySetupViewModel(repository, dbRepository);
  }
}
