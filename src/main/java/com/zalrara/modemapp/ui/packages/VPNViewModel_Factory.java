/*
 * Creates VPNViewModel instances from four providers: the API, the modem repository, a Context and
 * the database repository. The providers are stored when the factory is built, and each get() call
 * resolves all four again, so every call returns a new view model. Code that already holds the
 * four objects can call newInstance to build the view model without providers.
 */
package com.zalrara.modemapp.ui.packages;

import android.content.Context;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VPNViewModel_Factory implements Factory<VPNViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public VPNViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public VPNViewModel get() {
    // Providers are resolved in the same order as VPNViewModel's constructor parameters: api,
    // repository, context, dbRepository.
    return newInstance(apiProvider.get(), repositoryProvider.get(), contextProvider.get(), dbRepositoryProvider.get());
  }

  public static VPNViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new VPNViewModel_Factory(apiProvider, repositoryProvider, contextProvider, dbRepositoryProvider);
  }

  public static VPNViewModel newInstance(Api api, ModemRepository repository, Context context,
      DBRepository dbRepository) {
    return new VPNViewModel(api, repository, context, dbRepository);
  }
}
