/*
 * Builds the navigation actions that leave the email login screen, ready to hand to a
 * NavController. The action to the phone login carries no arguments, so it is a plain
 * ActionOnlyNavDirections. The action to the code screen carries a code string, an info string and
 * an isPhone flag. These are kept in a private map that the constructor and setters fill, and
 * getArguments() copies them into a Bundle under the keys "code", "info" and "isPhone". equals and
 * hashCode cover both the argument values and the action id.
 */
package com.zalrara.modemapp.ui.Login;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

import java.util.HashMap;

public class EmailLoginFragmentDirections {
  /**
   * Only static factories are offered, so no instance is ever made.
   */
  private EmailLoginFragmentDirections() {
  }

  /**
   * No arguments travel with this action; the resource id alone picks the destination.
   */
  public static NavDirections actionEmailLoginFragmentToPhoneLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_phoneLoginFragment);
  }

  /**
   * A null code or info makes the constructor throw IllegalArgumentException here, at the call
   * site, not later during navigation; the result can still be changed through its setters before
   * navigating.
   */
  public static ActionEmailLoginFragmentToCodeFragment actionEmailLoginFragmentToCodeFragment(
      String code, String info, boolean isPhone) {
    return new ActionEmailLoginFragmentToCodeFragment(code, info, isPhone);
  }

  public static class ActionEmailLoginFragmentToCodeFragment implements NavDirections {
    /**
     * Raw map keyed by argument name: String values for code and info, a boxed Boolean for
     * isPhone, which is why every getter casts.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEmailLoginFragmentToCodeFragment(String code, String info,
        boolean isPhone) {
      // Each null check runs before its put, so a rejected argument stops construction and the
      // half-filled object is never returned.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (info == null) {
        throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("info", info);
      // The primitive is autoboxed into the map and cannot be null, so it needs no check.
      this.arguments.put("isPhone", isPhone);
    }

    @SuppressWarnings("unchecked")
    public ActionEmailLoginFragmentToCodeFragment setCode(String code) {
      // Setters keep the constructor's rule that the map never holds a null code or info, and each
      // returns this so calls can be chained.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEmailLoginFragmentToCodeFragment setInfo(String info) {
      if (info == null) {
        throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("info", info);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEmailLoginFragmentToCodeFragment setIsPhone(boolean isPhone) {
      this.arguments.put("isPhone", isPhone);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on every call, so later setter calls do not alter a Bundle already
      // handed out.
      Bundle __result = new Bundle();
      // The constructor always stores all three keys, so in practice none of these presence checks
      // skips its copy.
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      if (arguments.containsKey("info")) {
        String info = (String) arguments.get("info");
        __result.putString("info", info);
      }
      if (arguments.containsKey("isPhone")) {
        // Unboxing cast; the value was stored as a Boolean by the constructor or setIsPhone.
        boolean isPhone = (boolean) arguments.get("isPhone");
        __result.putBoolean("isPhone", isPhone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_emailLoginFragment_to_codeFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    public String getInfo() {
      return (String) arguments.get("info");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPhone() {
      // Unboxes straight from the map; this would throw NullPointerException if the key were
      // absent, which the constructor rules out.
      return (boolean) arguments.get("isPhone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEmailLoginFragmentToCodeFragment that = (ActionEmailLoginFragmentToCodeFragment) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // Null-safe comparison: equal when both codes are null or both are equal by String.equals.
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (arguments.containsKey("info") != that.arguments.containsKey("info")) {
        return false;
      }
      if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
        return false;
      }
      if (arguments.containsKey("isPhone") != that.arguments.containsKey("isPhone")) {
        return false;
      }
      if (getIsPhone() != that.getIsPhone()) {
        return false;
      }
      // The action id is compared as well, although every instance of this class returns the same
      // resource id.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual multiply-by-31 scheme over the same fields that equals compares, so equal
      // objects hash alike, with isPhone counted as 1 or 0. For example, with code and info null
      // and isPhone true, result goes 1 → 31 → 961 → 29792, and then 923552 plus the action id.
      int result = 1;
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
      result = 31 * result + (getIsPhone() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text form showing the action id and all three arguments, for logs.
      return "ActionEmailLoginFragmentToCodeFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", info=" + getInfo()
          + ", isPhone=" + getIsPhone()
          + "}";
    }
  }
}
