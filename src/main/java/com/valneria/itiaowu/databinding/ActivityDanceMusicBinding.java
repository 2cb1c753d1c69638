/*
 * Gives typed access to seven views of the activity_dance_music layout, including a GLSurfaceView
 * and a progress bar, found by id under a ConstraintLayout root. The inflate methods build the
 * tree and pass it to bind, which checks each view in turn. bind builds the binding only if none
 * is missing, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.valneria.itiaowu.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityDanceMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cameraInitProgressBar;

  @NonNull
  public final FrameLayout flCountDown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRenderProgress;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Assigns the views as given with no null checks; bind is the caller that proves each one is
   * present.
   */
  public ActivityDanceMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cameraInitProgressBar, @NonNull FrameLayout flCountDown,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRenderProgress,
      @NonNull Space spaceStatusBar, @NonNull GLSurfaceView surfaceView,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.cameraInitProgressBar = cameraInitProgressBar;
    this.flCountDown = flCountDown;
    this.ivBack = ivBack;
    this.llRenderProgress = llRenderProgress;
    this.spaceStatusBar = spaceStatusBar;
    this.surfaceView = surfaceView;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attaching then happens only through
    // addView below, which throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_dance_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceMusicBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Breaking out of this block means a lookup failed; id then holds that view's id and control
    // passes to the throw below.
    missingId: {
      // The order of the checks decides which id is reported: if both camera_init_progress_bar and
      // tv_count_down are missing, only the first appears in the message.
      id = R.id.camera_init_progress_bar;
      ProgressBar cameraInitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitProgressBar == null) {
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

      id = R.id.ll_render_progress;
      LinearLayout llRenderProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRenderProgress == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      GLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when all seven views were found.
      return new ActivityDanceMusicBinding((ConstraintLayout) rootView, cameraInitProgressBar,
          flCountDown, ivBack, llRenderProgress, spaceStatusBar, surfaceView, tvCountDown);
    }
    // getResourceName turns the int id into a package:type/name string for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
