/*
 * Binds the new-year video record layout's views to typed final fields, so callers reach them
 * without their own findViewById calls. inflate builds the layout and passes the inflated root to
 * bind, or a caller can run bind on a root it already holds. bind looks up twelve child views by
 * ID in a fixed order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first missing ID.
 */
package com.valneria.itiaowu.databinding;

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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

/**
 * Activity新春视频录制页面的视图绑定类
 */
public final class ActivityNewYearVideoRecordBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final ProgressBar cameraInitProgressBar;

@NonNull
public final FrameLayout cameraPreviewLayout;

@NonNull
public final FrameLayout countDownLayout;

@NonNull
public final QMUIFrameLayout videoContainer;

@NonNull
public final ImageView backIcon;

@NonNull
public final ImageView closePreviewIcon;

@NonNull
public final LinearLayout blessingContainer;

@NonNull
public final LinearLayout renderProgressContainer;

@NonNull
public final Space statusBarSpace;

@NonNull
public final TextView blessingText;

@NonNull
public final TextView countDownText;

@NonNull
public final PlayerView videoPlayerView;

/**
 * bind passes the views in exactly this parameter order, and several share a type (two
 * FrameLayouts, two ImageViews, two LinearLayouts, two TextViews). Reordering either side would
 * swap those views without any compile error; for example, flCameraPreview must stay ahead of
 * flCountDown.
 */
public ActivityNewYearVideoRecordBinding(@NonNull ConstraintLayout rootView,
    @NonNull ProgressBar cameraInitProgressBar, @NonNull FrameLayout flCameraPreview,
    @NonNull FrameLayout flCountDown, @NonNull QMUIFrameLayout flVideoContainer,
    @NonNull ImageView ivBack, @NonNull ImageView ivClosePreview,
    @NonNull LinearLayout llBlessingContainer, @NonNull LinearLayout llRenderProgress,
    @NonNull Space spaceStatusBar, @NonNull TextView tvBlessing, @NonNull TextView tvCountDown,
    @NonNull PlayerView videoPlayerView) {
  this.root = rootView;
  this.cameraInitProgressBar = cameraInitProgressBar;
  this.cameraPreviewLayout = flCameraPreview;
  this.countDownLayout = flCountDown;
  this.videoContainer = flVideoContainer;
  this.backIcon = ivBack;
  this.closePreviewIcon = ivClosePreview;
  this.blessingContainer = llBlessingContainer;
  this.renderProgressContainer = llRenderProgress;
  this.statusBarSpace = spaceStatusBar;
  this.blessingText = tvBlessing;
  this.countDownText = tvCountDown;
  this.videoPlayerView = videoPlayerView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static ActivityNewYearVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityNewYearVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is never told to attach, because with attach set it would return the parent
  // rather than the inflated root, and bind needs the root. Passing parent still lets the inflater
  // build the root's layout params from the parent's type.
  View root = inflater.inflate(R.layout.activity_new_year_video_record, parent, false);
  if (attachToParent) {
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // view is attached before bind runs, so a missing child throws after the root is already in
    // parent.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityNewYearVideoRecordBinding bind(@NonNull View rootView) {
  // id is declared outside the labeled block so that after any break it still holds the ID whose
  // lookup just failed.
  int id;
  missingId: {
    // Each step sets id before looking it up. If fl_count_down were absent, the first two lookups
    // would succeed and the third would break with id equal to R.id.fl_count_down. The views
    // already found are dropped.
    id = R.id.camera_init_progress_bar;
    ProgressBar cameraInitProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (cameraInitProgressBar == null) {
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

    id = R.id.fl_video_container;
    QMUIFrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
    if (flVideoContainer == null) {
      break missingId;
    }

    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.iv_close_preview;
    ImageView ivClosePreview = ViewBindings.findChildViewById(rootView, id);
    if (ivClosePreview == null) {
      break missingId;
    }

    id = R.id.ll_blessing_container;
    LinearLayout llBlessingContainer = ViewBindings.findChildViewById(rootView, id);
    if (llBlessingContainer == null) {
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

    id = R.id.tv_blessing;
    TextView tvBlessing = ViewBindings.findChildViewById(rootView, id);
    if (tvBlessing == null) {
      break missingId;
    }

    id = R.id.tv_count_down;
    TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
    if (tvCountDown == null) {
      break missingId;
    }

    id = R.id.video_player_view;
    PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
    if (videoPlayerView == null) {
      break missingId;
    }

    // This is reached only when all twelve lookups returned non-null. The cast throws
    // ClassCastException if the given root is not a ConstraintLayout.
    return new ActivityNewYearVideoRecordBinding((ConstraintLayout) rootView, cameraInitProgressBar,
        flCameraPreview, flCountDown, flVideoContainer, ivBack, ivClosePreview, llBlessingContainer,
        llRenderProgress, spaceStatusBar, tvBlessing, tvCountDown, videoPlayerView);
  }
  // The numeric ID is turned into its resource name, so the message names the layout entry rather
  // than an integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
