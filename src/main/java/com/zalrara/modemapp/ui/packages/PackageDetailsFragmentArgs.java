/*
 * Carries the one required argument of the package details screen, a PackageModel under
 * "packageInfo". Readers build instances with fromBundle or fromSavedStateHandle, and writers use
 * Builder. Each path stores a non-null PackageModel or throws, so getPackageInfo on a finished
 * instance returns a value. toBundle and toSavedStateHandle write it out as Parcelable if
 * PackageModel implements that, otherwise as Serializable. Equality and hashing depend only on
 * that value.
 */
package com.zalrara.modemapp.ui.packages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrara.modemapp.data.local.PackageModel;

import java.io.Serializable;
import java.util.HashMap;

public class PackageDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "packageInfo".
   */
  private final HashMap arguments = new HashMap();

  private PackageDetailsFragmentArgs() {
  }

  /**
   * Copies the incoming map, so a Builder that keeps changing its own map after build does not
   * alter this instance.
   */
  private PackageDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PackageDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PackageDetailsFragmentArgs __result = new PackageDetailsFragmentArgs();
    // The Bundle needs this class loader to instantiate app classes such as PackageModel when it
    // unparcels the value.
    bundle.setClassLoader(PackageDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("packageInfo")) {
      // The type check runs before the value is read, so an unsupported PackageModel fails with
      // UnsupportedOperationException even when the key is present.
      if (!Parcelable.class.isAssignableFrom(PackageModel.class) && !Serializable.class.isAssignableFrom(PackageModel.class)) {
        throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PackageModel packageInfo = (PackageModel) bundle.get("packageInfo");
      // A present key holding null is rejected apart from a missing key. Both throw
      // IllegalArgumentException, with different messages.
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
  @NonNull
  public static PackageDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PackageDetailsFragmentArgs __result = new PackageDetailsFragmentArgs();
    // No class loader or type check is needed here: SavedStateHandle returns the stored object,
    // and the cast alone enforces the type.
    if (savedStateHandle.contains("packageInfo")) {
      PackageModel packageInfo = (PackageModel) savedStateHandle.get("packageInfo");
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
  @NonNull
  public PackageModel getPackageInfo() {
    return (PackageModel) arguments.get("packageInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("packageInfo")) {
      PackageModel packageInfo = (PackageModel) arguments.get("packageInfo");
      // Parcelable is tried first, so a type implementing both interfaces is written as
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(PackageModel.class) || packageInfo == null) {
        __result.putParcelable("packageInfo", Parcelable.class.cast(packageInfo));
      } else if (Serializable.class.isAssignableFrom(PackageModel.class)) {
        __result.putSerializable("packageInfo", Serializable.class.cast(packageInfo));
      } else {
        throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("packageInfo")) {
      PackageModel packageInfo = (PackageModel) arguments.get("packageInfo");
      if (Parcelable.class.isAssignableFrom(PackageModel.class) || packageInfo == null) {
        __result.set("packageInfo", Parcelable.class.cast(packageInfo));
      } else if (Serializable.class.isAssignableFrom(PackageModel.class)) {
        __result.set("packageInfo", Serializable.class.cast(packageInfo));
      } else {
        throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PackageDetailsFragmentArgs that = (PackageDetailsFragmentArgs) object;
    if (arguments.containsKey("packageInfo") != that.arguments.containsKey("packageInfo")) {
      return false;
    }
    if (getPackageInfo() != null ? !getPackageInfo().equals(that.getPackageInfo()) : that.getPackageInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a PackageModel whose hashCode is 5 gives 31*1+5 = 36.
    result = 31 * result + (getPackageInfo() != null ? getPackageInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PackageDetailsFragmentArgs{"
        + "packageInfo=" + getPackageInfo()
        + "}";
  }

  /**
   * Keeps its own map. build copies that map, so one builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PackageDetailsFragmentArgs original) {
      // Copies the original's entries, so setPackageInfo on this builder leaves the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PackageModel packageInfo) {
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
    }

    @NonNull
    public PackageDetailsFragmentArgs build() {
      PackageDetailsFragmentArgs result = new PackageDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPackageInfo(@NonNull PackageModel packageInfo) {
      // The same null guard as the constructor, which keeps every built instance holding a
      // non-null PackageModel.
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PackageModel getPackageInfo() {
      return (PackageModel) arguments.get("packageInfo");
    }
  }
}
