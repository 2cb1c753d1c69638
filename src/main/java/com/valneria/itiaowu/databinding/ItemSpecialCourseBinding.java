/*
 * Gives typed access to the views of the item_special_course layout, whose FrameLayout root must
 * hold eight children. The inflate overloads build the view tree and pass it to bind. bind
 * resolves each child by id in a fixed order and either returns a binding with every field set or
 * throws on the first id it cannot find. All fields are final, so a binding never changes which
 * views it points to.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemSpecialCourseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeFrameLayout flLock;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ShapeLinearLayout llRecord;

  @NonNull
  public final TextView tvGoExercise;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final QMUIFrameLayout viewVideoMask;

  /**
   * Stores the views without checks; bind is the path that makes sure none is null before it calls
   * this.
   */
  public ItemSpecialCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ShapeFrameLayout flLock,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull ShapeLinearLayout llRecord, @NonNull TextView tvGoExercise, @NonNull TextView tvName,
      @NonNull QMUIFrameLayout viewVideoMask) {
    this.root = rootView;
    this.clContent = clContent;
    this.flLock = flLock;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.llRecord = llRecord;
    this.tvGoExercise = tvGoExercise;
    this.tvName = tvName;
    this.viewVideoMask = viewVideoMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root itself rather than the
    // parent, which is what bind needs. Attaching is left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and tells the
    // code below which lookup failed.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing view is reported even when several
      // are absent.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_lock;
      ShapeFrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_record;
      ShapeLinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_go_exercise;
      TextView tvGoExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExercise == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_video_mask;
      QMUIFrameLayout viewVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMask == null) {
        break missingId;
      }

      // The root cast comes only after all eight children are found, so a root that is not a
      // FrameLayout raises ClassCastException here.
      return new ItemSpecialCourseBinding((FrameLayout) rootView, clContent, flLock, ivVideoCover,
          ivVideoPlay, llRecord, tvGoExercise, tvName, viewVideoMask);
    }
    // Resolves the numeric id to its full name for the exception message, such as
    // com.valneria.itiaowu:id/fl_lock when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
