/*
 * Provides typed references to the back and title images, loading-status view, course list and
 * status-bar space of one inflated layout. inflate creates the tree from the layout resource and
 * passes its root to bind, which looks up each required child once and builds the holder, throwing
 * instead if any is absent.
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
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityCourseCenterNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * Assigns without checking; bind guarantees the arguments were found.
   */
  public ActivityCourseCenterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitle, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvCourse, @NonNull Space spaceStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.loadingView = loadingView;
    this.rvCourse = rvCourse;
    this.spaceStatusBar = spaceStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView is called separately, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_course_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips straight to the error path with id set to the lookup
    // that just failed.
    missingId: {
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

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      // Only reached when all five children exist; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityCourseCenterNewBinding((ConstraintLayout) rootView, ivBack, ivTitle,
          loadingView, rvCourse, spaceStatusBar);
    }
    // Example: if loading_view is missing, iv_back and iv_title were found first, rv_course and
    // space_status_bar are never searched, and loading_view's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
