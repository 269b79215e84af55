/*
 * Adapts the module's UpdateApi provider method to Dagger's Factory interface. get pulls a
 * Retrofit from the injected provider each time and hands it to provideApiUpdate. provideApiUpdate
 * calls the module's singleton instance and refuses a null return.
 */
package com.zalrara.modemapp.di;

import com.zalrara.modemapp.webservice.UpdateApi;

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
public final class AppModule_ProvideApiUpdateFactory implements Factory<UpdateApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiUpdateFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateApi get() {
    // Each call to get reads the Retrofit provider again; nothing is cached here.
    return provideApiUpdate(retrofitProvider.get());
  }

  public static AppModule_ProvideApiUpdateFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiUpdateFactory(retrofitProvider);
  }

  public static UpdateApi provideApiUpdate(Retrofit retrofit) {
    // Fails with NullPointerException when the module returns null, so consumers never receive a
    // null UpdateApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiUpdate(retrofit));
  }
}
