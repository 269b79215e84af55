/*
 * Binds the error_dialog layout: a LinearLayout root and one required AppCompatButton found under
 * id back_btn. Both inflate overloads route the new view into bind, which throws if the button is
 * absent and otherwise returns an instance whose backBtn is never null.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton backBtn;

  private ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton backBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the view that was not found.
    int id;
    // With a single lookup, a miss breaks straight to the throw with id holding R.id.back_btn.
    missingId: {
      id = R.id.back_btn;
      AppCompatButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ErrorDialogBinding((LinearLayout) rootView, backBtn);
    }
    // Example: a root lacking back_btn produces a message ending in its resource name, such as
    // com.zalrara.modemapp:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
