/*
 * Declares one method that takes a LoginFragment to have its members injected.
 */
package com.zalrara.modemapp.ui;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
