/*
 * Binds the splash_screen_layout tree: a RelativeLayout root holding a ViewPager, a dots
 * LinearLayout, a next button with its label, a skip image and an inner RelativeLayout named
 * first. Inflate or an existing root leads to bind, which looks up the six children in a fixed
 * order and builds the holder only if all are present. Otherwise it throws a NullPointerException
 * that names the first missing resource. The holder only refers to these views and does not
 * configure paging or navigation.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalrara.modemapp.R;

/**
 * Both rootView and first are RelativeLayouts but are different views: first is found as a child,
 * while rootView is the tree's root.
 */
public final class SplashScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final ViewPager viewPager;

  private SplashScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnNext, @NonNull RelativeLayout first,
      @NonNull LinearLayout layoutDots, @NonNull TextView nextText, @NonNull ImageView skip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.first = first;
    this.layoutDots = layoutDots;
    this.nextText = nextText;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters only and is attached just below if
    // requested. That path needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.splash_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so a break leaves it pointing at the absent view.
    // For example, with btn_next, first and layoutDots present but next_text missing, the message
    // names next_text.
    int id;
    missingId: {
      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view with this ID must be a ViewPager, or the assignment throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and otherwise throws ClassCastException.
      return new SplashScreenLayoutBinding((RelativeLayout) rootView, btnNext, first, layoutDots,
          nextText, skip, viewPager);
    }
    // Looks up the resource name so the exception identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
