/*
 * Binds the fragment_device_details layout: the RelativeLayout root and eleven descendant views,
 * stored as public final fields. They include two TextInputEditText fields, a TextInputLayout, a
 * SwitchMaterial, a ProgressBar, two LinearLayouts, three TextViews and an ImageView. inflate
 * creates the view tree, and bind walks the eleven ids in field order. bind returns a filled
 * binding through the private constructor only when all are found, and otherwise throws for the
 * first absent id. Callers read and wire the views through the fields after one of these factory
 * methods returns.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * blackListbtn and unblackListbtn are both required views: bind throws if either id is missing
   * from the layout.
   */
  @NonNull
  public final LinearLayout blackListbtn;

  @NonNull
  public final TextView changeIp;

  @NonNull
  public final TextView constantIp;

  @NonNull
  public final TextInputLayout inputLayoutEventName;

  @NonNull
  public final TextInputEditText ip;

  @NonNull
  public final TextInputEditText mac;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwitchMaterial simpleSwitchip;

  @NonNull
  public final LinearLayout unblackListbtn;

  /**
   * Only bind calls this, after confirming each argument is non-null; the constructor adds no
   * checks of its own.
   */
  private FragmentDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout blackListbtn, @NonNull TextView changeIp,
      @NonNull TextView constantIp, @NonNull TextInputLayout inputLayoutEventName,
      @NonNull TextInputEditText ip, @NonNull TextInputEditText mac, @NonNull TextView name,
      @NonNull ProgressBar progressbar, @NonNull SwitchMaterial simpleSwitchip,
      @NonNull LinearLayout unblackListbtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blackListbtn = blackListbtn;
    this.changeIp = changeIp;
    this.constantIp = constantIp;
    this.inputLayoutEventName = inputLayoutEventName;
    this.ip = ip;
    this.mac = mac;
    this.name = name;
    this.progressbar = progressbar;
    this.simpleSwitchip = simpleSwitchip;
    this.unblackListbtn = unblackListbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves attaching to the step below;
    // requesting attachment with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Example: with ip present but mac missing, the lookup after ip sets id to R.id.mac, the null
    // check breaks out, and the message names mac while later ids such as name go unchecked.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blackListbtn;
      LinearLayout blackListbtn = ViewBindings.findChildViewById(rootView, id);
      if (blackListbtn == null) {
        break missingId;
      }

      id = R.id.change_ip;
      TextView changeIp = ViewBindings.findChildViewById(rootView, id);
      if (changeIp == null) {
        break missingId;
      }

      id = R.id.constant_ip;
      TextView constantIp = ViewBindings.findChildViewById(rootView, id);
      if (constantIp == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name;
      TextInputLayout inputLayoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName == null) {
        break missingId;
      }

      // ip and mac are both TextInputEditText; each is looked up separately from rootView, so
      // neither has to sit inside the TextInputLayout bound just above.
      id = R.id.ip;
      TextInputEditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.mac;
      TextInputEditText mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.simpleSwitchip;
      SwitchMaterial simpleSwitchip = ViewBindings.findChildViewById(rootView, id);
      if (simpleSwitchip == null) {
        break missingId;
      }

      id = R.id.unblackListbtn;
      LinearLayout unblackListbtn = ViewBindings.findChildViewById(rootView, id);
      if (unblackListbtn == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the RelativeLayout cast is the last way bind can fail,
      // throwing ClassCastException for another root type.
      return new FragmentDeviceDetailsBinding((RelativeLayout) rootView, backBtn, blackListbtn,
          changeIp, constantIp, inputLayoutEventName, ip, mac, name, progressbar, simpleSwitchip,
          unblackListbtn);
    }
    // Only reached through a break; the resource name, for example one ending in
    // id/simpleSwitchip, is joined onto the fixed prefix with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
