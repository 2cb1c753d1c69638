/*
 * Binds the views of the full-screen dance layout: a GLSurfaceView for rendering, plus countdown,
 * record-time, render-progress and back/stop controls. inflate creates the layout without
 * attaching it, adds it to the parent on request, then passes the root to bind. bind looks up each
 * child ID in a fixed order and either builds the binding or throws, naming the first ID it could
 * not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityDanceFullScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cameraInitProgressBar;

  @NonNull
  public final FrameLayout flCountDown;

  /**
   * Group helper whose visibility applies to every view it references, letting the record controls
   * be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupRecordBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStopRecord;

  @NonNull
  public final LinearLayout llRenderProgress;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * The binding only holds this reference; setting a renderer and forwarding pause and resume to
   * the view are left to its owner.
   */
  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTemp;

  /**
   * Assigns the views without checks; the non-null guarantee comes from bind, so direct callers
   * must pass real views.
   */
  public ActivityDanceFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cameraInitProgressBar, @NonNull FrameLayout flCountDown,
      @NonNull Group groupRecordBtn, @NonNull ImageView ivBack, @NonNull ImageView ivStopRecord,
      @NonNull LinearLayout llRenderProgress, @NonNull Space spaceStatusBar,
      @NonNull GLSurfaceView surfaceView, @NonNull TextView tvCountDown,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.cameraInitProgressBar = cameraInitProgressBar;
    this.flCountDown = flCountDown;
    this.groupRecordBtn = groupRecordBtn;
    this.ivBack = ivBack;
    this.ivStopRecord = ivStopRecord;
    this.llRenderProgress = llRenderProgress;
    this.spaceStatusBar = spaceStatusBar;
    this.surfaceView = surfaceView;
    this.tvCountDown = tvCountDown;
    this.tvRecordTime = tvRecordTime;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityDanceFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_dance_full_screen, parent, false);
    // Attaching happens after inflation, so passing true for attachToParent requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceFullScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the exception below, with id still set to the
    // ID that was not found.
    missingId: {
      // Lookups run in this order, so with both camera_init_progress_bar and tv_temp absent only
      // camera_init_progress_bar is reported.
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

      id = R.id.group_record_btn;
      Group groupRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_stop_record;
      ImageView ivStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRecord == null) {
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

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Runs only after all eleven child lookups succeed; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityDanceFullScreenBinding((ConstraintLayout) rootView, cameraInitProgressBar,
          flCountDown, groupRecordBtn, ivBack, ivStopRecord, llRenderProgress, spaceStatusBar,
          surfaceView, tvCountDown, tvRecordTime, tvTemp);
    }
    // Converts the numeric ID to its resource name, e.g. one ending in id/surface_view, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
