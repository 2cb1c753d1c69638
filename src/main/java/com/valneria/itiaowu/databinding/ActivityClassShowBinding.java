/*
 * Holds typed references to the empty-state view, back and title images, list and status-bar space
 * of one inflated layout. inflate builds the views from the layout resource and delegates to bind,
 * which finds each required child once and constructs the holder, so later code reads fields
 * rather than searching the tree.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.ListEmptyView;

public final class ActivityClassShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvClassShow;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * Takes the views as given with no checks; bind is what guarantees each was actually found.
   */
  public ActivityClassShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEmptyView emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvClassShow, @NonNull Space spaceStatusBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.rvClassShow = rvClassShow;
    this.spaceStatusBar = spaceStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach step explicit; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_class_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassShowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and id
    // always names the lookup that ran last.
    missingId: {
      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_class_show;
      RecyclerView rvClassShow = ViewBindings.findChildViewById(rootView, id);
      if (rvClassShow == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ActivityClassShowBinding((ConstraintLayout) rootView, emptyView, ivBack, ivTitle,
          rvClassShow, spaceStatusBar);
    }
    // For example, if rv_class_show is missing but empty_view, iv_back and iv_title were found, id
    // equals R.id.rv_class_show and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
