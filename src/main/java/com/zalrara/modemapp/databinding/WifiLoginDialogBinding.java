/*
 * Gives typed access to the wifi_login_dialog layout: a LinearLayout root holding a confirm
 * Button, a TextInputLayout, a TextInputEditText called pass and an ssid TextView. Both inflate
 * overloads finish in bind. bind resolves the four children in a fixed order and throws at the
 * first missing one, so every public field is non-null once a holder exists.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WifiLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout inputLayoutEventName;

  /**
   * A Material TextInputEditText, so text is read through its Editable getText rather than a plain
   * String.
   */
  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final TextView ssid;

  private WifiLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull TextInputLayout inputLayoutEventName, @NonNull TextInputEditText pass,
      @NonNull TextView ssid) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputLayoutEventName = inputLayoutEventName;
    this.pass = pass;
    this.ssid = ssid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; the addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wifi_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first missing view in the
    // order confirm_button, input_layout_event_name, pass, ssid. For example, if only pass is
    // absent, the first two are found and the exception names pass, with ssid never checked.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name;
      TextInputLayout inputLayoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName == null) {
        break missingId;
      }

      id = R.id.pass;
      TextInputEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // rather than a missing-view error.
      return new WifiLoginDialogBinding((LinearLayout) rootView, confirmButton,
          inputLayoutEventName, pass, ssid);
    }
    // Turns the numeric id into its package-qualified resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
