/*
 * Wraps the start-diagnosis layout: a RelativeLayout root holding a back ImageView and a select
 * LinearLayout. Inflate builds the tree and passes it to bind, which looks up both views by ID.
 * The binding is constructed only once both are found, so callers never hold one with a null
 * field.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentStartDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout select;

  private FragmentStartDiagnosisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent still shapes the root's layout params, but attaching is deferred to the next step.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_start_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartDiagnosisBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Because id is overwritten before each lookup, a break leaves it on the failed view. back_btn
    // is checked first, so it is the one reported when both are missing.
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

      // Requires the layout's outer element to be a RelativeLayout, else ClassCastException.
      return new FragmentStartDiagnosisBinding((RelativeLayout) rootView, backBtn, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
