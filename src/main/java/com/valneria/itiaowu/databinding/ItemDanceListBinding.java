/*
 * Wraps the dance list item layout and gives typed access to its content area, cover, lock, star
 * group, images and text fields. inflate creates item_dance_list and passes the root to bind. bind
 * resolves nine child ids in a fixed order, from cl_content to tv_unlock_star_num, and builds the
 * binding only when all of them are found. A missing id ends the lookup at once and surfaces as a
 * NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

/**
 * 舞蹈列表item
 */
public final class ItemDanceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout found under cl_content, a different view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final QMUIFrameLayout cover;

  @NonNull
  public final FrameLayout lock;

  /**
   * Group from group_star; a ConstraintLayout Group sets the visibility of the views it references
   * as one.
   */
  @NonNull
  public final Group starGroup;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView name;

  /**
   * 解锁要求 满多少颗星
   */
  @NonNull
  public final ShapeTextView unlockStarNum;

  public ItemDanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull QMUIFrameLayout cover, @NonNull FrameLayout lock,
      @NonNull Group starGroup, @NonNull ImageView coverImage, @NonNull ImageView star,
      @NonNull TextView last, @NonNull TextView name, @NonNull ShapeTextView unlockStarNum) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.lock = lock;
    this.starGroup = starGroup;
    this.coverImage = coverImage;
    this.star = star;
    this.last = last;
    this.name = name;
    this.unlockStarNum = unlockStarNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the parent only supplies layout params;
    // attaching is the explicit addView below.
    View root = inflater.inflate(R.layout.item_dance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order, and id is updated before each lookup; for example, with
    // fl_lock missing, cl_content and fl_cover resolve, then the break leaves id at R.id.fl_lock.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      QMUIFrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_lock;
      FrameLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.group_star;
      Group starGroup = ViewBindings.findChildViewById(rootView, id);
      if (starGroup == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_unlock_star_num;
      ShapeTextView unlockStarNum = ViewBindings.findChildViewById(rootView, id);
      if (unlockStarNum == null) {
        break missingId;
      }

      // Every local is non-null here; the cast makes bind reject a root that is not a
      // ConstraintLayout with a ClassCastException.
      return new ItemDanceListBinding((ConstraintLayout) rootView, content, cover, lock, starGroup,
          coverImage, star, last, name, unlockStarNum);
    }
    // The absent view is reported as a NullPointerException with its resource name, the same
    // exception type and message form the other bindings in this package use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
