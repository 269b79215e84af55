/*
 * Binds the forgot_pass_layout layout: a LinearLayout root and one required AppCompatButton under
 * id gotit. Both inflate overloads end in bind, which throws if that button cannot be found and
 * otherwise returns a binding whose gotit field is a real view.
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

public final class ForgotPassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton gotit;

  private ForgotPassLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton gotit) {
    this.rootView = rootView;
    this.gotit = gotit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the false leaves attaching to the step below so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.forgot_pass_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPassLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the view that was not found.
    int id;
    // The only lookup; a miss breaks to the throw with id still R.id.gotit.
    missingId: {
      id = R.id.gotit;
      AppCompatButton gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ForgotPassLayoutBinding((LinearLayout) rootView, gotit);
    }
    // Example: a root without gotit yields a message ending in a resource name such as
    // com.zalrara.modemapp:id/gotit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
