/*
 * Binds the fragment_wifi_edit_setup layout, rooted at a RelativeLayout, to eleven final view
 * references. Callers either use one of the two inflate methods or hand an existing root to bind,
 * and both routes end in bind. bind must find every listed ID among the root's descendants before
 * the private constructor runs. A single absent view aborts the whole binding with an exception
 * that names it, so no partly filled instance can exist.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWifiEditSetupBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, which matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout deletebtn;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final TextInputLayout inputLayoutEventName;

  @NonNull
  public final TextInputLayout inputLayoutEventName2;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final LinearLayout okbtn;

  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextInputEditText ssid;

  @NonNull
  public final LinearLayout view2;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private FragmentWifiEditSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout deletebtn, @NonNull LinearLayout edit,
      @NonNull TextInputLayout inputLayoutEventName, @NonNull TextInputLayout inputLayoutEventName2,
      @NonNull Spinner mySpinner, @NonNull LinearLayout okbtn, @NonNull TextInputEditText pass,
      @NonNull ProgressBar progressbar, @NonNull TextInputEditText ssid,
      @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deletebtn = deletebtn;
    this.edit = edit;
    this.inputLayoutEventName = inputLayoutEventName;
    this.inputLayoutEventName2 = inputLayoutEventName2;
    this.mySpinner = mySpinner;
    this.okbtn = okbtn;
    this.pass = pass;
    this.progressbar = progressbar;
    this.ssid = ssid;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout_ attributes are not turned into LayoutParams, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentWifiEditSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiEditSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout root itself;
    // attaching is done below by addView, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wifi_edit_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiEditSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first and breaks out of this block on null, so after the block id
    // names the first missing view in this order; if okbtn is absent, back_btn through mySpinner
    // were found and the message names okbtn.
    missingId: {
      id = R.id.back_btn;
      // A view with the right ID but another widget class fails at this assignment with
      // ClassCastException, not through the missing-ID path.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      LinearLayout deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.okbtn;
      LinearLayout okbtn = ViewBindings.findChildViewById(rootView, id);
      if (okbtn == null) {
        break missingId;
      }

      id = R.id.pass;
      TextInputEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextInputEditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast assumes the inflated root
      // is a RelativeLayout.
      return new FragmentWifiEditSetupBinding((RelativeLayout) rootView, backBtn, deletebtn, edit,
          inputLayoutEventName, inputLayoutEventName2, mySpinner, okbtn, pass, progressbar, ssid,
          view2);
    }
    // getResourceName gives the package:type/name form of the ID for the message, and ending in
    // NullPointerException means every field of a returned binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
