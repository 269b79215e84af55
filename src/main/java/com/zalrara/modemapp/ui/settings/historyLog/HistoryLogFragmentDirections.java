/*
 * Gives the history log screen a single navigation move, to login, by delegating to the graph-wide
 * action; it defines no actions of its own.
 */
package com.zalrara.modemapp.ui.settings.historyLog;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class HistoryLogFragmentDirections {
  private HistoryLogFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
