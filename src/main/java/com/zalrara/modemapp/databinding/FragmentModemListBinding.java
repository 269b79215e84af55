/*
 * Wraps an inflated fragment_modem_list view tree with typed references to its LinearLayout root,
 * its add and select layouts, progressBar1 and a RecyclerView. inflate creates the tree and
 * forwards it to bind. bind checks the four children in order and builds the binding only when
 * each exists, so no public field is null.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;

public final class FragmentModemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout select;

  private FragmentModemListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.add = add;
    this.progressBar1 = progressBar1;
    this.recyclerview = recyclerview;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not in any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root, which bind then searches. Attaching is
    // done afterwards only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModemListBinding bind(@NonNull View rootView) {
    int id;
    // The order is add, progressBar1, recyclerview, select, and the first null result breaks out
    // with id naming that child.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      return new FragmentModemListBinding((LinearLayout) rootView, add, progressBar1, recyclerview,
          select);
    }
    // Example: if only select is missing, three lookups succeed and id is R.id.select, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
