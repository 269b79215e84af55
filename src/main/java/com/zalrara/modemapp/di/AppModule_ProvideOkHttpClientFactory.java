/*
 * Supplies the OkHttpClient through Dagger. get takes a Context from the wrapped provider and
 * builds the client with AppModule.provideOkHttpClient. Each get call asks the provider again and
 * builds through the module again.
 */
package com.zalrara.modemapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(appContextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(appContextProvider);
  }

  // Throws NullPointerException through checkNotNullFromProvides if the module returns null
  // instead of a client.
  public static OkHttpClient provideOkHttpClient(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(appContext));
  }
}
