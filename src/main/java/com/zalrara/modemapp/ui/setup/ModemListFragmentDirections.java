/*
 * Creates the navigation actions that leave ModemListFragment: one to the wifi list carrying a
 * sugested_name string, and one to the wellcome screen with no arguments. The argument-free action
 * is a plain ActionOnlyNavDirections holding its resource id. The wifi-list action is its own
 * NavDirections class that keeps its argument in a map and writes it to a Bundle when the
 * navigation controller asks for getArguments.
 */
package com.zalrara.modemapp.ui.setup;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

import java.util.HashMap;

public class ModemListFragmentDirections {
  private ModemListFragmentDirections() {
  }

  public static ActionModemListFragmentToWifiListFragment actionModemListFragmentToWifiListFragment(
      String sugestedName) {
    return new ActionModemListFragmentToWifiListFragment(sugestedName);
  }

  public static NavDirections actionModemListFragmentToWellcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_modemListFragment_to_wellcomeFragment);
  }

  public static class ActionModemListFragmentToWifiListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionModemListFragmentToWifiListFragment(String sugestedName) {
      // The name is stored even when null, so the key is always present and getArguments always
      // writes it.
      this.arguments.put("sugested_name", sugestedName);
    }

    @SuppressWarnings("unchecked")
    public ActionModemListFragmentToWifiListFragment setSugestedName(String sugestedName) {
      this.arguments.put("sugested_name", sugestedName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sugested_name")) {
        String sugestedName = (String) arguments.get("sugested_name");
        // putString accepts null, so a null name reaches the target as a present key with a null
        // value.
        __result.putString("sugested_name", sugestedName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_modemListFragment_to_wifiListFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSugestedName() {
      return (String) arguments.get("sugested_name");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModemListFragmentToWifiListFragment that = (ActionModemListFragmentToWifiListFragment) object;
      if (arguments.containsKey("sugested_name") != that.arguments.containsKey("sugested_name")) {
        return false;
      }
      // Names compare by equals, with two nulls counted equal; the action id is compared after.
      if (getSugestedName() != null ? !getSugestedName().equals(that.getSugestedName()) : that.getSugestedName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSugestedName() != null ? getSugestedName().hashCode() : 0);
      // For a null name the running value is 31 * 1 + 0 = 31, then 31 * 31 = 961 plus the action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionModemListFragmentToWifiListFragment(actionId=" + getActionId() + "){"
          + "sugestedName=" + getSugestedName()
          + "}";
    }
  }
}
