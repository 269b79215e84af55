/*
 * Binds the fragment_code layout: a RelativeLayout root and eight children, exposed as public
 * final fields. Among them are a TextInputEditText, a TextInputLayout, a Button, a ProgressBar and
 * four TextViews. inflate hands the root to bind, which resolves the ids one after another. bind
 * either returns a filled binding or throws a NullPointerException for the first missing id.
 * Callers then work with the views directly through the fields.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances hold view references and no other state, so one binding stays tied to the view tree it
 * was built from.
 */
public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextInputLayout inputLayoutEventName;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView timer;

  private FragmentCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText code,
      @NonNull TextView edit, @NonNull TextView info, @NonNull TextInputLayout inputLayoutEventName,
      @NonNull Button okBtn, @NonNull ProgressBar progressbar, @NonNull TextView resendCode,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.code = code;
    this.edit = edit;
    this.info = info;
    this.inputLayoutEventName = inputLayoutEventName;
    this.okBtn = okBtn;
    this.progressbar = progressbar;
    this.resendCode = resendCode;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root gets no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Lookup order decides which id is reported: if ok_btn and timer were both absent, id would
    // hold ok_btn when the break fires, since timer is never reached.
    missingId: {
      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name;
      TextInputLayout inputLayoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new FragmentCodeBinding((RelativeLayout) rootView, code, edit, info,
          inputLayoutEventName, okBtn, progressbar, resendCode, timer);
    }
    // getResourceName yields the full package:type/entry form, so a missing timer view reports a
    // name ending in id/timer; an id with no resource entry would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
