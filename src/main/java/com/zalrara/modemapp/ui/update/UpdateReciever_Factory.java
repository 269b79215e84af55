/*
 * Builds UpdateReciever objects for Dagger from an Api provider. get pulls a value from the
 * provider on each call and passes it to newInstance. newInstance can also be called directly by
 * code that already holds an Api.
 */
package com.zalrara.modemapp.ui.update;

import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateReciever_Factory implements Factory<UpdateReciever> {
  private final Provider<Api> apiProvider;

  public UpdateReciever_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateReciever get() {
    return newInstance(apiProvider.get());
  }

  public static UpdateReciever_Factory create(Provider<Api> apiProvider) {
    return new UpdateReciever_Factory(apiProvider);
  }

  public static UpdateReciever newInstance(Api api) {
    return new UpdateReciever(api);
  }
}
