/*
 * Creates BlackListViewModel instances from a repository provider and a context provider. Each get
 * call asks both providers for a value, repository first, then context, and passes them to the
 * constructor. create wraps the providers in a factory, while newInstance takes ready values and
 * skips the providers entirely.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import android.content.Context;

import com.zalrara.modemapp.data.repository.ModemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlackListViewModel_Factory implements Factory<BlackListViewModel> {
  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public BlackListViewModel_Factory(Provider<ModemRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlackListViewModel get() {
    // Both providers are queried on every call, so whether instances share a repository or context
    // depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static BlackListViewModel_Factory create(
      Provider<ModemRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new BlackListViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static BlackListViewModel newInstance(ModemRepository repository, Context context) {
    return new BlackListViewModel(repository, context);
  }
}
