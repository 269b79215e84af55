/*
 * Declares the call through which the dependency component injects fields into a WifiListFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface WifiListFragment_GeneratedInjector {
  void injectWifiListFragment(WifiListFragment wifiListFragment);
}
