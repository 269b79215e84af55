/*
 * Entry point installed in the fragment component, through which Hilt injects the dependencies of
 * a DeviceSettingsFragment when it attaches.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceSettingsFragment_GeneratedInjector {
	void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment);
}
