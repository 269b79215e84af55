/*
 * Binds one package_adapter row. Its LinearLayout root doubles as the item field and holds two
 * ImageViews, two TextViews and a SwitchMaterial. The inflate overloads create the row and pass it
 * to bind, which takes the root by cast and then looks up the five children in order. It returns a
 * holder only when all five are present and otherwise throws a NullPointerException naming the
 * first absent ID.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * All views are fixed at construction. item and the value from getRoot are the same object.
 */
public final class PackageAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final ImageView packageMoreIc;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packageType;

  @NonNull
  public final SwitchMaterial simpleSwitch;

  private PackageAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView packageIcon, @NonNull ImageView packageMoreIc,
      @NonNull TextView packageName, @NonNull TextView packageType,
      @NonNull SwitchMaterial simpleSwitch) {
    this.rootView = rootView;
    this.item = item;
    this.packageIcon = packageIcon;
    this.packageMoreIc = packageMoreIc;
    this.packageName = packageName;
    this.packageType = packageType;
    this.simpleSwitch = simpleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout parameters here. It must be non-null if attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.package_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row root is bound as item directly rather than searched for, so item needs no null
      // check. A non-LinearLayout root throws ClassCastException here.
      LinearLayout item = (LinearLayout) rootView;

      // Lookups run in declaration order, which decides which ID is reported. For example, a row
      // missing both package_name and simpleSwitch reports package_name.
      id = R.id.package_icon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.package_more_ic;
      ImageView packageMoreIc = ViewBindings.findChildViewById(rootView, id);
      if (packageMoreIc == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.package_type;
      TextView packageType = ViewBindings.findChildViewById(rootView, id);
      if (packageType == null) {
        break missingId;
      }

      id = R.id.simpleSwitch;
      // The result is assigned as SwitchMaterial, so a view with this ID of another class throws
      // ClassCastException.
      SwitchMaterial simpleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (simpleSwitch == null) {
        break missingId;
      }

      return new PackageAdapterBinding((LinearLayout) rootView, item, packageIcon, packageMoreIc,
          packageName, packageType, simpleSwitch);
    }
    // Only the path that follows a break reaches here, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
