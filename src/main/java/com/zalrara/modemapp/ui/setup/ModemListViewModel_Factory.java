/*
 * Builds ModemListViewModel instances for Dagger from an Api provider, asking the provider afresh
 * on each get call. create wraps the provider in a new factory every time, and newInstance takes a
 * ready Api directly.
 */
package com.zalrara.modemapp.ui.setup;

import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModemListViewModel_Factory implements Factory<ModemListViewModel> {
  private final Provider<Api> apiProvider;

  public ModemListViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ModemListViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ModemListViewModel_Factory create(Provider<Api> apiProvider) {
    return new ModemListViewModel_Factory(apiProvider);
  }

  public static ModemListViewModel newInstance(Api api) {
    return new ModemListViewModel(api);
  }
}
