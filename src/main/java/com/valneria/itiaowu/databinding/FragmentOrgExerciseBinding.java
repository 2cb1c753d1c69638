/*
 * Binds a ConstraintLayout-rooted layout to nine child views, among them a nested
 * ConstraintLayout, a ConstraintLayout Group, a RecyclerView, a LoadingStatusView, a
 * QMUIRadiusImageView and a ShapeView. Callers inflate through either overload, and both hand the
 * new tree to bind. Bind resolves all nine ids in a fixed sequence and returns the binding only
 * when none is missing. The first missing view ends the search with a NullPointerException naming
 * its id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class FragmentOrgExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  /**
   * A Group is a ConstraintLayout helper, not a drawn view; visibility set on it is applied to the
   * views it references.
   */
  @NonNull
  public final Group groupLast;

  @NonNull
  public final QMUIRadiusImageView ivLastCover;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ShapeView viewBg1;

  public FragmentOrgExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull Group groupLast,
      @NonNull QMUIRadiusImageView ivLastCover, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvCourse, @NonNull TextView tvLast, @NonNull TextView tvLastName,
      @NonNull View viewBg, @NonNull ShapeView viewBg1) {
    this.rootView = rootView;
    this.clList = clList;
    this.groupLast = groupLast;
    this.ivLastCover = ivLastCover;
    this.loadingView = loadingView;
    this.rvCourse = rvCourse;
    this.tvLast = tvLast;
    this.tvLastName = tvLastName;
    this.viewBg = viewBg;
    this.viewBg1 = viewBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentOrgExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the layout's own root, which bind needs. The parent
    // only supplies layout parameters and is joined by addView when requested.
    View root = inflater.inflate(R.layout.fragment_org_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgExerciseBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the block that is left on the first null lookup, and id keeps that lookup's
    // value. For example, if cl_list, group_last, iv_last_cover and loading_view succeed but
    // rv_course is missing, then tv_last, tv_last_name, view_bg and view_bg1 are never looked up
    // and rv_course is reported.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.group_last;
      Group groupLast = ViewBindings.findChildViewById(rootView, id);
      if (groupLast == null) {
        break missingId;
      }

      id = R.id.iv_last_cover;
      QMUIRadiusImageView ivLastCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCover == null) {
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

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      ShapeView viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      // The root cast is separate from the child checks: a root of another type throws
      // ClassCastException after all nine lookups pass.
      return new FragmentOrgExerciseBinding((ConstraintLayout) rootView, clList, groupLast,
          ivLastCover, loadingView, rvCourse, tvLast, tvLastName, viewBg, viewBg1);
    }
    // getResourceName gives the id's readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
