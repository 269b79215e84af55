/*
 * Supplies the one navigation action out of WellcomeFragment, to the home page activity, as an
 * argument-free ActionOnlyNavDirections built from its resource id.
 */
package com.zalrara.modemapp.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

public class WellcomeFragmentDirections {
  private WellcomeFragmentDirections() {
  }

  public static NavDirections actionWellcomeFragmentToHomePageActivity() {
    return new ActionOnlyNavDirections(R.id.action_wellcomeFragment_to_homePageActivity);
  }
}
