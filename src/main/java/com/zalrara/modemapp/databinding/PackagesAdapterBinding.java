/*
 * Binds one packages_adapter entry: a LinearLayout root holding name, description and vpn_price
 * TextViews and a learn_morebtn Button. The inflate overloads create the entry and pass it to
 * bind, which resolves the four children in that fixed order. bind returns the holder only when
 * every lookup succeeds and otherwise throws a NullPointerException that names the missing ID.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class PackagesAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button learnMorebtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView vpnPrice;

  private PackagesAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull Button learnMorebtn, @NonNull TextView name, @NonNull TextView vpnPrice) {
    this.rootView = rootView;
    this.description = description;
    this.learnMorebtn = learnMorebtn;
    this.name = name;
    this.vpnPrice = vpnPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackagesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the root receives parent's layout parameters but stays detached unless
    // the next step adds it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.packages_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagesAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, leaving id set to that view's ID. For
    // example, if description and learn_morebtn are found but name is not, the message names name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.learn_morebtn;
      Button learnMorebtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMorebtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vpn_price;
      TextView vpnPrice = ViewBindings.findChildViewById(rootView, id);
      if (vpnPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new PackagesAdapterBinding((LinearLayout) rootView, description, learnMorebtn, name,
          vpnPrice);
    }
    // Translates the integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
