/*
 * Supplies the navigation actions that lead away from the settings screen: five argument-free
 * moves to the profile, history log, support, device settings and Wi-Fi edit screens, each
 * wrapping one action id, plus a pass-through to the graph-wide login move. A NavController can
 * navigate with each returned object directly.
 */
package com.zalrara.modemapp.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class SettingsFragmentDirections {
  /**
   * The private constructor keeps this a holder of static factories that is never instantiated.
   */
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationSettingsToProfileFragment() {
    // ActionOnlyNavDirections carries only the action id with an empty argument bundle, so nothing
    // has to be set before navigating.
    return new ActionOnlyNavDirections(R.id.action_navigation_settings_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionNavigationSettingsToHistoryLogFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_settings_to_historyLogFragment);
  }

  @NonNull
  public static NavDirections actionNavigationSettingsToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_settings_to_supportFragment);
  }

  @NonNull
  public static NavDirections actionNavigationSettingsToDeviceSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_settings_to_deviceSettingsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationSettingsToWifiEditSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_settings_to_wifiEditSetupFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    // Delegates to the graph-level action, so this screen shares its login move with the other
    // screens that delegate the same way.
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
