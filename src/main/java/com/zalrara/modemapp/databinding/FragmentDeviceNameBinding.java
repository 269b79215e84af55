/*
 * Wraps an inflated fragment_device_name view tree with typed references to its LinearLayout root
 * and seven children, among them the deviceName text input, the progressbar and several
 * LinearLayouts. inflate produces the tree and forwards it to bind. bind checks the children one
 * at a time and builds the instance only after all seven are found. No field is reassigned after
 * construction.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout deletebtn;

  @NonNull
  public final TextInputEditText deviceName;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout okbtn;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout view2;

  private FragmentDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout deletebtn, @NonNull TextInputEditText deviceName,
      @NonNull LinearLayout edit, @NonNull LinearLayout okbtn, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deletebtn = deletebtn;
    this.deviceName = deviceName;
    this.edit = edit;
    this.okbtn = okbtn;
    this.progressbar = progressbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new root, when
    // it attaches, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_device_name, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: back_btn, deletebtn, device_name, edit, okbtn, progressbar,
    // view2. The first lookup that returns null stops the block, with id still set to that child.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      LinearLayout deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextInputEditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.okbtn;
      LinearLayout okbtn = ViewBindings.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type.
      return new FragmentDeviceNameBinding((LinearLayout) rootView, backBtn, deletebtn, deviceName,
          edit, okbtn, progressbar, view2);
    }
    // Example: if back_btn and deletebtn are found but device_name is not, id equals
    // R.id.device_name here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
