/*
 * Supplies a Retrofit instance through AppModule.provideRetrofit. It takes the same OkHttpClient,
 * Gson and Context inputs as the modem and update Retrofit factories, but calls a different module
 * method. get resolves the three providers on each call, in argument order, and rejects a null
 * result.
 */
package com.zalrara.modemapp.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Gson and Context because arguments evaluate left to right.
    return provideRetrofit(clientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  // Keeps the providers unresolved, so building this factory has no side effects.
  public static AppModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideRetrofitFactory(clientProvider, gsonProvider, contextProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(client, gson, context));
  }
}
