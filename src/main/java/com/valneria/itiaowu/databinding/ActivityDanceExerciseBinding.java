/*
 * Binds the views of the activity_dance_exercise layout to typed final fields. The inflate
 * overloads create the view tree and pass its root to bind, which a caller may also use directly
 * on an existing root. bind searches for fifteen named children and stops at the first absent one,
 * throwing with its resource name. If none is missing, it casts the root to ConstraintLayout and
 * passes it with the found views to the constructor, so a returned binding has every field set.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.AlphaVideoView;
import com.valneria.itiaowu.widget.dance.DanceView;

public final class ActivityDanceExerciseBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; bind fills it by casting the given view, so the layout
   * must have a ConstraintLayout at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaVideoView alphaVideoView;

  @NonNull
  public final ConstraintLayout clCameraInit;

  @NonNull
  public final DanceView danceView;

  @NonNull
  public final FrameLayout flCameraPreview;

  @NonNull
  public final FrameLayout flCountDown;

  @NonNull
  public final FrameLayout flImageTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraInitBack;

  @NonNull
  public final ImageView ivCameraInitCamera;

  @NonNull
  public final QMUIRadiusImageView ivImgTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

  @NonNull
  public final TextView tvCameraInit;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Parameters follow field order, with progressBar between ivImgTip and spaceStatusBar; bind
   * passes its arguments in that same order even though it looks progress_bar up later.
   */
  public ActivityDanceExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaVideoView alphaVideoView, @NonNull ConstraintLayout clCameraInit,
      @NonNull DanceView danceView, @NonNull FrameLayout flCameraPreview,
      @NonNull FrameLayout flCountDown, @NonNull FrameLayout flImageTip, @NonNull ImageView ivBack,
      @NonNull ImageView ivCameraInitBack, @NonNull ImageView ivCameraInitCamera,
      @NonNull QMUIRadiusImageView ivImgTip, @NonNull ProgressBar progressBar, @NonNull Space spaceStatusBar,
      @NonNull Space spaceStatusBar1, @NonNull TextView tvCameraInit, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.alphaVideoView = alphaVideoView;
    this.clCameraInit = clCameraInit;
    this.danceView = danceView;
    this.flCameraPreview = flCameraPreview;
    this.flCountDown = flCountDown;
    this.flImageTip = flImageTip;
    this.ivBack = ivBack;
    this.ivCameraInitBack = ivCameraInitBack;
    this.ivCameraInitCamera = ivCameraInitCamera;
    this.ivImgTip = ivImgTip;
    this.progressBar = progressBar;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
    this.tvCameraInit = tvCameraInit;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind requires;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_dance_exercise, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceExerciseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alpha_video_view;
      // ViewBindings.findChildViewById only matches views below the root, so a null here means the
      // inflated tree has no alpha_video_view and the failure is reported under that ID.
      AlphaVideoView alphaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (alphaVideoView == null) {
        break missingId;
      }

      id = R.id.cl_camera_init;
      ConstraintLayout clCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (clCameraInit == null) {
        break missingId;
      }

      id = R.id.dance_view;
      DanceView danceView = ViewBindings.findChildViewById(rootView, id);
      if (danceView == null) {
        break missingId;
      }

      id = R.id.fl_camera_preview;
      FrameLayout flCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (flCameraPreview == null) {
        break missingId;
      }

      id = R.id.fl_count_down;
      FrameLayout flCountDown = ViewBindings.findChildViewById(rootView, id);
      if (flCountDown == null) {
        break missingId;
      }

      id = R.id.fl_image_tip;
      FrameLayout flImageTip = ViewBindings.findChildViewById(rootView, id);
      if (flImageTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_init_back;
      ImageView ivCameraInitBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraInitBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_init_camera;
      ImageView ivCameraInitCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraInitCamera == null) {
        break missingId;
      }

      id = R.id.iv_img_tip;
      QMUIRadiusImageView ivImgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTip == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.space_status_bar1;
      Space spaceStatusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar1 == null) {
        break missingId;
      }

      id = R.id.tv_camera_init;
      TextView tvCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInit == null) {
        break missingId;
      }

      // progress_bar is checked after tv_camera_init, unlike its place among the fields and
      // constructor parameters; this lookup order alone decides which ID is reported when several
      // are absent, so with both progress_bar and tv_count_down gone the message names
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup above and only then fails here
      // with ClassCastException.
      return new ActivityDanceExerciseBinding((ConstraintLayout) rootView, alphaVideoView,
          clCameraInit, danceView, flCameraPreview, flCountDown, flImageTip, ivBack,
          ivCameraInitBack, ivCameraInitCamera, ivImgTip, progressBar, spaceStatusBar, spaceStatusBar1,
          tvCameraInit, tvCountDown);
    }
    // Runs only after a break, with id still set to the first absent view's ID; getResourceName
    // turns it into the package:type/entry name shown in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
