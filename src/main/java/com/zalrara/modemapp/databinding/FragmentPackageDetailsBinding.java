/*
 * Gives typed access to the views of the package-details layout, so callers do not look them up
 * one by one. A caller gets an instance from inflate, which builds the layout and passes its root
 * to bind, or calls bind on a root view it already has. bind finds all seven required children by
 * id and builds the holder only when every one is present. If any is absent, it throws with the
 * resource name of the first missing id. getRoot returns the top LinearLayout, which a fragment
 * uses as its content view.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPackageDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deletebtn;

  @NonNull
  public final Button edit;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final TextInputEditText packageName;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText server;

  @NonNull
  public final TextInputEditText username;

  private FragmentPackageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deletebtn, @NonNull Button edit, @NonNull Spinner mySpinner,
      @NonNull TextInputEditText packageName, @NonNull TextInputEditText password,
      @NonNull TextInputEditText server, @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.deletebtn = deletebtn;
    this.edit = edit;
    this.mySpinner = mySpinner;
    this.packageName = packageName;
    this.password = password;
    this.server = server;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's declared layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent,
    // and bind would then search the wrong view. The parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_package_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the view
    // that was missing. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.deletebtn;
      LinearLayout deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.server;
      TextInputEditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the same rootView becomes the holder's
      // root.
      return new FragmentPackageDetailsBinding((LinearLayout) rootView, deletebtn, edit, mySpinner,
          packageName, password, server, username);
    }
    // The lookup failed, so the message carries the resource name, for example a package and id
    // path, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
