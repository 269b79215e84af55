/*
 * Builds the navigation actions that leave the device management screen. One action carries a
 * required Dhcp under the key "dhcp", one carries no arguments, and one passes straight through to
 * MobileNavigationDirections.moveToLoginFragment. The action with an argument keeps it in a map,
 * rejects null both on creation and in setDhcp, and turns it into a Bundle when getArguments is
 * called. Its equality and hash use both the Dhcp value and the action id.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;
import com.zalrara.modemapp.data.remote.Dhcp;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceManagementFragmentDirections {
  private DeviceManagementFragmentDirections() {
  }

  @NonNull
  public static ActionDeviceManagementFragmentToDeviceDetailsFragment actionDeviceManagementFragmentToDeviceDetailsFragment(
      @NonNull Dhcp dhcp) {
    return new ActionDeviceManagementFragmentToDeviceDetailsFragment(dhcp);
  }

  @NonNull
  public static NavDirections actionDeviceManagementFragmentToBlackListFragment() {
    // This action has no arguments, so ActionOnlyNavDirections carrying only the action id is
    // enough.
    return new ActionOnlyNavDirections(R.id.action_deviceManagementFragment_to_blackListFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    // Returns whatever the shared MobileNavigationDirections builds, and adds no local arguments.
    return MobileNavigationDirections.moveToLoginFragment();
  }

  public static class ActionDeviceManagementFragmentToDeviceDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDeviceManagementFragmentToDeviceDetailsFragment(@NonNull Dhcp dhcp) {
      // @NonNull is only an annotation and does not stop a null at run time, so this explicit
      // check keeps a null Dhcp out of the map and the later Bundle.
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dhcp", dhcp);
    }

    @NonNull
    public ActionDeviceManagementFragmentToDeviceDetailsFragment setDhcp(@NonNull Dhcp dhcp) {
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dhcp", dhcp);
      // Returns this so calls can be chained before the directions are handed to navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dhcp")) {
        Dhcp dhcp = (Dhcp) arguments.get("dhcp");
        // The constructor and setDhcp reject null, so the null case never arises here, and the
        // branch depends only on whether Dhcp implements Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(Dhcp.class) || dhcp == null) {
          __result.putParcelable("dhcp", Parcelable.class.cast(dhcp));
        } else if (Serializable.class.isAssignableFrom(Dhcp.class)) {
          __result.putSerializable("dhcp", Serializable.class.cast(dhcp));
        } else {
          throw new UnsupportedOperationException(Dhcp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public Dhcp getDhcp() {
      return (Dhcp) arguments.get("dhcp");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceManagementFragmentToDeviceDetailsFragment that = (ActionDeviceManagementFragmentToDeviceDetailsFragment) object;
      if (arguments.containsKey("dhcp") != that.arguments.containsKey("dhcp")) {
        return false;
      }
      if (getDhcp() != null ? !getDhcp().equals(that.getDhcp()) : that.getDhcp() != null) {
        return false;
      }
      // Unlike the argument class, equality also compares the action id, even though every
      // instance returns the same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getDhcp() != null ? getDhcp().hashCode() : 0);
      // For a Dhcp whose hash is h, the result is 31*(31*1+h) plus the action id.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionDeviceManagementFragmentToDeviceDetailsFragment(actionId=" + getActionId() + "){"
          + "dhcp=" + getDhcp()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant resource id that names this action in the navigation graph.
      return R.id.action_deviceManagementFragment_to_deviceDetailsFragment;
    }
  }
}
