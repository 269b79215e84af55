/*
 * Declares one method that takes a LoginActivity to have its members injected.
 */
package com.zalrara.modemapp.ui;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
