/*
 * Wraps an inflated fragment_device_settings view tree with typed references to its LinearLayout
 * root and its aboutDevice, backBtn, deviceName and name children. inflate builds the tree, then
 * bind confirms each child and creates the binding. bind works just as well on a tree inflated by
 * other code.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutDevice;

  @NonNull
  public final ImageView backBtn;

  /**
   * Here device_name is a LinearLayout, unlike the binding for fragment_device_name, where the
   * same id is a TextInputEditText. Each binding casts the id to the type used in its own layout.
   */
  @NonNull
  public final LinearLayout deviceName;

  @NonNull
  public final TextView name;

  private FragmentDeviceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutDevice, @NonNull ImageView backBtn,
      @NonNull LinearLayout deviceName, @NonNull TextView name) {
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.backBtn = backBtn;
    this.deviceName = deviceName;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which bind needs.
    // A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_device;
      LinearLayout aboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (aboutDevice == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.device_name;
      LinearLayout deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FragmentDeviceSettingsBinding((LinearLayout) rootView, aboutDevice, backBtn,
          deviceName, name);
    }
    // id is the first of about_device, back_btn, device_name and name whose lookup failed,
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
