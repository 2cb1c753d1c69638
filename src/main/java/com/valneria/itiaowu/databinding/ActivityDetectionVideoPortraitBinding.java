/*
 * Binds the activity_detection_video_portrait layout and holds its ConstraintLayout root plus
 * seven descendants. These are a CameraX PreviewView, a Media3 PlayerView, a ProgressBar, an
 * ImageView, a Space and two QMUI layouts. inflate always routes through bind, which checks the
 * seven ids in order and throws NullPointerException naming the first one missing. A binding that
 * bind returns has all fields set.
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

public final class ActivityDetectionVideoPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the view is held. No camera Preview use case is connected here, so it shows nothing until
   * a caller sets its surface provider.
   */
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

  /**
   * The binding attaches no player; PlayerView displays no media until a player is set on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Space spaceStatusBar;

  public ActivityDetectionVideoPortraitBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityDetectionVideoPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionVideoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for LayoutParams; attaching, if requested, happens separately
    // so bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_detection_video_portrait, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionVideoPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      // Checking starts with camera_preview, so when it is absent together with later ids,
      // camera_preview is the one named.
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cl_camera_preview;
      QMUIConstraintLayout clCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (clCameraPreview == null) {
        break missingId;
      }

      id = R.id.init_progress_bar;
      ProgressBar initProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (initProgressBar == null) {
        break missingId;
      }

      // iv_close and space_status_bar are ids also used by the dance-finish layout. The search is
      // confined to this rootView, so each binding picks up its own view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_render_progress;
      QMUILinearLayout llRenderProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRenderProgress == null) {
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

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityDetectionVideoPortraitBinding((ConstraintLayout) rootView, cameraPreview,
          clCameraPreview, initProgressBar, ivClose, llRenderProgress, playerView, spaceStatusBar);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
