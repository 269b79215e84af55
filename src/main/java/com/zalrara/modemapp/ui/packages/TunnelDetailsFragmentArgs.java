/*
 * Carries one required navigation argument to the tunnel details screen: a non-null PackageModel
 * stored under the key "packageInfo". An instance is made with Builder or read back with
 * fromBundle or fromSavedStateHandle, and toBundle or toSavedStateHandle write it out again. Each
 * of these paths keeps the value in one internal map, and equals and hashCode look only at that
 * entry.
 */
package com.zalrara.modemapp.ui.packages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrara.modemapp.data.local.PackageModel;

import java.io.Serializable;
import java.util.HashMap;

public class TunnelDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "packageInfo" is ever stored in it, so each getter casts
   * the value back to PackageModel.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TunnelDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TunnelDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setPackageInfo calls on the same Builder do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TunnelDetailsFragmentArgs fromBundle(Bundle bundle) {
    TunnelDetailsFragmentArgs __result = new TunnelDetailsFragmentArgs();
    // The class loader has to be set before bundle.get, so that a stored PackageModel can be
    // unmarshalled with the app's own classes.
    bundle.setClassLoader(TunnelDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("packageInfo")) {
      PackageModel packageInfo;
      // This type check runs at run time: if PackageModel implemented neither interface, reading
      // the argument would fail here with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PackageModel.class) || Serializable.class.isAssignableFrom(PackageModel.class)) {
        packageInfo = (PackageModel) bundle.get("packageInfo");
      } else {
        throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected just like a missing key, so
      // getPackageInfo on the result never returns null.
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packageInfo", packageInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"packageInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TunnelDetailsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TunnelDetailsFragmentArgs __result = new TunnelDetailsFragmentArgs();
    // No class loader or type check is needed here; the handle returns the stored object, and a
    // value of another type fails with ClassCastException at the assignment.
    if (savedStateHandle.contains("packageInfo")) {
      PackageModel packageInfo;
      packageInfo = savedStateHandle.get("packageInfo");
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packageInfo", packageInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"packageInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PackageModel getPackageInfo() {
    return (PackageModel) arguments.get("packageInfo");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The value is written with the put method that matches its type; Parcelable is tested first,
    // so a class that implements both interfaces is stored as Parcelable.
    if (arguments.containsKey("packageInfo")) {
      PackageModel packageInfo = (PackageModel) arguments.get("packageInfo");
      // A null value also takes this branch, because casting null to Parcelable succeeds and
      // stores null under the key.
      if (Parcelable.class.isAssignableFrom(PackageModel.class) || packageInfo == null) {
        __result.putParcelable("packageInfo", (Parcelable) Parcelable.class.cast(packageInfo));
      } else if (Serializable.class.isAssignableFrom(PackageModel.class)) {
        __result.putSerializable("packageInfo", (Serializable) Serializable.class.cast(packageInfo));
      } else {
        throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same as toBundle: the Parcelable or Serializable overload of set is chosen by the same order
    // and rules.
    if (arguments.containsKey("packageInfo")) {
      PackageModel packageInfo = (PackageModel) arguments.get("packageInfo");
      if (Parcelable.class.isAssignableFrom(PackageModel.class) || packageInfo == null) {
        __result.set("packageInfo", (Parcelable) Parcelable.class.cast(packageInfo));
      } else if (Serializable.class.isAssignableFrom(PackageModel.class)) {
        __result.set("packageInfo", (Serializable) Serializable.class.cast(packageInfo));
      } else {
        throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TunnelDetailsFragmentArgs that = (TunnelDetailsFragmentArgs) object;
    // Key presence is compared first, so an instance with the entry never equals one without it,
    // even if both would read back null.
    if (arguments.containsKey("packageInfo") != that.arguments.containsKey("packageInfo")) {
      return false;
    }
    // Values are compared with PackageModel.equals, so two args are equal when their packages
    // compare equal, not only when they hold the same object.
    if (getPackageInfo() != null ? !getPackageInfo().equals(that.getPackageInfo()) : that.getPackageInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses only packageInfo, which keeps it consistent with equals; a null value gives 31
    // * 1 + 0 = 31.
    result = 31 * result + (getPackageInfo() != null ? getPackageInfo().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TunnelDetailsFragmentArgs{"
        + "packageInfo=" + getPackageInfo()
        + "}";
  }

  /**
   * Mutable staging map for a new args object. Both constructors need a non-null PackageModel,
   * either directly or copied from an existing args instance, so build() always has the required
   * entry.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TunnelDetailsFragmentArgs original) {
      // The entries are copied, so editing the builder leaves original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(PackageModel packageInfo) {
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
    }


    public TunnelDetailsFragmentArgs build() {
      // Each call hands the map to a constructor that copies it, so one builder can produce
      // several independent args objects.
      TunnelDetailsFragmentArgs result = new TunnelDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setPackageInfo(PackageModel packageInfo) {
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public PackageModel getPackageInfo() {
      return (PackageModel) arguments.get("packageInfo");
    }
  }
}
