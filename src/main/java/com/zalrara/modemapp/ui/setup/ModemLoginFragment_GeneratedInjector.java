/*
 * Declares the one method through which a Dagger component injects a ModemLoginFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface ModemLoginFragment_GeneratedInjector {
  void injectModemLoginFragment(ModemLoginFragment modemLoginFragment);
}
