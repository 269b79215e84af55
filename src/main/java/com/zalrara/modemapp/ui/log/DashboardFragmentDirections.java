/*
 * Builds the navigation requests that leave the dashboard screen. One request carries a DhcpDto to
 * the device management destination, and the other reuses the shared move to login.
 * ActionNavigationDashboardToDeviceManagementFragment keeps its argument in a map until
 * getArguments is called, which packs it into a Bundle based on what DhcpDto implements.
 */
package com.zalrara.modemapp.ui.log;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;
import com.zalrara.modemapp.data.remote.DhcpDto;

import java.io.Serializable;
import java.util.HashMap;

public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationDashboardToDeviceManagementFragment actionNavigationDashboardToDeviceManagementFragment(
      DhcpDto dhcp) {
    return new ActionNavigationDashboardToDeviceManagementFragment(dhcp);
  }

  /**
   * Delegates to MobileNavigationDirections, so this screen uses the shared login action rather
   * than defining its own.
   */
  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }

  public static class ActionNavigationDashboardToDeviceManagementFragment implements NavDirections {
    /**
     * Holds the single "dhcp" entry. setDhcp overwrites it, and a null dhcp is stored rather than
     * rejected.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationDashboardToDeviceManagementFragment(DhcpDto dhcp) {
      this.arguments.put("dhcp", dhcp);
    }

    @NonNull
    public ActionNavigationDashboardToDeviceManagementFragment setDhcp(DhcpDto dhcp) {
      this.arguments.put("dhcp", dhcp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dhcp")) {
        DhcpDto dhcp = (DhcpDto) arguments.get("dhcp");
        // Parcelable is tried before Serializable. A null value also takes the parcelable path,
        // because casting null needs no type check, so the Bundle gets a null "dhcp" entry. A type
        // with neither interface fails here at navigation time, not when the object is built.
        if (Parcelable.class.isAssignableFrom(DhcpDto.class) || dhcp == null) {
          __result.putParcelable("dhcp", Parcelable.class.cast(dhcp));
        } else if (Serializable.class.isAssignableFrom(DhcpDto.class)) {
          __result.putSerializable("dhcp", Serializable.class.cast(dhcp));
        } else {
          throw new UnsupportedOperationException(DhcpDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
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
      ActionNavigationDashboardToDeviceManagementFragment that = (ActionNavigationDashboardToDeviceManagementFragment) object;
      if (arguments.containsKey("dhcp") != that.arguments.containsKey("dhcp")) {
        return false;
      }
      // Null-aware comparison: two nulls match, and a null against a non-null does not.
      if (getDhcp() != null ? !getDhcp().equals(that.getDhcp()) : that.getDhcp() != null) {
        return false;
      }
      // getActionId returns a constant, so equality for this class rests on the dhcp argument
      // alone.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a null dhcp gives 31*1+0 = 31, and the next line gives 31*31 + action id = 961 +
      // the action id.
      result = 31 * result + (getDhcp() != null ? getDhcp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationDashboardToDeviceManagementFragment(actionId=" + getActionId() + "){"
          + "dhcp=" + getDhcp()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_dashboard_to_deviceManagementFragment;
    }
  }
}
