/*
 * Binds the activity_login layout. bind looks up forgot_pass, pass, select and username in that
 * order under the root, and only when all four exist builds the object holding them, with the root
 * cast to LinearLayout.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPass;

  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final TextInputEditText username;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgotPass,
      @NonNull TextInputEditText pass, @NonNull LinearLayout select,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.forgotPass = forgotPass;
    this.pass = pass;
    this.select = select;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so breaking out of the labelled block leaves id on
    // the first view not found; with both pass and username missing, the message names pass.
    missingId: {
      id = R.id.forgot_pass;
      TextView forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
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

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, forgotPass, pass, select, username);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, for example one ending
    // in id/username, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
