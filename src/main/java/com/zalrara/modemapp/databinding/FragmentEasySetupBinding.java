/*
 * Wraps an inflated fragment_easy_setup view tree with typed references to its LinearLayout root
 * and eight children: a confirm Button, a Spinner, a plain EditText for ssid and five Material
 * text inputs. inflate builds the tree and forwards it to bind. bind searches for the children one
 * by one in a fixed order and builds the binding only when every one is found, so each public
 * field is non-null.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEasySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText defUsername;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final TextInputEditText passphrase;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText repeatPass;

  /**
   * ssid is the only text field typed as a plain EditText; the other text fields are
   * TextInputEditText.
   */
  @NonNull
  public final EditText ssid;

  @NonNull
  public final TextInputEditText username;

  private FragmentEasySetupBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull TextInputEditText defUsername, @NonNull Spinner mySpinner,
      @NonNull TextInputEditText passphrase, @NonNull TextInputEditText password,
      @NonNull TextInputEditText repeatPass, @NonNull EditText ssid,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.defUsername = defUsername;
    this.mySpinner = mySpinner;
    this.passphrase = passphrase;
    this.password = password;
    this.repeatPass = repeatPass;
    this.ssid = ssid;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root instead of the parent. Attaching happens
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_easy_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasySetupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm_button, def_username, mySpinner, passphrase, password, repeat_pass,
    // ssid, username. Each one sets id first, so a break leaves id at the failing child.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.def_username;
      TextInputEditText defUsername = ViewBindings.findChildViewById(rootView, id);
      if (defUsername == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.passphrase;
      TextInputEditText passphrase = ViewBindings.findChildViewById(rootView, id);
      if (passphrase == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeat_pass;
      TextInputEditText repeatPass = ViewBindings.findChildViewById(rootView, id);
      if (repeatPass == null) {
        break missingId;
      }

      id = R.id.ssid;
      EditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // This is reached only after all eight lookups return non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentEasySetupBinding((LinearLayout) rootView, confirmButton, defUsername,
          mySpinner, passphrase, password, repeatPass, ssid, username);
    }
    // Example: if every view but repeat_pass is present, the block breaks right after password
    // succeeds, ssid and username are never looked up, and the message names the repeat_pass
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
