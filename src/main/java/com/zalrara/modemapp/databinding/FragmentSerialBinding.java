/*
 * Gives typed access to the three views of the serial layout: a back image, a LinearLayout used as
 * a select control and a text input. inflate builds the layout and passes its root to bind, and
 * bind checks that each child exists before constructing the holder. A missing child makes bind
 * throw NullPointerException with that view's resource name.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSerialBinding implements ViewBinding {
  /**
   * Top element of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final TextInputEditText serial;

  private FragmentSerialBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout select, @NonNull TextInputEditText serial) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.select = select;
    this.serial = serial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root, not the parent; attachment
    // follows below when asked for.
    View root = inflater.inflate(R.layout.fragment_serial, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so when a break leaves the block it identifies the first
    // missing view.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.serial;
      TextInputEditText serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      return new FragmentSerialBinding((LinearLayout) rootView, backBtn, select, serial);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
