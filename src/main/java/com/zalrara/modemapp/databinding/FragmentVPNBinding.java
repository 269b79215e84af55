/*
 * Wraps the VPN form layout, a LinearLayout root with ten bound views. They are four
 * TextInputEditText inputs, a TextInputLayout, a Spinner, a ProgressBar, an add Button, a back
 * ImageView and a title TextView. Inflate builds the tree from R.layout.fragment_v_p_n and passes
 * it to bind, which looks up every view by ID. The binding is constructed only when all ten are
 * present, so callers can use each field without a null check. A missing view stops bind with a
 * NullPointerException naming that resource.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentVPNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as the Material TextInputLayout container. packageName, password, server and username
   * are bound as the TextInputEditText inputs themselves.
   */
  @NonNull
  public final TextInputLayout inputLayoutEventName;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final TextInputEditText packageName;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextInputEditText server;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText username;

  /**
   * Private and reached only from bind, with all ten views already checked non-null. The three
   * TextInputEditText neighbours share a type, so the argument order matters.
   */
  private FragmentVPNBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull ImageView backBtn, @NonNull TextInputLayout inputLayoutEventName,
      @NonNull Spinner mySpinner, @NonNull TextInputEditText packageName,
      @NonNull TextInputEditText password, @NonNull ProgressBar progressBar1,
      @NonNull TextInputEditText server, @NonNull TextView title,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.add = add;
    this.backBtn = backBtn;
    this.inputLayoutEventName = inputLayoutEventName;
    this.mySpinner = mySpinner;
    this.packageName = packageName;
    this.password = password;
    this.progressBar1 = progressBar1;
    this.server = server;
    this.title = title;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVPNBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVPNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params, and the root is attached in the next
    // step when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_v_p_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVPNBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step records the ID before searching, so a break leaves id on the first absent view.
    // Lookups start at add and end at username.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name;
      // If input_layout_event_name matches a view of another class, this assignment throws
      // ClassCastException instead of the missing-view error.
      TextInputLayout inputLayoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextInputEditText packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.server;
      TextInputEditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's outer element is a LinearLayout.
      return new FragmentVPNBinding((LinearLayout) rootView, add, backBtn, inputLayoutEventName,
          mySpinner, packageName, password, progressBar1, server, title, username);
    }
    // For example, with only progressBar1 absent the message ends in
    // com.zalrara.modemapp:id/progressBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
