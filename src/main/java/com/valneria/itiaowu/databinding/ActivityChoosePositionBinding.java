/*
 * Gives typed, final access to the back image, four position images, tip image and status-bar
 * space of one inflated layout tree, so callers skip repeated id lookups. Both inflate overloads
 * turn the layout resource into views and pass the root to bind, which resolves every required
 * child once and either builds the object or throws. bind can also wrap a tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * Fields are set once in the constructor, and instances built by bind never hold null.
 */
public final class ActivityChoosePositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPosition1;

  @NonNull
  public final ImageView ivPosition2;

  @NonNull
  public final ImageView ivPosition3;

  @NonNull
  public final ImageView ivPosition4;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final Space spaceStatusBar;

  public ActivityChoosePositionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPosition1, @NonNull ImageView ivPosition2, @NonNull ImageView ivPosition3,
      @NonNull ImageView ivPosition4, @NonNull ImageView ivTip, @NonNull Space spaceStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPosition1 = ivPosition1;
    this.ivPosition2 = ivPosition2;
    this.ivPosition3 = ivPosition3;
    this.ivPosition4 = ivPosition4;
    this.ivTip = ivTip;
    this.spaceStatusBar = spaceStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is left to addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePositionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null breaks out of the block with id still
    // holding that child's id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_position1;
      ImageView ivPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition1 == null) {
        break missingId;
      }

      id = R.id.iv_position2;
      ImageView ivPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition2 == null) {
        break missingId;
      }

      id = R.id.iv_position3;
      ImageView ivPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition3 == null) {
        break missingId;
      }

      id = R.id.iv_position4;
      ImageView ivPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition4 == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityChoosePositionBinding((ConstraintLayout) rootView, ivBack, ivPosition1,
          ivPosition2, ivPosition3, ivPosition4, ivTip, spaceStatusBar);
    }
    // Example: with iv_position3 and iv_tip both absent, the break happens at iv_position3, so
    // only that resource name, in package:type/entry form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
