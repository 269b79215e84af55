/*
 * Declares the call through which the dependency component injects fields into a
 * WifiSetupFragment.
 */
package com.zalrara.modemapp.ui.setup;

public interface WifiSetupFragment_GeneratedInjector {
  void injectWifiSetupFragment(WifiSetupFragment wifiSetupFragment);
}
