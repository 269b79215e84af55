/*
 * Declares the single call that Hilt_EmailLoginFragment.inject() makes on its component to fill an
 * EmailLoginFragment's members.
 */
package com.zalrara.modemapp.ui.Login;

public interface EmailLoginFragment_GeneratedInjector {
  void injectEmailLoginFragment(EmailLoginFragment emailLoginFragment);
}
