/*
 * Binds the error_setting_dialog layout: a LinearLayout root, an AppCompatButton under id exit and
 * a Button under id settingbtn. Both inflate overloads pass the root to bind, which looks up exit
 * and then settingbtn and throws on the first one that is missing, so a returned binding has both
 * buttons set.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class ErrorSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton exit;

  @NonNull
  public final Button settingbtn;

  private ErrorSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton exit,
      @NonNull Button settingbtn) {
    this.rootView = rootView;
    this.exit = exit;
    this.settingbtn = settingbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens in the next step so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.error_setting_dialog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the view that was not found.
    int id;
    // A null from either lookup breaks to the throw; exit is checked first.
    missingId: {
      id = R.id.exit;
      AppCompatButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // Only looked up once exit has been found, so when both buttons are absent the message names
      // exit.
      id = R.id.settingbtn;
      Button settingbtn = ViewBindings.findChildViewById(rootView, id);
      if (settingbtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ErrorSettingDialogBinding((LinearLayout) rootView, exit, settingbtn);
    }
    // Example: with exit present and settingbtn missing, the message ends with a resource name
    // such as com.zalrara.modemapp:id/settingbtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
