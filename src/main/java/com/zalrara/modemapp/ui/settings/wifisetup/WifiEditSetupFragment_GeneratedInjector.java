/*
 * Entry point installed in the fragment component, through which Hilt injects the dependencies of
 * a WifiEditSetupFragment when it attaches.
 */
package com.zalrara.modemapp.ui.settings.wifisetup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WifiEditSetupFragment_GeneratedInjector {
	void injectWifiEditSetupFragment(WifiEditSetupFragment wifiEditSetupFragment);
}
