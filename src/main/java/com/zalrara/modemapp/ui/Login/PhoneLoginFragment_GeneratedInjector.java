/*
 * Declares the method that injects dependencies into a PhoneLoginFragment.
 */
package com.zalrara.modemapp.ui.Login;

public interface PhoneLoginFragment_GeneratedInjector {
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}
