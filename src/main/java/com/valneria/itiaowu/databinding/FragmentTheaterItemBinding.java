/*
 * Gives typed access to the fragment_theater_item layout: a FrameLayout root holding an
 * ll_empty_view LinearLayout and an rv_theater RecyclerView. Both inflate overloads inflate the
 * layout and call bind, which returns a binding only when both children are found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.fragment_theater_item.
 */
public final class FragmentTheaterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rvTheater;

  public FragmentTheaterItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView rvTheater) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.rvTheater = rvTheater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps parent-derived layout params while
    // returning the layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_theater_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so with rv_theater missing but ll_empty_view
    // present, the thrown message names rv_theater.
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_theater;
      RecyclerView rvTheater = ViewBindings.findChildViewById(rootView, id);
      if (rvTheater == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentTheaterItemBinding((FrameLayout) rootView, llEmptyView, rvTheater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
