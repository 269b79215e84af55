/*
 * Builds the Login package's LoginViewModel from an Api taken from a Provider. get() asks the
 * provider for an Api on every call and passes it to newInstance. newInstance can also build the
 * view model directly from an Api already in hand.
 */
package com.zalrara.modemapp.ui.Login;

import com.zalrara.modemapp.webservice.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Api> apiProvider;

  public LoginViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call builds a new LoginViewModel; whether the Api is shared depends on the provider.
    return newInstance(apiProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Api> apiProvider) {
    return new LoginViewModel_Factory(apiProvider);
  }

  public static LoginViewModel newInstance(Api api) {
    return new LoginViewModel(api);
  }
}
