/*
 * Wraps an inflated fragment_home view tree with typed references to its LinearLayout root, the
 * addPersonalVpn layout, two RecyclerViews and a SwipeRefreshLayout. inflate builds the tree and
 * passes it to bind, which can also be used on a tree inflated elsewhere. bind constructs the
 * binding only when all four children are found, so the public fields are never null.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPersonalVpn;

  /**
   * This is one of two RecyclerViews in this layout. It and recyclerview come from distinct ids
   * and are separate views.
   */
  @NonNull
  public final RecyclerView packagerecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addPersonalVpn,
      @NonNull RecyclerView packagerecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.addPersonalVpn = addPersonalVpn;
    this.packagerecyclerview = packagerecyclerview;
    this.recyclerview = recyclerview;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root that bind expects. attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a null result the break leaves id at that
    // child, and the later lookups are skipped.
    missingId: {
      id = R.id.add_personal_vpn;
      LinearLayout addPersonalVpn = ViewBindings.findChildViewById(rootView, id);
      if (addPersonalVpn == null) {
        break missingId;
      }

      id = R.id.packagerecyclerview;
      RecyclerView packagerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packagerecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, addPersonalVpn, packagerecyclerview,
          recyclerview, swipe);
    }
    // Example: with add_personal_vpn found but packagerecyclerview absent, recyclerview and swipe
    // are never searched and the message names packagerecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
