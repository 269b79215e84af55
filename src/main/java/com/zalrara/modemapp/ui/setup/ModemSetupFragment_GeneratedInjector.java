/*
 * Declares the one method through which a Dagger component injects a ModemSetupFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface ModemSetupFragment_GeneratedInjector {
  void injectModemSetupFragment(ModemSetupFragment modemSetupFragment);
}
