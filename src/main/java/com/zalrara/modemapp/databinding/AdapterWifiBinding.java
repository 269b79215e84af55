/*
 * Binds the adapter_wifi layout, a LinearLayout row holding a radio button, an icon and a name
 * label; bind checks rd, wifi_icon and wifi_name in that order and throws on the first one that is
 * absent.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class AdapterWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RadioButton rd;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final TextView wifiName;

  private AdapterWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull RadioButton rd, @NonNull ImageView wifiIcon, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.item = item;
    this.rd = rd;
    this.wifiIcon = wifiIcon;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params; it
    // is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is the root itself, not a looked-up child, so item and getRoot return the same view;
      // this cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing ID is checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.rd;
      RadioButton rd = ViewBindings.findChildViewById(rootView, id);
      if (rd == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      // Getting past this check means all three children exist, so every field passed below is
      // non-null.
      if (wifiName == null) {
        break missingId;
      }

      return new AdapterWifiBinding((LinearLayout) rootView, item, rd, wifiIcon, wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
