/*
 * Maps the activity_homework_video_exercise layout onto a binding object: inflate inflates the
 * layout and calls bind, which finds fourteen required children by ID under the root and passes
 * them with the root to the constructor. The constructor only stores what it is given, so every
 * field refers to a view inside the tree returned by getRoot. bind either returns a binding with
 * every field set or throws on the first child it cannot find, so callers never see a partial
 * binding.
 */
package com.valneria.itiaowu.databinding;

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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.dance.DanceView;

public final class ActivityHomeworkVideoExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from cl_camera_init; the other layout fields map the same way: videoPreviewLayout from
   * cl_video_preview, cameraPreviewLayout from fl_camera_preview, countDownLayout from
   * fl_count_down.
   */
  @NonNull
  public final ConstraintLayout cameraInitLayout;

  @NonNull
  public final QMUIConstraintLayout videoPreviewLayout;

  @NonNull
  public final DanceView danceView;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final FrameLayout countDownLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraInitBack;

  @NonNull
  public final ImageView ivCameraInitCamera;

  @NonNull
  public final ImageView ivClosePreview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * A second required Space bound from space_status_bar1, separate from spaceStatusBar; both must
   * be present for bind to succeed.
   */
  @NonNull
  public final Space spaceStatusBar1;

  @NonNull
  public final TextView tvCameraInit;

  @NonNull
  public final TextView tvCountDown;

  /**
   * The order here must match the call in bind; four ImageView, two Space and two TextView
   * parameters sit side by side, so swapping same-typed arguments compiles but binds the wrong
   * views.
   */
  public ActivityHomeworkVideoExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCameraInit,
      @NonNull QMUIConstraintLayout clVideoPreview, @NonNull DanceView danceView,
      @NonNull FrameLayout flCameraPreview, @NonNull FrameLayout flCountDown,
      @NonNull ImageView ivBack, @NonNull ImageView ivCameraInitBack,
      @NonNull ImageView ivCameraInitCamera, @NonNull ImageView ivClosePreview,
      @NonNull PlayerView playerView, @NonNull Space spaceStatusBar,
      @NonNull Space spaceStatusBar1, @NonNull TextView tvCameraInit,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.cameraInitLayout = clCameraInit;
    this.videoPreviewLayout = clVideoPreview;
    this.danceView = danceView;
    this.cameraPreviewLayout = flCameraPreview;
    this.countDownLayout = flCountDown;
    this.ivBack = ivBack;
    this.ivCameraInitBack = ivCameraInitBack;
    this.ivCameraInitCamera = ivCameraInitCamera;
    this.ivClosePreview = ivClosePreview;
    this.playerView = playerView;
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
  public static ActivityHomeworkVideoExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkVideoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false gives the root parent-based layout params without
    // attaching it; the attach below runs only on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_homework_video_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkVideoExerciseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Setting id ahead of each lookup leaves the failing ID in it after a break; lookups go in
    // this order, so with both dance_view and player_view missing only dance_view is reported.
    missingId: {
      id = R.id.cl_camera_init;
      ConstraintLayout cameraInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_preview;
      QMUIConstraintLayout videoPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewLayout == null) {
        break missingId;
      }

      id = R.id.dance_view;
      DanceView danceView = ViewBindings.findChildViewById(rootView, id);
      if (danceView == null) {
        break missingId;
      }

      id = R.id.fl_camera_preview;
      FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.fl_count_down;
      FrameLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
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

      id = R.id.iv_close_preview;
      ImageView ivClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePreview == null) {
        break missingId;
      }

      id = R.id.player_view;
      // A view with the player_view ID but of another class fails the generic cast here with
      // ClassCastException rather than reaching the null check.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; that cast happens only after all fourteen children
      // resolve.
      return new ActivityHomeworkVideoExerciseBinding((ConstraintLayout) rootView, cameraInitLayout,
          videoPreviewLayout, danceView, cameraPreviewLayout, countDownLayout, ivBack,
          ivCameraInitBack, ivCameraInitCamera, ivClosePreview, playerView, spaceStatusBar,
          spaceStatusBar1, tvCameraInit, tvCountDown);
    }
    // Only the break path reaches here; getResourceName converts the numeric ID into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
