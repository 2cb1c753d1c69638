/*
 * Holds the views of a human-detection screen variant that shows a media player view next to a
 * framed camera preview, with progress views, a close button and a status-bar spacer. The layout
 * is inflated without being attached, optionally added to a parent, and then passed to bind. bind
 * looks up each required child in turn and builds the holder only when all are present. A missing
 * child ends binding with an exception that names its resource id, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

public final class ActivityHumanDetectionWithVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it gets to ConstraintLayout, so any
   * other root type is rejected with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final QMUIConstraintLayout clCameraPreview;

  @NonNull
  public final ProgressBar initProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUILinearLayout llRenderProgress;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Space spaceStatusBar;

  public ActivityHumanDetectionWithVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull QMUIConstraintLayout clCameraPreview,
      @NonNull ProgressBar initProgressBar, @NonNull ImageView ivClose,
      @NonNull QMUILinearLayout llRenderProgress, @NonNull PlayerView playerView,
      @NonNull Space spaceStatusBar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.clCameraPreview = clCameraPreview;
    this.initProgressBar = initProgressBar;
    this.ivClose = ivClose;
    this.llRenderProgress = llRenderProgress;
    this.playerView = playerView;
    this.spaceStatusBar = spaceStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's own layout_* attributes get no container to
   * produce layout params from.
   */
  @NonNull
  public static ActivityHumanDetectionWithVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanDetectionWithVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than the
    // parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_human_detection_with_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanDetectionWithVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first in this
    // sequence is reported; with both player_view and space_status_bar absent, for example, the
    // message names player_view.
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cl_camera_preview;
      QMUIConstraintLayout clCameraPreview = (QMUIConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCameraPreview == null) {
        break missingId;
      }

      id = R.id.init_progress_bar;
      ProgressBar initProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (initProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_render_progress;
      QMUILinearLayout llRenderProgress = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRenderProgress == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      return new ActivityHumanDetectionWithVideoBinding((ConstraintLayout) rootView, cameraPreview,
          clCameraPreview, initProgressBar, ivClose, llRenderProgress, playerView, spaceStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id has no such entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
