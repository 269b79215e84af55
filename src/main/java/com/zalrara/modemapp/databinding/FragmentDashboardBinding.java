/*
 * Binds the fragment_dashboard layout: the RelativeLayout root and twenty-one descendant views,
 * each kept in a public final field. The views range from layouts and image views to text fields,
 * a progress bar, a SwipeRefreshLayout and a FrameLayout. inflate produces the root and passes it
 * to bind, which resolves all twenty-one ids in the same order as the fields. bind builds the
 * binding only when every id is found; otherwise it throws for the first missing one. The object
 * holds no state beyond these references, so it is valid for as long as that view tree is.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout nested under the root and distinct from rootView; the field exposes this one,
   * getRoot the outer one.
   */
  @NonNull
  public final RelativeLayout connectivityLayout;

  @NonNull
  public final ImageView dashFirst;

  @NonNull
  public final ImageView dashSecond;

  @NonNull
  public final LinearLayout deviceManage;

  @NonNull
  public final ImageView globeIv;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final TextView modemModel;

  @NonNull
  public final TextView modemName;

  @NonNull
  public final TextView numberOfDevices;

  @NonNull
  public final TextView numberOfMessages;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView routerIv;

  @NonNull
  public final ImageView simStrength;

  @NonNull
  public final TextView simType;

  @NonNull
  public final LinearLayout speedTest;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final FrameLayout topSheet;

  @NonNull
  public final LinearLayout tosheetbtn;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final TextView vpnName;

  /**
   * Twenty-two arguments in the same order as the fields; bind passes them by position, so
   * same-typed neighbours such as modemModel and modemName would swap silently if the order here
   * and in bind drifted apart.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectivityLayout, @NonNull ImageView dashFirst,
      @NonNull ImageView dashSecond, @NonNull LinearLayout deviceManage,
      @NonNull ImageView globeIv, @NonNull LinearLayout messages, @NonNull TextView modemModel,
      @NonNull TextView modemName, @NonNull TextView numberOfDevices,
      @NonNull TextView numberOfMessages, @NonNull ProgressBar progressBar1,
      @NonNull ImageView routerIv, @NonNull ImageView simStrength, @NonNull TextView simType,
      @NonNull LinearLayout speedTest, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipe, @NonNull FrameLayout topSheet,
      @NonNull LinearLayout tosheetbtn, @NonNull ImageView typeIv, @NonNull TextView vpnName) {
    this.rootView = rootView;
    this.connectivityLayout = connectivityLayout;
    this.dashFirst = dashFirst;
    this.dashSecond = dashSecond;
    this.deviceManage = deviceManage;
    this.globeIv = globeIv;
    this.messages = messages;
    this.modemModel = modemModel;
    this.modemName = modemName;
    this.numberOfDevices = numberOfDevices;
    this.numberOfMessages = numberOfMessages;
    this.progressBar1 = progressBar1;
    this.routerIv = routerIv;
    this.simStrength = simStrength;
    this.simType = simType;
    this.speedTest = speedTest;
    this.status = status;
    this.swipe = swipe;
    this.topSheet = topSheet;
    this.tosheetbtn = tosheetbtn;
    this.typeIv = typeIv;
    this.vpnName = vpnName;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and narrowing to
   * RelativeLayout lets callers use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the inflater never attaches, leaving
    // that to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a missing view still throws
    // after addView has already added the root to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Each findChildViewById call starts again from rootView and searches the views beneath it, so
    // a child's depth in the layout does not affect lookup, and a failed check skips every later
    // lookup.
    missingId: {
      id = R.id.connectivityLayout;
      RelativeLayout connectivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectivityLayout == null) {
        break missingId;
      }

      // Worked case: if dash_first and vpn_name were both missing, the break fires at the check
      // below with id set to dash_first, and vpn_name is never looked up or reported.
      id = R.id.dash_first;
      ImageView dashFirst = ViewBindings.findChildViewById(rootView, id);
      if (dashFirst == null) {
        break missingId;
      }

      id = R.id.dash_second;
      ImageView dashSecond = ViewBindings.findChildViewById(rootView, id);
      if (dashSecond == null) {
        break missingId;
      }

      id = R.id.device_manage;
      LinearLayout deviceManage = ViewBindings.findChildViewById(rootView, id);
      if (deviceManage == null) {
        break missingId;
      }

      id = R.id.globe_iv;
      ImageView globeIv = ViewBindings.findChildViewById(rootView, id);
      if (globeIv == null) {
        break missingId;
      }

      id = R.id.messages;
      LinearLayout messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.modem_model;
      TextView modemModel = ViewBindings.findChildViewById(rootView, id);
      if (modemModel == null) {
        break missingId;
      }

      id = R.id.modem_name;
      TextView modemName = ViewBindings.findChildViewById(rootView, id);
      if (modemName == null) {
        break missingId;
      }

      id = R.id.number_of_devices;
      TextView numberOfDevices = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDevices == null) {
        break missingId;
      }

      id = R.id.number_of_messages;
      TextView numberOfMessages = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMessages == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.router_iv;
      ImageView routerIv = ViewBindings.findChildViewById(rootView, id);
      if (routerIv == null) {
        break missingId;
      }

      id = R.id.sim_strength;
      ImageView simStrength = ViewBindings.findChildViewById(rootView, id);
      if (simStrength == null) {
        break missingId;
      }

      id = R.id.sim_type;
      TextView simType = ViewBindings.findChildViewById(rootView, id);
      if (simType == null) {
        break missingId;
      }

      id = R.id.speed_test;
      LinearLayout speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.top_sheet;
      FrameLayout topSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSheet == null) {
        break missingId;
      }

      id = R.id.tosheetbtn;
      LinearLayout tosheetbtn = ViewBindings.findChildViewById(rootView, id);
      if (tosheetbtn == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.vpn_name;
      TextView vpnName = ViewBindings.findChildViewById(rootView, id);
      if (vpnName == null) {
        break missingId;
      }

      // Reached only after all twenty-one checks pass, so every argument is non-null; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentDashboardBinding((RelativeLayout) rootView, connectivityLayout, dashFirst,
          dashSecond, deviceManage, globeIv, messages, modemModel, modemName, numberOfDevices,
          numberOfMessages, progressBar1, routerIv, simStrength, simType, speedTest, status, swipe,
          topSheet, tosheetbtn, typeIv, vpnName);
    }
    // Runs only after a break, with id holding the failing lookup's id; the resulting name, in
    // package:type/entry form, is appended to the fixed message, for example one ending in
    // id/top_sheet when top_sheet is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
