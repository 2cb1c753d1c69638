/*
 * Connects the activity_army_video_record layout to typed view references. inflate builds the tree
 * from the layout resource and passes the root to bind. bind finds ten required child views by id,
 * from the camera progress bar to the media3 PlayerView, and gives them with the root
 * ConstraintLayout to the constructor. Every reference ends up in a final field, and bind throws
 * before any binding is created if an id is not found.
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

public final class ActivityArmyVideoRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cameraInitProgress;

  @NonNull
  public final FrameLayout cameraPreviewFrame;

  @NonNull
  public final FrameLayout countDownFrame;

  @NonNull
  public final QMUIFrameLayout videoContainerFrame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closePreviewImage;

  @NonNull
  public final LinearLayout renderProgressLayout;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView countDownText;

  /**
   * Bound from video_player_view; this class only stores the PlayerView and never sets a player on
   * it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Copies each argument into its field with no checks. The two FrameLayout parameters are
   * adjacent, so swapping flCameraPreview and flCountDown would compile and bind the wrong views.
   */
  public ActivityArmyVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cameraInitProgressBar, @NonNull FrameLayout flCameraPreview,
      @NonNull FrameLayout flCountDown, @NonNull QMUIFrameLayout flVideoContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClosePreview,
      @NonNull LinearLayout llRenderProgress, @NonNull Space spaceStatusBar,
      @NonNull TextView tvCountDown, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.cameraInitProgress = cameraInitProgressBar;
    this.cameraPreviewFrame = flCameraPreview;
    this.countDownFrame = flCountDown;
    this.videoContainerFrame = flVideoContainer;
    this.backButton = ivBack;
    this.closePreviewImage = ivClosePreview;
    this.renderProgressLayout = llRenderProgress;
    this.statusBarSpace = spaceStatusBar;
    this.countDownText = tvCountDown;
    this.videoPlayer = videoPlayerView;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArmyVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArmyVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater derive layout params for the
    // root from parent. addView then attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_army_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArmyVideoRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in it. If
    // fl_count_down is missing, the two earlier lookups succeed, the third breaks, and later views
    // are never looked up.
    missingId: {
      id = R.id.camera_init_progress_bar;
      // A view found at this id but of another class fails the assignment with ClassCastException
      // instead of breaking out.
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

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityArmyVideoRecordBinding((ConstraintLayout) rootView,
          cameraInitProgressBar, flCameraPreview, flCountDown, flVideoContainer, ivBack,
          ivClosePreview, llRenderProgress, spaceStatusBar, tvCountDown, videoPlayerView);
    }
    // Resolves the id to its package:id/entry resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
