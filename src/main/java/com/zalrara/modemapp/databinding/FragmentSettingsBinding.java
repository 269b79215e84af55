/*
 * Wraps the inflated settings layout, a NestedScrollView root with five LinearLayout rows, so
 * callers get direct references instead of repeating ID lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves every row by ID and creates the single
 * immutable instance. Bind can also wrap a tree inflated elsewhere.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot and produced by the cast in bind, so the layout's outer element must be a
   * NestedScrollView or bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout device;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final LinearLayout wifi;

  /**
   * Private so that instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout device,
      @NonNull LinearLayout history, @NonNull LinearLayout profile, @NonNull LinearLayout support,
      @NonNull LinearLayout wifi) {
    this.rootView = rootView;
    this.device = device;
    this.history = history;
    this.profile = profile;
    this.support = support;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root layout params
    // from the parent and leaves attaching to the next step. Parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block acts as an early exit, and id is set before each lookup. If both history
    // and wifi are absent, history is reported.
    missingId: {
      id = R.id.device;
      LinearLayout device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.wifi;
      LinearLayout wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((NestedScrollView) rootView, device, history, profile,
          support, wifi);
    }
    // Gives the package-qualified name, such as com.zalrara.modemapp:id/device, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
