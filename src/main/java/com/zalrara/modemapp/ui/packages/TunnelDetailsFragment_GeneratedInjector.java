/*
 * Declares the method through which Dagger injects TunnelDetailsFragment.
 */
package com.zalrara.modemapp.ui.packages;

public interface TunnelDetailsFragment_GeneratedInjector {
  void injectTunnelDetailsFragment(TunnelDetailsFragment tunnelDetailsFragment);
}
