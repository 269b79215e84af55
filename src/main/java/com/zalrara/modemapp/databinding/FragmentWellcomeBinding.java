/*
 * Gives typed access to the five required child views of the fragment_wellcome layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and delegate to bind, which
 * looks each view up by ID, throws naming the first one not found, and otherwise passes them all
 * with the cast root to the private constructor.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentWellcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView id1;

  @NonNull
  public final TextView modemName;

  @NonNull
  public final ImageView secure;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView textView2;

  private FragmentWellcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView id1,
      @NonNull TextView modemName, @NonNull ImageView secure, @NonNull Button start,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.id1 = id1;
    this.modemName = modemName;
    this.secure = secure;
    this.start = start;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWellcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWellcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built; attaching stays off here and happens
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wellcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWellcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the missing view; if
      // modem_name is absent, for example, the exception message names modem_name and the later
      // views are never searched.
      id = R.id.id1;
      ImageView id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.modem_name;
      TextView modemName = ViewBindings.findChildViewById(rootView, id);
      if (modemName == null) {
        break missingId;
      }

      id = R.id.secure;
      ImageView secure = ViewBindings.findChildViewById(rootView, id);
      if (secure == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentWellcomeBinding((ConstraintLayout) rootView, id1, modemName, secure, start,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
