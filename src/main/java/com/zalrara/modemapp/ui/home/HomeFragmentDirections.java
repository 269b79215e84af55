/*
 * Builds the navigation actions leaving the home and shop destinations. Actions without arguments
 * are returned as ActionOnlyNavDirections. The three that carry a model each get their own
 * NavDirections class, which stores the argument in a map under its name and rejects null both in
 * the constructor and in every setter. The argument becomes a Bundle only when getArguments is
 * called. Because the model class is tested for Parcelable or Serializable at that point, a type
 * implementing neither fails inside getArguments rather than when the action is built.
 */
package com.zalrara.modemapp.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;
import com.zalrara.modemapp.data.local.PackageModel;
import com.zalrara.modemapp.data.remote.PackagesModems;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Returns a new action object on each call; the constructor checks packageInfo, so null throws
   * IllegalArgumentException despite the annotation.
   */
  @NonNull
  public static ActionNavigationHomeToPackageDetailsFragment actionNavigationHomeToPackageDetailsFragment(
      @NonNull PackageModel packageInfo) {
    return new ActionNavigationHomeToPackageDetailsFragment(packageInfo);
  }

  @NonNull
  public static NavDirections actionNavigationShopToVPNFragment() {
    // The VPN action carries no arguments, so a bare action id is enough.
    return new ActionOnlyNavDirections(R.id.action_navigation_shop_to_VPNFragment);
  }

  /**
   * Wraps the PackagesModems value in its own directions class; null is rejected the same way as
   * for the package-details action.
   */
  @NonNull
  public static ActionNavigationShopToPackageFragment actionNavigationShopToPackageFragment(
      @NonNull PackagesModems packages) {
    return new ActionNavigationShopToPackageFragment(packages);
  }

  /**
   * Takes the same PackageModel argument as the package-details action but yields a distinct class
   * with its own action id.
   */
  @NonNull
  public static ActionNavigationHomeToTunnelDetailsFragment actionNavigationHomeToTunnelDetailsFragment(
      @NonNull PackageModel packageInfo) {
    return new ActionNavigationHomeToTunnelDetailsFragment(packageInfo);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    // Delegates to MobileNavigationDirections rather than defining a login action here.
    return MobileNavigationDirections.moveToLoginFragment();
  }

  /**
   * Carries one required packageInfo argument. Its action id is fixed, so two instances differ
   * only by the model they hold.
   */
  public static class ActionNavigationHomeToPackageDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value; getArguments, equals and the getter all read the
     * "packageInfo" key, so renaming it means changing every literal together.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationHomeToPackageDetailsFragment(@NonNull PackageModel packageInfo) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a null from
      // reaching this constructor.
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
    }

    /**
     * Replaces the stored model and returns this, so calls can be chained on the object the
     * factory method returned.
     */
    @NonNull
    public ActionNavigationHomeToPackageDetailsFragment setPackageInfo(
        @NonNull PackageModel packageInfo) {
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so a later setter call shows up the next time
      // arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("packageInfo")) {
        PackageModel packageInfo = (PackageModel) arguments.get("packageInfo");
        // The test is on the declared PackageModel class, not the stored instance. If it
        // implements Parcelable, every value goes to putParcelable; otherwise Serializable is
        // tried; a type with neither throws here, not at construction. A null value also takes the
        // first branch, where Parcelable.class.cast(null) yields null.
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

    @NonNull
    public PackageModel getPackageInfo() {
      // Unchecked cast from the raw map; not null after construction, since the constructor and
      // setter both refuse null.
      return (PackageModel) arguments.get("packageInfo");
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_packageDetailsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass rather than instanceof, so this action never equals a tunnel-details action, even
      // when both hold the same packageInfo.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationHomeToPackageDetailsFragment that = (ActionNavigationHomeToPackageDetailsFragment) object;
      // Key presence is compared first; otherwise the null-tolerant value check below would treat
      // a missing key and a null value alike.
      if (arguments.containsKey("packageInfo") != that.arguments.containsKey("packageInfo")) {
        return false;
      }
      if (getPackageInfo() != null ? !getPackageInfo().equals(that.getPackageInfo()) : that.getPackageInfo() != null) {
        return false;
      }
      // The action id is a per-class constant, so once the classes match this check cannot fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the model hash and action id with multiplier 31. For a model hash of 5 and an action
      // id of 7, result goes from 1 to 31*1+5 = 36, then to 31*36+7 = 1123.
      result = 31 * result + (getPackageInfo() != null ? getPackageInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and the model's own toString; a model without an override prints as
      // its class name and hash.
      return "ActionNavigationHomeToPackageDetailsFragment(actionId=" + getActionId() + "){"
          + "packageInfo=" + getPackageInfo()
          + "}";
    }
  }

  /**
   * Same structure as the package-details action, but keyed by "packages" and holding a
   * PackagesModems value instead of a PackageModel.
   */
  public static class ActionNavigationShopToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationShopToPackageFragment(@NonNull PackagesModems packages) {
      if (packages == null) {
        throw new IllegalArgumentException("Argument \"packages\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packages", packages);
    }

    /**
     * Chainable setter; like the constructor, it rejects null, so getPackages does not return null
     * afterwards.
     */
    @NonNull
    public ActionNavigationShopToPackageFragment setPackages(@NonNull PackagesModems packages) {
      if (packages == null) {
        throw new IllegalArgumentException("Argument \"packages\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packages", packages);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("packages")) {
        PackagesModems packages = (PackagesModems) arguments.get("packages");
        // PackagesModems is tested by class, so every instance takes the same branch,
        // putParcelable or putSerializable; the exception is reached only if the class implements
        // neither interface.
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

    @NonNull
    public PackagesModems getPackages() {
      return (PackagesModems) arguments.get("packages");
    }

    @Override
    public int getActionId() {
      // A distinct id from the home actions; equals below compares it after the packages value.
      return R.id.action_navigation_shop_to_packageFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationShopToPackageFragment that = (ActionNavigationShopToPackageFragment) object;
      if (arguments.containsKey("packages") != that.arguments.containsKey("packages")) {
        return false;
      }
      if (getPackages() != null ? !getPackages().equals(that.getPackages()) : that.getPackages() != null) {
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
      // Same 31-based mix as the package-details action; two shop actions holding equal packages
      // get equal hashes because the action id is the same constant.
      result = 31 * result + (getPackages() != null ? getPackages().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShopToPackageFragment(actionId=" + getActionId() + "){"
          + "packages=" + getPackages()
          + "}";
    }
  }

  /**
   * Mirrors the package-details action field for field, differing only in class and action id, so
   * the same PackageModel can be sent to either destination.
   */
  public static class ActionNavigationHomeToTunnelDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationHomeToTunnelDetailsFragment(@NonNull PackageModel packageInfo) {
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
    }

    @NonNull
    public ActionNavigationHomeToTunnelDetailsFragment setPackageInfo(
        @NonNull PackageModel packageInfo) {
      if (packageInfo == null) {
        throw new IllegalArgumentException("Argument \"packageInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageInfo", packageInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("packageInfo")) {
        PackageModel packageInfo = (PackageModel) arguments.get("packageInfo");
        // Same declared-class test as the package-details action, and the Bundle key stays
        // "packageInfo" as well.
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

    @NonNull
    public PackageModel getPackageInfo() {
      return (PackageModel) arguments.get("packageInfo");
    }

    @Override
    public int getActionId() {
      // Apart from the class itself, the only value that distinguishes this action from the
      // package-details one.
      return R.id.action_navigation_home_to_tunnelDetailsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class check keeps this action unequal to a package-details action carrying the
      // same model.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationHomeToTunnelDetailsFragment that = (ActionNavigationHomeToTunnelDetailsFragment) object;
      if (arguments.containsKey("packageInfo") != that.arguments.containsKey("packageInfo")) {
        return false;
      }
      if (getPackageInfo() != null ? !getPackageInfo().equals(that.getPackageInfo()) : that.getPackageInfo() != null) {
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
      // With equal models, this hash differs from the package-details action's hash only through
      // the action id term.
      result = 31 * result + (getPackageInfo() != null ? getPackageInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToTunnelDetailsFragment(actionId=" + getActionId() + "){"
          + "packageInfo=" + getPackageInfo()
          + "}";
    }
  }
}
