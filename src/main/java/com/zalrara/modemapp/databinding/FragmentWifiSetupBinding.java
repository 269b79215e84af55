/*
 * Wraps the fragment_wifi_setup layout so callers reach its seven required child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind checks each child in a fixed order, casts the root to
 * RelativeLayout and builds the holder, and it can also be called directly on a tree that is
 * already inflated. A missing child stops construction with a NullPointerException that names its
 * ID, so any holder that exists has every field set.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, and the fields never change after
 * that.
 */
public final class FragmentWifiSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputLayout inputLayoutEventName;

  @NonNull
  public final TextInputLayout inputLayoutEventName2;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final TextInputEditText ssid;

  private FragmentWifiSetupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextInputLayout inputLayoutEventName,
      @NonNull TextInputLayout inputLayoutEventName2, @NonNull Spinner mySpinner,
      @NonNull TextInputEditText pass, @NonNull LinearLayout select,
      @NonNull TextInputEditText ssid) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inputLayoutEventName = inputLayoutEventName;
    this.inputLayoutEventName2 = inputLayoutEventName2;
    this.mySpinner = mySpinner;
    this.pass = pass;
    this.select = select;
    this.ssid = ssid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for parent
    // while the attach is done separately. parent must be non-null whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_wifi_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSetupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so after a break it still holds the ID that was not
    // found. For example, if back_btn and input_layout_event_name are present but
    // input_layout_event_name2 is absent, the message names input_layout_event_name2.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name;
      TextInputLayout inputLayoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name2;
      TextInputLayout inputLayoutEventName2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName2 == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.pass;
      TextInputEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextInputEditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentWifiSetupBinding((RelativeLayout) rootView, backBtn, inputLayoutEventName,
          inputLayoutEventName2, mySpinner, pass, select, ssid);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
