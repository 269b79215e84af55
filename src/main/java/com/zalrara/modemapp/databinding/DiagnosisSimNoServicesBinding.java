/*
 * Binds the diagnosis_sim_no_services layout: a RelativeLayout root, an ImageView and two
 * LinearLayouts. The two inflate overloads create the view tree and pass its root to bind, which
 * looks up the three children in order and throws on the first one that is absent, so a returned
 * binding never carries a null field.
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

public final class DiagnosisSimNoServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout second1;

  @NonNull
  public final LinearLayout select;

  private DiagnosisSimNoServicesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout second1, @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.close = close;
    this.second1 = second1;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisSimNoServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisSimNoServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled in the next step rather than by the inflater, so root is always the
    // layout's own root view and not parent.
    View root = inflater.inflate(R.layout.diagnosis_sim_no_services, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisSimNoServicesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the view that was not found.
    int id;
    // Breaking out of this block goes straight to the throw with id left on the failed lookup.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.second1;
      LinearLayout second1 = ViewBindings.findChildViewById(rootView, id);
      if (second1 == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of another type.
      return new DiagnosisSimNoServicesBinding((RelativeLayout) rootView, close, second1, select);
    }
    // Example: if only second1 is missing, close has already been found, select is not looked up,
    // and the message names second1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
