/*
 * Declares the one method through which a Dagger component injects a ModemListFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface ModemListFragment_GeneratedInjector {
  void injectModemListFragment(ModemListFragment modemListFragment);
}
