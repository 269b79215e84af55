/*
 * Declares one method taking the HomeFragment whose members are to be injected.
 */
package com.zalrara.modemapp.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
