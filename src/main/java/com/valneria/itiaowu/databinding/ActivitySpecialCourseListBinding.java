/*
 * Binds the views of the activity_special_course_list layout to typed final fields, so callers
 * reach them without their own id lookups. The static inflate methods build the view tree from
 * that layout and pass its root to bind. bind resolves eleven child views by id in a fixed order
 * and hands them, with the root, to the constructor. If any child is absent, bind throws a
 * NullPointerException naming the first id that failed, so bind never returns a binding with an
 * unset field.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

/**
 * Holds one reference per view. All fields are final and set only in the constructor, so a binding
 * keeps the views it was built with.
 */
public final class ActivitySpecialCourseListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind obtains it by casting, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnTip;

  @NonNull
  public final ConstraintLayout clStory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivStoryCover;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDancePart;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvGoStory;

  @NonNull
  public final View viewStoryBg;

  @NonNull
  public final View viewStoryBottom;

  public ActivitySpecialCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnTip, @NonNull ConstraintLayout clStory, @NonNull ImageView ivBack,
      @NonNull QMUIRadiusImageView ivStoryCover, @NonNull ImageView ivTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDancePart,
      @NonNull Space spaceStatusBar, @NonNull TextView tvGoStory, @NonNull View viewStoryBg,
      @NonNull View viewStoryBottom) {
    this.rootView = rootView;
    this.btnTip = btnTip;
    this.clStory = clStory;
    this.ivBack = ivBack;
    this.ivStoryCover = ivStoryCover;
    this.ivTitle = ivTitle;
    this.progressBar = progressBar;
    this.rvDancePart = rvDancePart;
    this.spaceStatusBar = spaceStatusBar;
    this.tvGoStory = tvGoStory;
    this.viewStoryBg = viewStoryBg;
    this.viewStoryBottom = viewStoryBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_special_course_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block acts as a single error exit. Every failed lookup breaks to the code after
    // the block, where id still holds the failing id, and only a full pass reaches the return.
    missingId: {
      id = R.id.btn_tip;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. A view with this id but of another class fails with ClassCastException at
      // this assignment instead.
      ShapeButton btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.cl_story;
      ConstraintLayout clStory = ViewBindings.findChildViewById(rootView, id);
      if (clStory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_story_cover;
      QMUIRadiusImageView ivStoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryCover == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_dance_part;
      RecyclerView rvDancePart = ViewBindings.findChildViewById(rootView, id);
      if (rvDancePart == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_go_story;
      TextView tvGoStory = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStory == null) {
        break missingId;
      }

      id = R.id.view_story_bg;
      View viewStoryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryBg == null) {
        break missingId;
      }

      id = R.id.view_story_bottom;
      View viewStoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivitySpecialCourseListBinding((ConstraintLayout) rootView, btnTip, clStory,
          ivBack, ivStoryCover, ivTitle, progressBar, rvDancePart, spaceStatusBar, tvGoStory,
          viewStoryBg, viewStoryBottom);
    }
    // Example: if iv_title is missing, the first four lookups pass and id holds R.id.iv_title.
    // getResourceName turns that into the full package:id/iv_title name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the later lookups never run. A layout with
    // two missing views fails on the first one each time until it is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
