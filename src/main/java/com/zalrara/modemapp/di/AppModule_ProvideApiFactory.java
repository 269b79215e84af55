/*
 * Adapts the module's Api provider method to Dagger's Factory interface. get obtains a Retrofit
 * from the injected provider on each call and passes it to provideApi. provideApi calls the
 * module's singleton instance and rejects a null result.
 */
package com.zalrara.modemapp.di;

import com.zalrara.modemapp.webservice.Api;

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
public final class AppModule_ProvideApiFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Asks the provider for a Retrofit on every call; this class caches neither it nor the Api.
    return provideApi(retrofitProvider.get());
  }

  public static AppModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiFactory(retrofitProvider);
  }

  public static Api provideApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, because a provides method must not
    // yield null here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApi(retrofit));
  }
}
