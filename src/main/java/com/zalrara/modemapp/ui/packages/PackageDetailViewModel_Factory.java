/*
 * Supplies PackageDetailViewModel instances to Dagger from four providers: Api, ModemRepository,
 * Context and DBRepository. Each get call pulls a value from every provider and hands the values
 * to newInstance, which invokes the constructor directly. create only stores the providers.
 * Whether repeated view models share a repository or context depends on how those providers are
 * scoped, not on this class.
 */
package com.zalrara.modemapp.ui.packages;

import android.content.Context;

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
public final class PackageDetailViewModel_Factory implements Factory<PackageDetailViewModel> {
  private final Provider<Api> apiProvider;

  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public PackageDetailViewModel_Factory(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public PackageDetailViewModel get() {
    // The order differs from DashboardViewModel_Factory: repository and context come before
    // dbRepository, matching the PackageDetailViewModel constructor.
    return newInstance(apiProvider.get(), repositoryProvider.get(), contextProvider.get(), dbRepositoryProvider.get());
  }

  public static PackageDetailViewModel_Factory create(Provider<Api> apiProvider,
      Provider<ModemRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new PackageDetailViewModel_Factory(apiProvider, repositoryProvider, contextProvider, dbRepositoryProvider);
  }

  public static PackageDetailViewModel newInstance(Api api, ModemRepository repository,
      Context context, DBRepository dbRepository) {
    return new PackageDetailViewModel(api, repository, context, dbRepository);
  }
}
