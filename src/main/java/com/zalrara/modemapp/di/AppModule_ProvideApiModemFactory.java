/*
 * Adapts the module's ModemApi provider method to Dagger's Factory interface. Each get call
 * fetches a Retrofit from the injected provider and passes it to provideApiModem. That method
 * delegates to the module's singleton instance and rejects null.
 */
package com.zalrara.modemapp.di;

import com.zalrara.modemapp.webservice.ModemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideApiModemFactory implements Factory<ModemApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiModemFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModemApi get() {
    // A fresh lookup on the Retrofit provider happens for every get; no result is stored in this
    // class.
    return provideApiModem(retrofitProvider.get());
  }

  public static AppModule_ProvideApiModemFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiModemFactory(retrofitProvider);
  }

  public static ModemApi provideApiModem(Retrofit retrofit) {
    // A null from the module method causes NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiModem(retrofit));
  }
}
