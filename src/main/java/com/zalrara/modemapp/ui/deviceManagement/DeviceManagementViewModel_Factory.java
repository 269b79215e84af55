/*
 * Creates DeviceManagementViewModel instances for Dagger. Each get pulls a ModemRepository and a
 * Context from their providers and passes them to the constructor. create wraps the two providers,
 * and newInstance builds a view model directly from values already in hand.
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
public final class DeviceManagementViewModel_Factory implements Factory<DeviceManagementViewModel> {
  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public DeviceManagementViewModel_Factory(Provider<ModemRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceManagementViewModel get() {
    // Each call asks both providers again, so each view model gets whatever instances the
    // providers' scopes return at that moment.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static DeviceManagementViewModel_Factory create(
      Provider<ModemRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new DeviceManagementViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static DeviceManagementViewModel newInstance(ModemRepository repository, Context context) {
    return new DeviceManagementViewModel(repository, context);
  }
}
