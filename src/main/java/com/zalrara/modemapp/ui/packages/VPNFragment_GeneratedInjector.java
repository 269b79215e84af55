/*
 * Declares the method through which Dagger injects VPNFragment.
 */
package com.zalrara.modemapp.ui.packages;

public interface VPNFragment_GeneratedInjector {
  void injectVPNFragment(VPNFragment vPNFragment);
}
