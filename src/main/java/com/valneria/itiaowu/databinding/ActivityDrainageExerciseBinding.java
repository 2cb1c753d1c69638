/*
 * Binds the views of the activity_drainage_exercise layout to typed final fields, in the same way
 * as the class-finish binding. inflate creates the layout and hands its root to bind. bind looks
 * up 14 child views by id in a fixed order and passes them to the constructor, together with the
 * root cast to ConstraintLayout. The first lookup that returns null ends the search, and a
 * NullPointerException naming that id is thrown instead of returning a binding.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ActivityDrainageExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraInit;

  /**
   * Typed as the QMUI ConstraintLayout subclass, so the generic lookup in bind casts to this type,
   * and a layout using a different class fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final QMUIConstraintLayout clCameraPreview;

  @NonNull
  public final QMUIConstraintLayout clPlayerView;

  @NonNull
  public final FrameLayout flCountDown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraInitBack;

  @NonNull
  public final ImageView ivCameraInitCamera;

  @NonNull
  public final ImageView ivChangeSize;

  /**
   * Media3 PlayerView; bind only finds it, so attaching a player to it is left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

  /**
   * Only looked up here; a renderer still has to be set on this GLSurfaceView by the caller before
   * it can draw.
   */
  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView tvCameraInit;

  @NonNull
  public final TextView tvCountDown;

  public ActivityDrainageExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCameraInit, @NonNull QMUIConstraintLayout clCameraPreview,
      @NonNull QMUIConstraintLayout clPlayerView, @NonNull FrameLayout flCountDown,
      @NonNull ImageView ivBack, @NonNull ImageView ivCameraInitBack,
      @NonNull ImageView ivCameraInitCamera, @NonNull ImageView ivChangeSize,
      @NonNull PlayerView playerView, @NonNull Space spaceStatusBar, @NonNull Space spaceStatusBar1,
      @NonNull GLSurfaceView surfaceView, @NonNull TextView tvCameraInit,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.clCameraInit = clCameraInit;
    this.clCameraPreview = clCameraPreview;
    this.clPlayerView = clPlayerView;
    this.flCountDown = flCountDown;
    this.ivBack = ivBack;
    this.ivCameraInitBack = ivCameraInitBack;
    this.ivCameraInitCamera = ivCameraInitCamera;
    this.ivChangeSize = ivChangeSize;
    this.playerView = playerView;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
    this.surfaceView = surfaceView;
    this.tvCameraInit = tvCameraInit;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrainageExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, false keeps the inflater from attaching, so the returned view is
    // the layout root; attaching, if requested, happens on the next lines and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_drainage_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageExerciseBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that, after a break, the thrown message names the view
    // that was missing.
    int id;
    missingId: {
      // Order matters only for which id is reported: if both cl_camera_init and surface_view were
      // missing, the break here leaves id at R.id.cl_camera_init.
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

      id = R.id.iv_change_size;
      ImageView ivChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSize == null) {
        break missingId;
      }

      id = R.id.player_view;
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

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only after all 14 lookups returned views; the cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityDrainageExerciseBinding((ConstraintLayout) rootView, clCameraInit,
          clCameraPreview, clPlayerView, flCountDown, ivBack, ivCameraInitBack, ivCameraInitCamera,
          ivChangeSize, playerView, spaceStatusBar, spaceStatusBar1, surfaceView, tvCameraInit,
          tvCountDown);
    }
    // getResourceName gives the full package:id/name string for the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
