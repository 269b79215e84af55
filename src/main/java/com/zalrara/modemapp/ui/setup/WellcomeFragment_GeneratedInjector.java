/*
 * Declares the one method through which a Dagger component injects a WellcomeFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface WellcomeFragment_GeneratedInjector {
  void injectWellcomeFragment(WellcomeFragment wellcomeFragment);
}
