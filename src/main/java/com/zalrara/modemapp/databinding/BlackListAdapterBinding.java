/*
 * Binds the black_list_adapter layout, a LinearLayout row with TextViews mac and name; bind
 * requires both and exposes the root as item as well as through getRoot.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class BlackListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView name;

  private BlackListAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView mac, @NonNull TextView name) {
    this.rootView = rootView;
    this.item = item;
    this.mac = mac;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item comes from casting the root, not from an ID lookup, so it needs no null check and is
      // the same object getRoot returns.
      LinearLayout item = (LinearLayout) rootView;

      // mac is checked before name, so if both are missing the exception names mac; id tracks the
      // lookup in progress for that message.
      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BlackListAdapterBinding((LinearLayout) rootView, item, mac, name);
    }
    // Resolving the ID to its resource name makes the message show the layout ID's name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
