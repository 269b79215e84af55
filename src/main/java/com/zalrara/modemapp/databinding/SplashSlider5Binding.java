/*
 * Gives typed access to the splash_slider5 layout, whose only kept view is its LinearLayout root.
 * inflate creates the tree, and bind checks it is non-null and casts it, with no child lookups.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrara.modemapp.R;

public final class SplashSlider5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SplashSlider5Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashSlider5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashSlider5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; parent only shapes its layout params, and
    // attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_slider5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashSlider5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SplashSlider5Binding((LinearLayout) rootView);
  }
}
