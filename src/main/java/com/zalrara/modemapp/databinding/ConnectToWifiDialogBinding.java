/*
 * Wraps an inflated connect_to_wifi_dialog view tree, keeping typed references to its LinearLayout
 * root and its select and title children. inflate builds the tree and passes it to bind, and bind
 * can also be called on a tree inflated elsewhere. Instances come only from bind, after every
 * required child has been found.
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

public final class ConnectToWifiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final TextView title;

  private ConnectToWifiDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout select,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectToWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectToWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches, and bind needs the new root. The parent is still passed so the root
    // gets matching layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.connect_to_wifi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectToWifiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConnectToWifiDialogBinding((LinearLayout) rootView, select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup returned null. For example, with select present and title
    // absent, id is R.id.title and the message names the title resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
