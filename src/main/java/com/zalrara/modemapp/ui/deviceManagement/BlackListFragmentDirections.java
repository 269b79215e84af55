/*
 * Builds navigation requests from the blacklist screen: the shared login route, a route with no
 * arguments to the add-to-blacklist screen, and an action to device details carrying one Dhcp
 * under the key "dhcp". That action rejects a null Dhcp both in its constructor and in setDhcp,
 * matching DeviceDetailsFragmentArgs, which also throws when "dhcp" is missing or null. The Bundle
 * produced here therefore has the shape that DeviceDetailsFragmentArgs.fromBundle expects on the
 * receiving side. Whether the value is written as Parcelable or Serializable depends on the
 * declared class Dhcp, not the runtime object.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;
import com.zalrara.modemapp.data.remote.Dhcp;

import java.io.Serializable;
import java.util.HashMap;

public class BlackListFragmentDirections {
  private BlackListFragmentDirections() {
  }

  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }

  /**
   * The add screen takes no arguments, so only the action id is carried.
   */
  public static NavDirections actionBlackListFragmentToAddBlackListFragment() {
    return new ActionOnlyNavDirections(R.id.action_blackListFragment_to_addBlackListFragment);
  }

  public static ActionBlackListFragmentToDeviceDetailsFragment actionBlackListFragmentToDeviceDetailsFragment(
      Dhcp dhcp) {
    return new ActionBlackListFragmentToDeviceDetailsFragment(dhcp);
  }

  public static class ActionBlackListFragmentToDeviceDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBlackListFragmentToDeviceDetailsFragment(Dhcp dhcp) {
      // Rejecting null here keeps this action in step with DeviceDetailsFragmentArgs, which would
      // otherwise fail on arrival with the same message.
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dhcp", dhcp);
    }

    @SuppressWarnings("unchecked")
    public ActionBlackListFragmentToDeviceDetailsFragment setDhcp(Dhcp dhcp) {
      // Same rule as the constructor, so no chain of setter calls can clear the required value.
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dhcp", dhcp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dhcp")) {
        Dhcp dhcp = (Dhcp) arguments.get("dhcp");
        // The null case in this condition cannot arise for instances of this class because every
        // path that stores the value rejects null; the choice otherwise depends only on the
        // declared type Dhcp.
        if (Parcelable.class.isAssignableFrom(Dhcp.class) || dhcp == null) {
          __result.putParcelable("dhcp", Parcelable.class.cast(dhcp));
        } else if (Serializable.class.isAssignableFrom(Dhcp.class)) {
          __result.putSerializable("dhcp", Serializable.class.cast(dhcp));
        } else {
          // Thrown only if Dhcp implements neither Parcelable nor Serializable, at the moment the
          // Bundle is built.
          throw new UnsupportedOperationException(Dhcp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_blackListFragment_to_deviceDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public Dhcp getDhcp() {
      return (Dhcp) arguments.get("dhcp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBlackListFragmentToDeviceDetailsFragment that = (ActionBlackListFragmentToDeviceDetailsFragment) object;
      // Presence and then value are compared, followed by the action id, mirroring hashCode so
      // equal requests hash alike.
      if (arguments.containsKey("dhcp") != that.arguments.containsKey("dhcp")) {
        return false;
      }
      if (getDhcp() != null ? !getDhcp().equals(that.getDhcp()) : that.getDhcp() != null) {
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
      // The value is never null for instances built here, so this reduces to
      // 31*(31+dhcp.hashCode())+actionId.
      result = 31 * result + (getDhcp() != null ? getDhcp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBlackListFragmentToDeviceDetailsFragment(actionId=" + getActionId() + "){"
          + "dhcp=" + getDhcp()
          + "}";
    }
  }
}
