/*
 * Builds ProfileViewModel instances for the injection graph: get pulls an Api from the provider on
 * every call and hands it to newInstance, which calls the constructor. create only stores the
 * provider, so no Api is fetched until get runs.
 */
package com.zalrara.modemapp.ui.settings.profile;

import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Api> apiProvider;

  public ProfileViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Api> apiProvider) {
    return new ProfileViewModel_Factory(apiProvider);
  }

  public static ProfileViewModel newInstance(Api api) {
    return new ProfileViewModel(api);
  }
}
