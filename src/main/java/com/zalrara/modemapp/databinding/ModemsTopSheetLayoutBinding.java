/*
 * Exposes the modems_top_sheet_layout views: two image buttons, a RecyclerView and two
 * LinearLayouts under a LinearLayout root. Callers either inflate a fresh tree or pass an existing
 * root to bind. bind resolves the five children in a fixed order and throws a NullPointerException
 * naming the first missing one. The holder keeps references to the views and does not own or
 * configure them; the caller attaches adapters and listeners.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class ModemsTopSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView deletebtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final LinearLayout tosheet;

  private ModemsTopSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView deletebtn, @NonNull RecyclerView recyclerview, @NonNull LinearLayout select,
      @NonNull LinearLayout tosheet) {
    this.rootView = rootView;
    this.add = add;
    this.deletebtn = deletebtn;
    this.recyclerview = recyclerview;
    this.select = select;
    this.tosheet = tosheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModemsTopSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModemsTopSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching happens just below, and
    // only if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.modems_top_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModemsTopSheetLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the failure message can name it. For example, with add and
    // deletebtn present but recyclerview absent, the third check breaks out and the message names
    // recyclerview.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      ImageView deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tosheet;
      LinearLayout tosheet = ViewBindings.findChildViewById(rootView, id);
      if (tosheet == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The cast requires a LinearLayout root and
      // otherwise throws ClassCastException.
      return new ModemsTopSheetLayoutBinding((LinearLayout) rootView, add, deletebtn, recyclerview,
          select, tosheet);
    }
    // Builds the error text from the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
