/*
 * Navigation actions from the device settings screen: argument-free moves to the device name and
 * device info screens, and the shared login move taken from the graph-level directions.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class DeviceSettingsFragmentDirections {
  private DeviceSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDeviceSettingsFragmentToDeviceNameFragment() {
    // Each action here carries only its id, so the name and info screens receive no arguments
    // through navigation.
    return new ActionOnlyNavDirections(R.id.action_deviceSettingsFragment_to_deviceNameFragment);
  }

  @NonNull
  public static NavDirections actionDeviceSettingsFragmentToDeviceInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_deviceSettingsFragment_to_deviceInfoFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
