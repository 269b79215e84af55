/*
 * Binds the antenna_warning_dialog layout, a LinearLayout root with one required LinearLayout
 * child, select; inflate builds the tree and bind pairs the two or throws.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class AntennaWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout select;

  private AntennaWarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntennaWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntennaWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below, not by the inflater, so the return
    // value is always this layout's root; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.antenna_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntennaWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only when select was found; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new AntennaWarningDialogBinding((LinearLayout) rootView, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
