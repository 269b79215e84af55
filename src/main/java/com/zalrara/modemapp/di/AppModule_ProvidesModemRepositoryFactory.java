/*
 * Supplies the ModemRepository by resolving a ModemApi from its provider and passing it to
 * AppModule.providesModemRepository. The repository therefore depends only on the API service.
 * Each get resolves the API again and rejects a null repository.
 */
package com.zalrara.modemapp.di;

import com.zalrara.modemapp.data.repository.ModemRepository;
import com.zalrara.modemapp.webservice.ModemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesModemRepositoryFactory implements Factory<ModemRepository> {
  private final Provider<ModemApi> modemApiServiceProvider;

  public AppModule_ProvidesModemRepositoryFactory(Provider<ModemApi> modemApiServiceProvider) {
    this.modemApiServiceProvider = modemApiServiceProvider;
  }

  @Override
  public ModemRepository get() {
    return providesModemRepository(modemApiServiceProvider.get());
  }

  public static AppModule_ProvidesModemRepositoryFactory create(
      Provider<ModemApi> modemApiServiceProvider) {
    return new AppModule_ProvidesModemRepositoryFactory(modemApiServiceProvider);
  }

  // Static form for callers that already hold a ModemApi. A null return throws
  // NullPointerException.
  public static ModemRepository providesModemRepository(ModemApi modemApiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesModemRepository(modemApiService));
  }
}
