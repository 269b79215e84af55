/*
 * Holds the three navigation arguments of the code screen (code, info and isPhone) in an untyped
 * map keyed by their argument names. Instances come from a Bundle or SavedStateHandle through the
 * static readers, which require all three keys and non-null strings, or from the Builder. toBundle
 * and toSavedStateHandle write the values back under the same keys. Equality and hashing compare
 * key presence and values.
 */
package com.zalrara.modemapp.ui.Login;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CodeFragmentArgs implements NavArgs {
  /**
   * Filled only by the readers, the Builder or a copied map, always with Strings for code and info
   * and a Boolean for isPhone. The getters' casts rely on this.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CodeFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later Builder changes do not affect an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CodeFragmentArgs fromBundle(Bundle bundle) {
    CodeFragmentArgs __result = new CodeFragmentArgs();
    // The class loader is set before any read, so values are unparceled with the app's classes.
    bundle.setClassLoader(CodeFragmentArgs.class.getClassLoader());
    // Every argument is required. A missing key or a null string throws IllegalArgumentException,
    // and checks run in the order code, info, isPhone, stopping at the first failure.
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("info")) {
      String info;
      info = bundle.getString("info");
      if (info == null) {
        throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("info", info);
    } else {
      throw new IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isPhone")) {
      boolean isPhone;
      // getBoolean falls back to false for a value of another type, but the key itself must be
      // present.
      isPhone = bundle.getBoolean("isPhone");
      __result.arguments.put("isPhone", isPhone);
    } else {
      throw new IllegalArgumentException("Required argument \"isPhone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CodeFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CodeFragmentArgs __result = new CodeFragmentArgs();
    // Same checks and order as fromBundle, read from saved state instead.
    if (savedStateHandle.contains("code")) {
      String code;
      code = savedStateHandle.get("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("info")) {
      String info;
      info = savedStateHandle.get("info");
      if (info == null) {
        throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("info", info);
    } else {
      throw new IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isPhone")) {
      boolean isPhone;
      // Unboxing: a null stored under isPhone throws NullPointerException here rather than
      // IllegalArgumentException.
      isPhone = savedStateHandle.get("isPhone");
      __result.arguments.put("isPhone", isPhone);
    } else {
      throw new IllegalArgumentException("Required argument \"isPhone\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    // Unboxing cast. Each way of creating an instance stores isPhone, so the value is never null
    // here.
    return (boolean) arguments.get("isPhone");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present are written. Because every instance holds all three keys, the result
    // passes fromBundle's checks.
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __result.putString("code", code);
    }
    if (arguments.containsKey("info")) {
      String info = (String) arguments.get("info");
      __result.putString("info", info);
    }
    if (arguments.containsKey("isPhone")) {
      boolean isPhone = (boolean) arguments.get("isPhone");
      __result.putBoolean("isPhone", isPhone);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle with the same keys, so fromSavedStateHandle can read the result back.
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __result.set("code", code);
    }
    if (arguments.containsKey("info")) {
      String info = (String) arguments.get("info");
      __result.set("info", info);
    }
    if (arguments.containsKey("isPhone")) {
      boolean isPhone = (boolean) arguments.get("isPhone");
      __result.set("isPhone", isPhone);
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
    CodeFragmentArgs that = (CodeFragmentArgs) object;
    // Key presence is compared before each value, so an absent key never equals a present one.
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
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
    // Primitive comparison after unboxing both sides.
    if (getIsPhone() != that.getIsPhone()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash. Example: code "a", info "b", isPhone true gives 31*1+97 = 128,
    // then 31*128+98 = 4066, then 31*4066+1 = 126047.
    int result = 1;
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
    result = 31 * result + (getIsPhone() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CodeFragmentArgs{"
        + "code=" + getCode()
        + ", info=" + getInfo()
        + ", isPhone=" + getIsPhone()
        + "}";
  }

  /**
   * Mutable staging area. Setters reject null strings and return this for chaining, and build
   * hands the map to a constructor that copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CodeFragmentArgs original) {
      // Copies the original's map, so edits through the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String code, String info, boolean isPhone) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (info == null) {
        throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("info", info);
      this.arguments.put("isPhone", isPhone);
    }

    public CodeFragmentArgs build() {
      CodeFragmentArgs result = new CodeFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setCode(String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setInfo(String info) {
      if (info == null) {
        throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("info", info);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setIsPhone(boolean isPhone) {
      this.arguments.put("isPhone", isPhone);
      return this;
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
      // Never unboxes null, because both constructors put isPhone into the map.
      return (boolean) arguments.get("isPhone");
    }
  }
}
