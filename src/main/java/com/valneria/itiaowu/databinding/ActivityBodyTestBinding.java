/*
 * Holds typed references to the views of the activity_body_test layout, built from either inflate
 * overload or from bind on an existing root. bind checks nine required views one after another,
 * keeping the id currently being searched for. When every view is present it passes them to the
 * constructor together with the root cast to ConstraintLayout. When a view is absent it stops at
 * the first missing one and turns that id into a readable resource name for the exception. Every
 * field is final and non-null once construction through bind succeeds.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class ActivityBodyTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDanceTest;

  @NonNull
  public final ImageView ivPhotoTest;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Typed as Space, so it draws nothing; only its size and position within the layout come into
   * play.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvDanceLastTime;

  @NonNull
  public final ShapeTextView tvPhotoLastTime;

  /**
   * Held as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Plain assignment of the ten arguments; the constructor does not check them for null itself, so
   * bind is the path that guarantees they exist.
   */
  public ActivityBodyTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDanceTest, @NonNull ImageView ivPhotoTest,
      @NonNull LinearLayout llMyInfo, @NonNull LinearLayout llReport,
      @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvDanceLastTime,
      @NonNull ShapeTextView tvPhotoLastTime, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDanceTest = ivDanceTest;
    this.ivPhotoTest = ivPhotoTest;
    this.llMyInfo = llMyInfo;
    this.llReport = llReport;
    this.spaceStatusBar = spaceStatusBar;
    this.tvDanceLastTime = tvDanceLastTime;
    this.tvPhotoLastTime = tvPhotoLastTime;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching; the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so whether the root joins parent is
    // decided only by the branch below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_body_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTestBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Lookups run strictly in the order written, so if both ll_my_info and tv_photo_last_time are
    // missing, the exception names ll_my_info because the break happens there.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dance_test;
      ImageView ivDanceTest = ViewBindings.findChildViewById(rootView, id);
      if (ivDanceTest == null) {
        break missingId;
      }

      id = R.id.iv_photo_test;
      ImageView ivPhotoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTest == null) {
        break missingId;
      }

      id = R.id.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_dance_last_time;
      ShapeTextView tvDanceLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDanceLastTime == null) {
        break missingId;
      }

      id = R.id.tv_photo_last_time;
      ShapeTextView tvPhotoLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLastTime == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Only reachable after all nine views were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityBodyTestBinding((ConstraintLayout) rootView, ivBack, ivDanceTest,
          ivPhotoTest, llMyInfo, llReport, spaceStatusBar, tvDanceLastTime, tvPhotoLastTime,
          viewTitle);
    }
    // Converts the numeric id left in id into its package:id/name string so the message shows the
    // layout's view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
