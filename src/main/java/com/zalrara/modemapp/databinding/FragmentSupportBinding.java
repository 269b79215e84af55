/*
 * Wraps the support screen's layout: a RelativeLayout root with a back ImageView and three
 * LinearLayouts, diagnosis, manual and reboot. Either inflate overload creates the tree and
 * delegates to bind. Bind resolves the four views by ID in turn and constructs the binding only
 * after all are found. A missing one becomes a NullPointerException naming its resource.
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

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout diagnosis;

  @NonNull
  public final LinearLayout manual;

  @NonNull
  public final LinearLayout reboot;

  /**
   * Private: bind is the only path in, and it supplies only non-null views.
   */
  private FragmentSupportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout diagnosis, @NonNull LinearLayout manual,
      @NonNull LinearLayout reboot) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.diagnosis = diagnosis;
    this.manual = manual;
    this.reboot = reboot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params suit the parent.
    // addView runs only on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups go back_btn, diagnosis, manual, reboot. If manual and reboot are both absent, manual
    // is the name in the exception.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.diagnosis;
      LinearLayout diagnosis = ViewBindings.findChildViewById(rootView, id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.manual;
      LinearLayout manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.reboot;
      LinearLayout reboot = ViewBindings.findChildViewById(rootView, id);
      if (reboot == null) {
        break missingId;
      }

      return new FragmentSupportBinding((RelativeLayout) rootView, backBtn, diagnosis, manual,
          reboot);
    }
    // Yields the package-qualified name, for example com.zalrara.modemapp:id/reboot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
