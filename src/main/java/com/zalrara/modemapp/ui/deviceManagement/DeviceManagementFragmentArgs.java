/*
 * Holds the single navigation argument "dhcp", a DhcpDto, in a private map and converts it between
 * a Bundle, a SavedStateHandle and this typed form. fromBundle and fromSavedStateHandle read the
 * key and throw IllegalArgumentException when it is absent, so the argument is required on the way
 * in. toBundle and toSavedStateHandle write it back only if the map holds the key. The Builder
 * fills its own map and copies it into a new instance in build, while equals and hashCode depend
 * on that one value.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrara.modemapp.data.remote.DhcpDto;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceManagementFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and the only key used is "dhcp"; the map is raw-typed, so every read
   * casts back to DhcpDto.
   */
  private final HashMap arguments = new HashMap();

  private DeviceManagementFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DeviceManagementFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeviceManagementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceManagementFragmentArgs __result = new DeviceManagementFragmentArgs();
    // Gives the Bundle this class's loader so it can unparcel DhcpDto, an app class, instead of
    // relying on its default loader.
    bundle.setClassLoader(DeviceManagementFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dhcp")) {
      // This check depends only on how DhcpDto is declared, so for a given build it always takes
      // the same branch; bundle.get returns the value in whichever form it was stored.
      if (Parcelable.class.isAssignableFrom(DhcpDto.class) || Serializable.class.isAssignableFrom(DhcpDto.class)) {
        DhcpDto dhcp = (DhcpDto) bundle.get("dhcp");
        __result.arguments.put("dhcp", dhcp);
      } else {
        throw new UnsupportedOperationException(DhcpDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"dhcp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeviceManagementFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeviceManagementFragmentArgs __result = new DeviceManagementFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no type check; the handle's stored
    // object is cast to DhcpDto on assignment.
    if (savedStateHandle.contains("dhcp")) {
      DhcpDto dhcp = savedStateHandle.get("dhcp");
      __result.arguments.put("dhcp", dhcp);
    } else {
      throw new IllegalArgumentException("Required argument \"dhcp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public DhcpDto getDhcp() {
    // Returns null when the map has no "dhcp" key or when the stored value is null.
    return (DhcpDto) arguments.get("dhcp");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dhcp")) {
      DhcpDto dhcp = (DhcpDto) arguments.get("dhcp");
      // A null value takes this branch whatever DhcpDto implements, because casting null to
      // Parcelable succeeds; a non-null value is tried as Parcelable first, then as Serializable.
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("dhcp")) {
      DhcpDto dhcp = (DhcpDto) arguments.get("dhcp");
      // Uses the same branch order as toBundle, so both outputs hold the value under "dhcp" in the
      // same form.
      if (Parcelable.class.isAssignableFrom(DhcpDto.class) || dhcp == null) {
        __result.set("dhcp", Parcelable.class.cast(dhcp));
      } else if (Serializable.class.isAssignableFrom(DhcpDto.class)) {
        __result.set("dhcp", Serializable.class.cast(dhcp));
      } else {
        throw new UnsupportedOperationException(DhcpDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    DeviceManagementFragmentArgs that = (DeviceManagementFragmentArgs) object;
    // Key presence is compared on its own because getDhcp returns null both for a missing key and
    // for a stored null, so the value test alone could not tell them apart.
    if (arguments.containsKey("dhcp") != that.arguments.containsKey("dhcp")) {
      return false;
    }
    if (getDhcp() != null ? !getDhcp().equals(that.getDhcp()) : that.getDhcp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Only the value feeds the hash, so instances that are equal always hash alike; with no value
    // the result is 31*1+0 = 31.
    __result = 31 * __result + (getDhcp() != null ? getDhcp().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "DeviceManagementFragmentArgs{"
        + "dhcp=" + getDhcp()
        + "}";
  }

  public static final class Builder {
    /**
     * The builder has its own map, and build copies it with putAll, so later setDhcp calls do not
     * change an instance that was already built.
     */
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull DhcpDto dhcp) {
      this.arguments.put("dhcp", dhcp);
    }

    /**
     * Copies the original's entries, so the builder starts with the same value and can replace it
     * without touching the original.
     */
    public Builder(@NonNull DeviceManagementFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DeviceManagementFragmentArgs build() {
      DeviceManagementFragmentArgs result = new DeviceManagementFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDhcp(@NonNull DhcpDto dhcp) {
      this.arguments.put("dhcp", dhcp);
      return this;
    }

    @NonNull
    public DhcpDto getDhcp() {
      return (DhcpDto) arguments.get("dhcp");
    }
  }
}
