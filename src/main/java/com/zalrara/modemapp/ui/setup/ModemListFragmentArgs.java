/*
 * Holds the one required navigation argument for ModemListFragment, a CustomerDto stored under the
 * key "modemList". The receiving side builds instances with fromBundle or fromSavedStateHandle,
 * the sending side uses Builder, and toBundle or toSavedStateHandle turn an instance back into
 * platform form. All paths share a raw HashMap keyed by argument name. Every creation path rejects
 * a missing or null modemList, so an instance always carries a non-null value.
 */
package com.zalrara.modemapp.ui.setup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrara.modemapp.data.remote.CustomerDto;

import java.io.Serializable;
import java.util.HashMap;

public class ModemListFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the only key ever stored is "modemList".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ModemListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ModemListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ModemListFragmentArgs fromBundle(Bundle bundle) {
    ModemListFragmentArgs __result = new ModemListFragmentArgs();
    // Setting this class's loader lets the bundle unparcel CustomerDto, an app class that the
    // bundle's default loader may not find.
    bundle.setClassLoader(ModemListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("modemList")) {
      CustomerDto modemList;
      // The test is on the declared type, not on the stored value, so for a given build it either
      // always passes or always throws, whatever the bundle holds.
      if (Parcelable.class.isAssignableFrom(CustomerDto.class) || Serializable.class.isAssignableFrom(CustomerDto.class)) {
        // bundle.get returns whatever object sits under the key; a value of another type fails
        // here with ClassCastException rather than with the argument errors below.
        modemList = (CustomerDto) bundle.get("modemList");
      } else {
        throw new UnsupportedOperationException(CustomerDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (modemList == null) {
        throw new IllegalArgumentException("Argument \"modemList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modemList", modemList);
    } else {
      throw new IllegalArgumentException("Required argument \"modemList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ModemListFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ModemListFragmentArgs __result = new ModemListFragmentArgs();
    // Unlike fromBundle, no class loader is set and no serializability check is made before the
    // cast.
    if (savedStateHandle.contains("modemList")) {
      CustomerDto modemList;
      modemList = (CustomerDto) savedStateHandle.get("modemList");
      if (modemList == null) {
        throw new IllegalArgumentException("Argument \"modemList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modemList", modemList);
    } else {
      throw new IllegalArgumentException("Required argument \"modemList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CustomerDto getModemList() {
    // Never null on an instance of this class, since every creation path throws on a null or
    // missing value.
    return (CustomerDto) arguments.get("modemList");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("modemList")) {
      CustomerDto modemList = (CustomerDto) arguments.get("modemList");
      // A null value takes the Parcelable branch, so the key is still written and holds null; when
      // CustomerDto is both Parcelable and Serializable, Parcelable wins.
      if (Parcelable.class.isAssignableFrom(CustomerDto.class) || modemList == null) {
        __result.putParcelable("modemList", (Parcelable) Parcelable.class.cast(modemList));
      } else if (Serializable.class.isAssignableFrom(CustomerDto.class)) {
        __result.putSerializable("modemList", (Serializable) Serializable.class.cast(modemList));
      } else {
        throw new UnsupportedOperationException(CustomerDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("modemList")) {
      CustomerDto modemList = (CustomerDto) arguments.get("modemList");
      // Same branch order as toBundle, storing the object in the handle under the same key.
      if (Parcelable.class.isAssignableFrom(CustomerDto.class) || modemList == null) {
        __result.set("modemList", (Parcelable) Parcelable.class.cast(modemList));
      } else if (Serializable.class.isAssignableFrom(CustomerDto.class)) {
        __result.set("modemList", (Serializable) Serializable.class.cast(modemList));
      } else {
        throw new UnsupportedOperationException(CustomerDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    ModemListFragmentArgs that = (ModemListFragmentArgs) object;
    // Presence of the key is compared first, then the values by equals, with two nulls counted as
    // equal.
    if (arguments.containsKey("modemList") != that.arguments.containsKey("modemList")) {
      return false;
    }
    if (getModemList() != null ? !getModemList().equals(that.getModemList()) : that.getModemList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the value's hash with multiplier 31; a null value adds 0, giving
    // 31 * 1 + 0 = 31.
    result = 31 * result + (getModemList() != null ? getModemList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ModemListFragmentArgs{"
        + "modemList=" + getModemList()
        + "}";
  }

  /**
   * Copies the argument map on construction and again in build, so setter calls on a builder do
   * not change instances it already returned.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ModemListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(CustomerDto modemList) {
      // Same null rule as fromBundle, so a builder can never produce an instance without a value.
      if (modemList == null) {
        throw new IllegalArgumentException("Argument \"modemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modemList", modemList);
    }

    public ModemListFragmentArgs build() {
      ModemListFragmentArgs result = new ModemListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setModemList(CustomerDto modemList) {
      if (modemList == null) {
        throw new IllegalArgumentException("Argument \"modemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modemList", modemList);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CustomerDto getModemList() {
      return (CustomerDto) arguments.get("modemList");
    }
  }
}
