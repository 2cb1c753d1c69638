/*
 * Gives typed access to the empty-list placeholder layout, a FrameLayout root holding a
 * LinearLayout and a text label. Inflating goes through bind, which finds the two children by id
 * and throws with the first missing id's resource name.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class LayoutRvEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final TextView tvEmptyText;

  public LayoutRvEmptyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmptyView,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached by hand only when attachToParent is true, so the returned view is the
    // root; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_rv_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The linear layout is checked before the label, so if both are absent the error names
      // ll_empty_view.
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last and throws ClassCastException if the root has
      // another type.
      return new LayoutRvEmptyBinding((FrameLayout) rootView, llEmptyView, tvEmptyText);
    }
    // Reached through either break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
