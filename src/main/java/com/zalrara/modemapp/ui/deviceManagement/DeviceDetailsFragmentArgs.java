/*
 * Carries the typed arguments of the device details destination: one required, non-null Dhcp under
 * the key "dhcp". fromBundle and fromSavedStateHandle read and check that key, toBundle and
 * toSavedStateHandle write it back, and Builder either starts from a Dhcp or copies an existing
 * instance. All values live in a raw HashMap, so the same key string must be used on every read
 * and write path. Each public way of creating an instance rejects a missing or null Dhcp, so
 * getDhcp never returns null for an instance built here. Equality and hashing depend only on the
 * stored Dhcp.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrara.modemapp.data.remote.Dhcp;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map holding Object values; getDhcp's cast relies on only a Dhcp ever being stored under
   * "dhcp".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the static factories use it, and they fill the key or throw before
   * returning.
   */
  private DeviceDetailsFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later Builder changes do not alter
   * an instance already built, although both refer to the same Dhcp object.
   */
  private DeviceDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DeviceDetailsFragmentArgs fromBundle(Bundle bundle) {
    DeviceDetailsFragmentArgs __result = new DeviceDetailsFragmentArgs();
    // Setting the class loader lets the Bundle find the app's Dhcp class when it unpacks the
    // stored value; without it the read can fail to resolve the class.
    bundle.setClassLoader(DeviceDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dhcp")) {
      // This depends only on the declared type Dhcp, so it either always passes or always throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Dhcp.class) || Serializable.class.isAssignableFrom(Dhcp.class)) {
        // bundle.get returns null both for a stored null and for a value of unexpected type behind
        // the cast check, so a key that is present but null is rejected just below.
        Dhcp dhcp = (Dhcp) bundle.get("dhcp");
        if (dhcp == null) {
          throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("dhcp", dhcp);
      } else {
        throw new UnsupportedOperationException(Dhcp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle without the key fails right away instead of
      // producing an empty instance.
      throw new IllegalArgumentException("Required argument \"dhcp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static DeviceDetailsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    DeviceDetailsFragmentArgs __result = new DeviceDetailsFragmentArgs();
    if (savedStateHandle.contains("dhcp")) {
      // No class loader or type check is needed here; a value of another type would make this cast
      // throw ClassCastException.
      Dhcp dhcp = (Dhcp) savedStateHandle.get("dhcp");
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dhcp", dhcp);
    } else {
      throw new IllegalArgumentException("Required argument \"dhcp\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Dhcp getDhcp() {
    return (Dhcp) arguments.get("dhcp");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dhcp")) {
      Dhcp dhcp = (Dhcp) arguments.get("dhcp");
      // For instances built through this class the value is never null, so the branch is chosen
      // only by whether Dhcp is Parcelable or Serializable.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Writes into a new handle using the same key and the same type choice as toBundle, so
    // fromSavedStateHandle can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("dhcp")) {
      Dhcp dhcp = (Dhcp) arguments.get("dhcp");
      if (Parcelable.class.isAssignableFrom(Dhcp.class) || dhcp == null) {
        __result.set("dhcp", Parcelable.class.cast(dhcp));
      } else if (Serializable.class.isAssignableFrom(Dhcp.class)) {
        __result.set("dhcp", Serializable.class.cast(dhcp));
      } else {
        throw new UnsupportedOperationException(Dhcp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DeviceDetailsFragmentArgs that = (DeviceDetailsFragmentArgs) object;
    // No action id exists for arguments, so equality rests only on the presence and value of
    // "dhcp".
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
    int result = 1;
    // A null value would contribute 0, giving 31; otherwise the hash is 31 plus the Dhcp's own
    // hash.
    result = 31 * result + (getDhcp() != null ? getDhcp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceDetailsFragmentArgs{"
        + "dhcp=" + getDhcp()
        + "}";
  }

  /**
   * Mutable companion that collects arguments before build; it has two constructors, one starting
   * from a Dhcp and one copying an existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(DeviceDetailsFragmentArgs original) {
      // Copies the entries, so changing this builder leaves the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Dhcp dhcp) {
      // The same null rule as the factory methods, so build can never yield an instance without a
      // Dhcp.
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dhcp", dhcp);
    }

    /**
     * The private constructor copies the map, so the builder can be changed and built again
     * without affecting earlier results.
     */
    public DeviceDetailsFragmentArgs build() {
      DeviceDetailsFragmentArgs result = new DeviceDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setDhcp(Dhcp dhcp) {
      // Rejecting null here keeps the non-null rule valid across any sequence of setter calls.
      if (dhcp == null) {
        throw new IllegalArgumentException("Argument \"dhcp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dhcp", dhcp);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Dhcp getDhcp() {
      return (Dhcp) arguments.get("dhcp");
    }
  }
}
