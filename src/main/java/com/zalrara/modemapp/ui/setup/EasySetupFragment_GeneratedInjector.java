/*
 * Declares the one method through which a Dagger component injects an EasySetupFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface EasySetupFragment_GeneratedInjector {
  void injectEasySetupFragment(EasySetupFragment easySetupFragment);
}
