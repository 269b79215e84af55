/*
 * Lists the navigation actions from the VPN screen: one to the home page activity, and the shared
 * login action.
 */
package com.zalrara.modemapp.ui.packages;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class VPNFragmentDirections {
  private VPNFragmentDirections() {
  }

  public static NavDirections actionVPNFragmentToHomePageActivity() {
    // ActionOnlyNavDirections carries just the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_VPNFragment_to_homePageActivity);
  }

  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
