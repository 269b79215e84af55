/*
 * Builds UpdateViewModel instances for Dagger from a provider of UpdateApi, held in the field
 * named apiProvider. get draws one value per call and passes it to newInstance. Callers that
 * already hold an UpdateApi can call newInstance directly.
 */
package com.zalrara.modemapp.ui.update;

import com.zalrara.modemapp.webservice.UpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<UpdateApi> apiProvider;

  public UpdateViewModel_Factory(Provider<UpdateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<UpdateApi> apiProvider) {
    return new UpdateViewModel_Factory(apiProvider);
  }

  public static UpdateViewModel newInstance(UpdateApi api) {
    return new UpdateViewModel(api);
  }
}
