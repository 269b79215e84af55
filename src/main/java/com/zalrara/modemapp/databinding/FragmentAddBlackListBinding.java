/*
 * Binds the fragment_add_black_list layout to a RelativeLayout root and six required children: a
 * LinearLayout, an ImageView, a TextView, two TextInputEditText fields and a ProgressBar. Both
 * inflate overloads hand the inflated root to bind, which looks up the six in a fixed order and
 * throws with the resource name of the first one missing. Only a complete lookup reaches the
 * private constructor, so every public field of a returned binding is non-null and stays tied to
 * that one view tree.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deviceList;

  @NonNull
  public final TextInputEditText mac;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentAddBlackListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout add,
      @NonNull ImageView backBtn, @NonNull TextView deviceList, @NonNull TextInputEditText mac,
      @NonNull TextInputEditText name, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.deviceList = deviceList;
    this.mac = mac;
    this.name = name;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done below so bind sees the inflated
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_add_black_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBlackListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the view that was not found.
    int id;
    // Lookups run as add, back_btn, device_list, mac, name, progressbar; the first null breaks to
    // the throw and the rest are skipped.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.device_list;
      TextView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.mac;
      TextInputEditText mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Last lookup, so progressbar is reported only when the other five were all found.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new FragmentAddBlackListBinding((RelativeLayout) rootView, add, backBtn, deviceList,
          mac, name, progressbar);
    }
    // Example: if both device_list and name are missing, id is R.id.device_list when the block is
    // left, name is never looked up, and the message ends with a resource name such as
    // com.zalrara.modemapp:id/device_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
