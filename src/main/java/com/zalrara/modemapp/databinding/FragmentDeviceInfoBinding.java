/*
 * Binds the fragment_device_info layout: the RelativeLayout root, an ImageView, a ProgressBar and
 * eight TextViews, held as public final fields. inflate builds the tree and calls bind, which
 * checks the ten ids in field order. bind constructs the binding only when all are present, and
 * otherwise throws for the first missing one. Views are reached afterwards through these fields
 * and getRoot.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView firmware;

  @NonNull
  public final TextView imei;

  @NonNull
  public final TextView lock;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView modelNumber;

  @NonNull
  public final TextView network;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView serial;

  /**
   * Private and check-free: every argument comes from bind, which has already rejected nulls, so
   * each field is non-null for the life of the object.
   */
  private FragmentDeviceInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView firmware, @NonNull TextView imei, @NonNull TextView lock,
      @NonNull TextView mac, @NonNull TextView model, @NonNull TextView modelNumber,
      @NonNull TextView network, @NonNull ProgressBar progressBar1, @NonNull TextView serial) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.firmware = firmware;
    this.imei = imei;
    this.lock = lock;
    this.mac = mac;
    this.model = model;
    this.modelNumber = modelNumber;
    this.network = network;
    this.progressBar1 = progressBar1;
    this.serial = serial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, when given, is used only for layout
    // params, and attachment happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.firmware;
      TextView firmware = ViewBindings.findChildViewById(rootView, id);
      if (firmware == null) {
        break missingId;
      }

      id = R.id.imei;
      TextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.lock;
      TextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // mac is read as a TextView here, while the device details binding reads the same id as a
      // TextInputEditText; each lookup runs only within its own layout's tree.
      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.model_number;
      TextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.network;
      TextView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // Built only after all ten checks pass; the cast requires the root to be a RelativeLayout.
      return new FragmentDeviceInfoBinding((RelativeLayout) rootView, backBtn, firmware, imei, lock,
          mac, model, modelNumber, network, progressBar1, serial);
    }
    // id still holds the failed lookup, for example R.id.serial if only serial was absent, giving
    // a message ending in id/serial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
