/*
 * Carries the required "packages" argument, a PackagesModems, for the package screen. fromBundle
 * and fromSavedStateHandle rebuild it from saved or navigation state. Builder creates it from
 * scratch or from an existing instance. Every one of these paths stores a non-null PackagesModems
 * or throws, so getPackages returns a value. toBundle and toSavedStateHandle serialise it as
 * Parcelable first and Serializable second, and equals and hashCode look only at that value.
 */
package com.zalrara.modemapp.ui.packages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrara.modemapp.data.remote.PackagesModems;

import java.io.Serializable;
import java.util.HashMap;

public class PackageFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; "packages" is its only key.
   */
  private final HashMap arguments = new HashMap();

  private PackageFragmentArgs() {
  }

  /**
   * putAll copies the builder's map, so later builder changes do not reach this instance.
   */
  private PackageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PackageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PackageFragmentArgs __result = new PackageFragmentArgs();
    // Setting the class loader lets the Bundle find app classes like PackagesModems when it
    // unparcels the stored entry.
    bundle.setClassLoader(PackageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("packages")) {
      // Checked before reading, so an unsupported PackagesModems type throws
      // UnsupportedOperationException as soon as the key exists.
      if (!Parcelable.class.isAssignableFrom(PackagesModems.class) && !Serializable.class.isAssignableFrom(PackagesModems.class)) {
        throw new UnsupportedOperationException(PackagesModems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PackagesModems packages = (PackagesModems) bundle.get("packages");
      // A key that exists but maps to null throws here, separately from the missing-key case
      // below.
      if (packages == null) {
        throw new IllegalArgumentException("Argument \"packages\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packages", packages);
    } else {
      throw new IllegalArgumentException("Required argument \"packages\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PackageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PackageFragmentArgs __result = new PackageFragmentArgs();
    // SavedStateHandle hands back the object itself, so only presence, null and the cast are
    // checked.
    if (savedStateHandle.contains("packages")) {
      PackagesModems packages = (PackagesModems) savedStateHandle.get("packages");
      if (packages == null) {
        throw new IllegalArgumentException("Argument \"packages\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packages", packages);
    } else {
      throw new IllegalArgumentException("Required argument \"packages\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PackagesModems getPackages() {
    return (PackagesModems) arguments.get("packages");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("packages")) {
      PackagesModems packages = (PackagesModems) arguments.get("packages");
      // A type implementing both interfaces goes through putParcelable, because Parcelable is
      // checked first.
      if (Parcelable.class.isAssignableFrom(PackagesModems.class) || packages == null) {
        __result.putParcelable("packages", Parcelable.class.cast(packages));
      } else if (Serializable.class.isAssignableFrom(PackagesModems.class)) {
        __result.putSerializable("packages", Serializable.class.cast(packages));
      } else {
        throw new UnsupportedOperationException(PackagesModems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("packages")) {
      PackagesModems packages = (PackagesModems) arguments.get("packages");
      if (Parcelable.class.isAssignableFrom(PackagesModems.class) || packages == null) {
        __result.set("packages", Parcelable.class.cast(packages));
      } else if (Serializable.class.isAssignableFrom(PackagesModems.class)) {
        __result.set("packages", Serializable.class.cast(packages));
      } else {
        throw new UnsupportedOperationException(PackagesModems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PackageFragmentArgs that = (PackageFragmentArgs) object;
    if (arguments.containsKey("packages") != that.arguments.containsKey("packages")) {
      return false;
    }
    if (getPackages() != null ? !getPackages().equals(that.getPackages()) : that.getPackages() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a PackagesModems hashing to 10 gives 31*1+10 = 41.
    result = 31 * result + (getPackages() != null ? getPackages().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PackageFragmentArgs{"
        + "packages=" + getPackages()
        + "}";
  }

  /**
   * Builds instances in its own map. Each build call copies that map into a new
   * PackageFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PackageFragmentArgs original) {
      // Starts from a copy of the original's entries, so edits here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PackagesModems packages) {
      if (packages == null) {
        throw new IllegalArgumentException("Argument \"packages\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packages", packages);
    }

    @NonNull
    public PackageFragmentArgs build() {
      PackageFragmentArgs result = new PackageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPackages(@NonNull PackagesModems packages) {
      // Repeats the constructor's null guard, so no built instance can hold a null packages value.
      if (packages == null) {
        throw new IllegalArgumentException("Argument \"packages\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packages", packages);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PackagesModems getPackages() {
      return (PackagesModems) arguments.get("packages");
    }
  }
}
