/*
 * Binds the activity_special_course layout: a ConstraintLayout root plus six required children,
 * four ImageViews, a Space and a View. inflate produces the tree and hands it to bind, which
 * checks each child ID in the order listed and passes the found views to the constructor. If any
 * child is absent, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partly filled binding.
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

public final class ActivitySpecialCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * legIcon, shoulderIcon and waistIcon are filled from iv_leg, iv_shoulder and iv_waist
   * respectively; all three are plain ImageViews.
   */
  @NonNull
  public final ImageView legIcon;

  @NonNull
  public final ImageView shoulderIcon;

  @NonNull
  public final ImageView waistIcon;

  @NonNull
  public final Space statusBarSpace;

  /**
   * Typed only as View, so callers must cast it themselves if they need a subclass.
   */
  @NonNull
  public final View titleView;

  /**
   * Stores each argument unchanged in its field; nothing is validated here, so the non-null
   * guarantee comes from bind.
   */
  public ActivitySpecialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeg, @NonNull ImageView ivShoulder,
      @NonNull ImageView ivWaist, @NonNull Space spaceStatusBar, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.backIcon = ivBack;
    this.legIcon = ivLeg;
    this.shoulderIcon = ivShoulder;
    this.waistIcon = ivWaist;
    this.statusBarSpace = spaceStatusBar;
    this.titleView = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step; the root is added to it separately, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and a break leaves id at the ID of the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_leg;
      ImageView ivLeg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeg == null) {
        break missingId;
      }

      id = R.id.iv_shoulder;
      ImageView ivShoulder = ViewBindings.findChildViewById(rootView, id);
      if (ivShoulder == null) {
        break missingId;
      }

      id = R.id.iv_waist;
      ImageView ivWaist = ViewBindings.findChildViewById(rootView, id);
      if (ivWaist == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActivitySpecialCourseBinding((ConstraintLayout) rootView, ivBack, ivLeg,
          ivShoulder, ivWaist, spaceStatusBar, viewTitle);
    }
    // Only reached through a break; e.g. a layout without view_title produces a message ending in
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
