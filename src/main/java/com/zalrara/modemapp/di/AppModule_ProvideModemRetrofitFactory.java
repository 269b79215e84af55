/*
 * Supplies the Retrofit instance for the modem API. get resolves the OkHttpClient, Gson and
 * Context providers and hands all three to AppModule.provideModemRetrofit. The providers are asked
 * again on every get, so whether calls share objects depends on how those providers are bound. A
 * null result from the module fails with NullPointerException.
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
public final class AppModule_ProvideModemRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideModemRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved first, then Gson, then
    // Context.
    return provideModemRetrofit(clientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  // Only stores the providers. No dependency is resolved until get runs.
  public static AppModule_ProvideModemRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideModemRetrofitFactory(clientProvider, gsonProvider, contextProvider);
  }

  public static Retrofit provideModemRetrofit(OkHttpClient client, Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideModemRetrofit(client, gson, context));
  }
}
