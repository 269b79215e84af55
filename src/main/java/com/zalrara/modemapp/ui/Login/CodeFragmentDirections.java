/*
 * Builds the two navigation actions that leave the code screen. One carries a non-null CustomerDto
 * under modemList; the other carries a sugested_name string that may be null. Each action pairs a
 * fixed action id from R.id with a Bundle built on demand in getArguments. Two actions are equal
 * when their argument and action id match.
 */
package com.zalrara.modemapp.ui.Login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;
import com.zalrara.modemapp.data.remote.CustomerDto;

import java.io.Serializable;
import java.util.HashMap;

public class CodeFragmentDirections {
  private CodeFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException via the constructor if modemList is null.
   */
  public static ActionCodeFragmentToModemListFragment actionCodeFragmentToModemListFragment(
      CustomerDto modemList) {
    return new ActionCodeFragmentToModemListFragment(modemList);
  }

  public static ActionCodeFragmentToWifiListFragment actionCodeFragmentToWifiListFragment(
      String sugestedName) {
    return new ActionCodeFragmentToWifiListFragment(sugestedName);
  }

  public static class ActionCodeFragmentToModemListFragment implements NavDirections {
    /**
     * Holds only the modemList key; getArguments converts it to a Bundle on each call.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCodeFragmentToModemListFragment(CustomerDto modemList) {
      // Non-null rule enforced at construction and again in setModemList.
      if (modemList == null) {
        throw new IllegalArgumentException("Argument \"modemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modemList", modemList);
    }

    @SuppressWarnings("unchecked")
    public ActionCodeFragmentToModemListFragment setModemList(CustomerDto modemList) {
      if (modemList == null) {
        throw new IllegalArgumentException("Argument \"modemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modemList", modemList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("modemList")) {
        CustomerDto modemList = (CustomerDto) arguments.get("modemList");
        // Chooses the Bundle writer from CustomerDto's type at runtime: Parcelable first, then
        // Serializable. If CustomerDto is neither, getArguments throws
        // UnsupportedOperationException each time it is called.
        if (Parcelable.class.isAssignableFrom(CustomerDto.class) || modemList == null) {
          __result.putParcelable("modemList", Parcelable.class.cast(modemList));
        } else if (Serializable.class.isAssignableFrom(CustomerDto.class)) {
          __result.putSerializable("modemList", Serializable.class.cast(modemList));
        } else {
          throw new UnsupportedOperationException(CustomerDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Destination is fixed by the navigation graph id; the argument does not affect it.
      return R.id.action_codeFragment_to_modemListFragment;
    }

    @SuppressWarnings("unchecked")
    public CustomerDto getModemList() {
      return (CustomerDto) arguments.get("modemList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCodeFragmentToModemListFragment that = (ActionCodeFragmentToModemListFragment) object;
      if (arguments.containsKey("modemList") != that.arguments.containsKey("modemList")) {
        return false;
      }
      // Relies on CustomerDto's own equals, so two actions match only if their DTOs compare equal.
      if (getModemList() != null ? !getModemList().equals(that.getModemList()) : that.getModemList() != null) {
        return false;
      }
      // Always the same id for this class, so in practice only modemList decides equality.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getModemList() != null ? getModemList().hashCode() : 0);
      // The action id is folded in after the argument's hash.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCodeFragmentToModemListFragment(actionId=" + getActionId() + "){"
          + "modemList=" + getModemList()
          + "}";
    }
  }

  public static class ActionCodeFragmentToWifiListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * No null check here: a null sugested_name is stored and later written to the Bundle as a null
     * string.
     */
    @SuppressWarnings("unchecked")
    private ActionCodeFragmentToWifiListFragment(String sugestedName) {
      this.arguments.put("sugested_name", sugestedName);
    }

    @SuppressWarnings("unchecked")
    public ActionCodeFragmentToWifiListFragment setSugestedName(String sugestedName) {
      // Also accepts null, unlike setModemList, and returns this for chaining.
      this.arguments.put("sugested_name", sugestedName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present because the constructor stores it, so a Bundle from this action
      // always contains sugested_name.
      if (arguments.containsKey("sugested_name")) {
        String sugestedName = (String) arguments.get("sugested_name");
        __result.putString("sugested_name", sugestedName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_codeFragment_to_wifiListFragment;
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
      ActionCodeFragmentToWifiListFragment that = (ActionCodeFragmentToWifiListFragment) object;
      if (arguments.containsKey("sugested_name") != that.arguments.containsKey("sugested_name")) {
        return false;
      }
      // Null-aware comparison, since sugested_name is allowed to be null.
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
      // A null name contributes 0, so null and absent names hash the same; the key-presence check
      // in equals still tells them apart.
      result = 31 * result + (getSugestedName() != null ? getSugestedName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCodeFragmentToWifiListFragment(actionId=" + getActionId() + "){"
          + "sugestedName=" + getSugestedName()
          + "}";
    }
  }
}
