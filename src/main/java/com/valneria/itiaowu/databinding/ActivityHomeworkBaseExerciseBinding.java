/*
 * Binds the activity_homework_base_exercise layout to typed view references. The inflate overloads
 * inflate the layout without attaching it, optionally add the root to a parent, and then call
 * bind. bind looks up each required child by id in a fixed order and passes them to the
 * constructor, which keeps them in final public fields. getRoot returns the top ConstraintLayout.
 * The first missing child stops the lookups and raises a NullPointerException carrying that id's
 * resource name. Unlike ActivityGameRankBinding, no child field aliases the root.
 */
package com.valneria.itiaowu.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityHomeworkBaseExerciseBinding implements ViewBinding {
  /**
   * Cast from the View handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraInit;

  @NonNull
  public final QMUIConstraintLayout clCameraPreview;

  @NonNull
  public final QMUIConstraintLayout clPlayerView;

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

  /**
   * The PlayerView, Slider and GLSurfaceView are only located and stored; nothing here attaches a
   * player, listener or renderer to them.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Slider slider;

  /**
   * The two Space fields have distinct ids and are checked separately, so either one can be the
   * reported missing view.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView tvCameraInit;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Assigns each argument without checking it; bind is the path that ensures every argument was
   * actually found.
   */
  public ActivityHomeworkBaseExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCameraInit, @NonNull QMUIConstraintLayout clCameraPreview,
      @NonNull QMUIConstraintLayout clPlayerView, @NonNull FrameLayout flCountDown,
      @NonNull FrameLayout flImageTip, @NonNull ImageView ivBack,
      @NonNull ImageView ivCameraInitBack, @NonNull ImageView ivCameraInitCamera,
      @NonNull QMUIRadiusImageView ivImgTip, @NonNull PlayerView playerView, @NonNull Slider slider,
      @NonNull Space spaceStatusBar, @NonNull Space spaceStatusBar1,
      @NonNull GLSurfaceView surfaceView, @NonNull TextView tvCameraInit,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.clCameraInit = clCameraInit;
    this.clCameraPreview = clCameraPreview;
    this.clPlayerView = clPlayerView;
    this.flCountDown = flCountDown;
    this.flImageTip = flImageTip;
    this.ivBack = ivBack;
    this.ivCameraInitBack = ivCameraInitBack;
    this.ivCameraInitCamera = ivCameraInitCamera;
    this.ivImgTip = ivImgTip;
    this.playerView = playerView;
    this.slider = slider;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
    this.surfaceView = surfaceView;
    this.tvCameraInit = tvCameraInit;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's rootView, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkBaseExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkBaseExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns the inflated root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_homework_base_exercise, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkBaseExerciseBinding bind(@NonNull View rootView) {
    // Every child view is required; the id looked up last names the one that is missing.
    int id;
    // A break leaves this labelled block with id set to the failed lookup. For example, if slider
    // is absent, id is R.id.slider on exit, and space_status_bar and later ids are never checked.
    missingId: {
      id = R.id.cl_camera_init;
      ConstraintLayout clCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (clCameraInit == null) {
        break missingId;
      }

      id = R.id.cl_camera_preview;
      QMUIConstraintLayout clCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (clCameraPreview == null) {
        break missingId;
      }

      id = R.id.cl_player_view;
      QMUIConstraintLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerView == null) {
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

      // The iv_back id also appears in ActivityGameRankBinding. Each binding searches only under
      // its own root, so the shared id does not mix views from the two layouts.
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

      id = R.id.player_view;
      // The result is cast to PlayerView at this assignment, so a view under player_view of
      // another class throws ClassCastException instead of being reported as missing.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      id = R.id.surface_view;
      GLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_camera_init;
      TextView tvCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInit == null) {
        break missingId;
      }

      // Last required lookup; passing it means all sixteen children were found.
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before any ClassCastException from a root that is not a ConstraintLayout.
      return new ActivityHomeworkBaseExerciseBinding((ConstraintLayout) rootView, clCameraInit,
          clCameraPreview, clPlayerView, flCountDown, flImageTip, ivBack, ivCameraInitBack,
          ivCameraInitCamera, ivImgTip, playerView, slider, spaceStatusBar, spaceStatusBar1,
          surfaceView, tvCameraInit, tvCountDown);
    }
    // getResourceName turns the failed id into package:type/entry text for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
