/*
 * Binds the views of the activity_drainage_list layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout from its
 * resource and passes the new root to bind, or calls bind on a view tree it already has. bind
 * looks up seven children by ID in a fixed order. It builds the binding only when every one is
 * found, and otherwise throws with the name of the first ID that failed. The instance holds
 * nothing beyond these view references.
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
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Instances normally come from bind, which returns only after every required child was found, so
 * no field is left null.
 */
public final class ActivityDrainageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * Stores the arguments as given, with no null checks, because the annotations are only hints.
   * bind is the path that confirms each view exists before calling this.
   */
  public ActivityDrainageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEmptyView emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivPageBg,
      @NonNull ImageView ivTitle, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvCourse, @NonNull Space spaceStatusBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivPageBg = ivPageBg;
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
  public static ActivityDrainageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built detached and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view, so the add happens below only when asked. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_drainage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight past construction to the error path
    // below.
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

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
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

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, but only after all seven lookups have succeeded.
      return new ActivityDrainageListBinding((ConstraintLayout) rootView, emptyView, ivBack,
          ivPageBg, ivTitle, loadingView, rvCourse, spaceStatusBar);
    }
    // id still holds the lookup that failed, so the message names it in package:type/entry form,
    // e.g. "com.valneria.itiaowu:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
