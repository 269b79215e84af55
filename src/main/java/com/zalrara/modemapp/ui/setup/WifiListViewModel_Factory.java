/*
 * Builds WifiListViewModel instances for Dagger from a DBRepository provider. get asks the
 * provider for a repository on each call and passes it to newInstance. Callers that already hold a
 * repository can call newInstance directly, and create only wraps a provider.
 */
package com.zalrara.modemapp.ui.setup;

import com.zalrara.modemapp.data.repository.DBRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WifiListViewModel_Factory implements Factory<WifiListViewModel> {
  private final Provider<DBRepository> dbRepositoryProvider;

  public WifiListViewModel_Factory(Provider<DBRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public WifiListViewModel get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static WifiListViewModel_Factory create(Provider<DBRepository> dbRepositoryProvider) {
    return new WifiListViewModel_Factory(dbRepositoryProvider);
  }

  public static WifiListViewModel newInstance(DBRepository dbRepository) {
    return new WifiListViewModel(dbRepository);
  }
}
