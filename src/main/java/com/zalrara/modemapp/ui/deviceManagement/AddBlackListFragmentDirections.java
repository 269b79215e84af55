/*
 * Builds navigation requests from the add-to-blacklist screen: the shared route to login,
 * delegated to MobileNavigationDirections, and an action to device management carrying one DhcpDto
 * under the key "dhcp". Unlike the argument checks in the sibling classes, neither the constructor
 * nor setDhcp rejects null, so the key is always present but its value may be null. getArguments
 * picks the Bundle method from the declared class DhcpDto rather than the runtime object, so the
 * same branch is taken on every call for a non-null value.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;
import com.zalrara.modemapp.data.remote.DhcpDto;

import java.io.Serializable;
import java.util.HashMap;

public class AddBlackListFragmentDirections {
  private AddBlackListFragmentDirections() {
  }

  /**
   * Delegates to the navigation graph's shared action so every screen reaches login the same way.
   */
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }

  public static ActionAddBlackListFragmentToDeviceManagementFragment actionAddBlackListFragmentToDeviceManagementFragment(
      DhcpDto dhcp) {
    return new ActionAddBlackListFragmentToDeviceManagementFragment(dhcp);
  }

  public static class ActionAddBlackListFragmentToDeviceManagementFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAddBlackListFragmentToDeviceManagementFragment(DhcpDto dhcp) {
      // No null check here: a null DhcpDto is stored, so the key still exists and getArguments
      // writes it.
      this.arguments.put("dhcp", dhcp);
    }

    @SuppressWarnings("unchecked")
    public ActionAddBlackListFragmentToDeviceManagementFragment setDhcp(DhcpDto dhcp) {
      this.arguments.put("dhcp", dhcp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dhcp")) {
        DhcpDto dhcp = (DhcpDto) arguments.get("dhcp");
        // isAssignableFrom tests the declared type, giving the same answer for every call; a null
        // value also takes this branch because casting null to any type succeeds, so the Bundle
        // gets the key with a null Parcelable.
        if (Parcelable.class.isAssignableFrom(DhcpDto.class) || dhcp == null) {
          __result.putParcelable("dhcp", Parcelable.class.cast(dhcp));
        } else if (Serializable.class.isAssignableFrom(DhcpDto.class)) {
          // Reached only when the value is non-null and DhcpDto is not Parcelable.
          __result.putSerializable("dhcp", Serializable.class.cast(dhcp));
        } else {
          // Reached only when DhcpDto implements neither interface and the value is non-null, so
          // the failure shows up when the request is turned into a Bundle, not when it is created.
          throw new UnsupportedOperationException(DhcpDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_addBlackListFragment_to_deviceManagementFragment;
    }

    @SuppressWarnings("unchecked")
    public DhcpDto getDhcp() {
      return (DhcpDto) arguments.get("dhcp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddBlackListFragmentToDeviceManagementFragment that = (ActionAddBlackListFragmentToDeviceManagementFragment) object;
      // Presence is compared first so a map lacking the key is not treated as equal to one holding
      // null.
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
      // A null DhcpDto contributes 0, so a request with null dhcp hashes to 31*31+actionId, that
      // is 961 plus the action id.
      result = 31 * result + (getDhcp() != null ? getDhcp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddBlackListFragmentToDeviceManagementFragment(actionId=" + getActionId() + "){"
          + "dhcp=" + getDhcp()
          + "}";
    }
  }
}
