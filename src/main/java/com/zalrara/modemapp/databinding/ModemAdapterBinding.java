/*
 * Binds one modem_adapter row whose LinearLayout root also serves as the item field, plus three
 * TextViews named mac, modem_name and ssid. The inflate overloads create the row and pass it to
 * bind, which reads the root directly and looks up the three text views in order. Any text view
 * that is absent aborts with a NullPointerException carrying its resource name.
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

public final class ModemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView modemName;

  @NonNull
  public final TextView ssid;

  private ModemAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView mac, @NonNull TextView modemName, @NonNull TextView ssid) {
    this.rootView = rootView;
    this.item = item;
    this.mac = mac;
    this.modemName = modemName;
    this.ssid = ssid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modem_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts only after the tree exists, so a missing child surfaces here rather than
    // later when a field is read.
    return bind(root);
  }

  @NonNull
  public static ModemAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is the root view itself, taken by cast rather than by lookup, so item and getRoot()
      // return the same object. A root that is not a LinearLayout throws ClassCastException before
      // any child is checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.modem_name;
      TextView modemName = ViewBindings.findChildViewById(rootView, id);
      if (modemName == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      return new ModemAdapterBinding((LinearLayout) rootView, item, mac, modemName, ssid);
    }
    // Reached only by a break, when id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
