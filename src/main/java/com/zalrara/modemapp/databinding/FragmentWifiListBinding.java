/*
 * Maps the fragment_wifi_list layout, which has a RelativeLayout root, onto ten final references,
 * among them a SwipeRefreshLayout and a RecyclerView. inflate builds the layout and forwards the
 * root to bind. bind resolves each ID in declaration order and either returns a fully populated
 * binding or throws, naming the first ID it could not find.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

/**
 * Holds references only and sets no listeners, adapters or visibility, so any behavior of these
 * views comes from the code that uses the binding.
 */
public final class FragmentWifiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView first;

  @NonNull
  public final LinearLayout noWifiLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout second1;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Stores the found views unchanged; since only bind calls this, each argument is already known
   * to be non-null.
   */
  private FragmentWifiListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView first, @NonNull LinearLayout noWifiLayout,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout refresh,
      @NonNull LinearLayout refreshLayout, @NonNull LinearLayout second,
      @NonNull LinearLayout second1, @NonNull LinearLayout select,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.first = first;
    this.noWifiLayout = noWifiLayout;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.second = second;
    this.second1 = second1;
    this.select = select;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // refresh and refresh_layout are looked up as separate IDs, and second is looked up before
    // second1; whichever view is missing first in this order is the one reported, since id is
    // assigned just before each lookup and keeps its value through the break.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.no_wifi_layout;
      LinearLayout noWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (noWifiLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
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

      id = R.id.swipe;
      // The declared SwipeRefreshLayout type fixes the cast target, so a different widget with the
      // swipe ID throws ClassCastException instead of reaching the missing-view message.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, matching the return type of getRoot.
      return new FragmentWifiListBinding((RelativeLayout) rootView, bottom, first, noWifiLayout,
          recyclerview, refresh, refreshLayout, second, second1, select, swipe);
    }
    // Reached only by a break: a missing no_wifi_layout, for example, leaves id at
    // R.id.no_wifi_layout, so the message ends with id/no_wifi_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
