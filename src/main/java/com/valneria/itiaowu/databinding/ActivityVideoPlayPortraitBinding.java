/*
 * Holds typed references to the views of the activity_video_play_portrait layout, so callers reach
 * each one through a field instead of looking it up. Both inflate methods build the view tree and
 * then call bind, and bind can also wrap a tree that already exists. bind looks up the required
 * children in a fixed order and throws at the first one it cannot find, so a binding that is
 * returned has all of its fields set. The fields are final and are set once by the constructor,
 * and getRoot returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.valneria.itiaowu.R;

public final class ActivityVideoPlayPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayEnd;

  /**
   * Points to the same view object as rootView, because bind passes the cast root view into both
   * constructor slots.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flMirror;

  /**
   * A ConstraintLayout Group sets the visibility of every view it lists to its own, so one call on
   * it shows or hides that whole set of controls.
   */
  @NonNull
  public final Group groupVideoControl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContinuePlay;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivMirrorSwitch;

  @NonNull
  public final ImageView ivStartPlay;

  @NonNull
  public final ImageView ivVideoExit;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContinuePlay;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  @NonNull
  public final TextView tvVideoCurPos;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoExit;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * Stores each argument without checking it, so only bind guarantees that no field is null; the
   * parameter clRoot ends up in the field named root.
   */
  public ActivityVideoPlayPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayEnd, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flMirror, @NonNull Group groupVideoControl, @NonNull ImageView ivBack,
      @NonNull ImageView ivContinuePlay, @NonNull ImageView ivDeleteVideo,
      @NonNull ImageView ivMirrorSwitch, @NonNull ImageView ivStartPlay,
      @NonNull ImageView ivVideoExit, @NonNull ImageView ivVideoPause,
      @NonNull ProgressBar progressBar, @NonNull Slider slider, @NonNull Space spaceStatusBar,
      @NonNull TextView tvComment, @NonNull TextView tvContinuePlay,
      @NonNull TextView tvSwitchOff, @NonNull TextView tvSwitchOn, @NonNull TextView tvVideoCurPos,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoExit,
      @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clPlayEnd = clPlayEnd;
    this.root = clRoot;
    this.flMirror = flMirror;
    this.groupVideoControl = groupVideoControl;
    this.ivBack = ivBack;
    this.ivContinuePlay = ivContinuePlay;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivMirrorSwitch = ivMirrorSwitch;
    this.ivStartPlay = ivStartPlay;
    this.ivVideoExit = ivVideoExit;
    this.ivVideoPause = ivVideoPause;
    this.progressBar = progressBar;
    this.slider = slider;
    this.spaceStatusBar = spaceStatusBar;
    this.tvComment = tvComment;
    this.tvContinuePlay = tvContinuePlay;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
    this.tvVideoCurPos = tvVideoCurPos;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoExit = tvVideoExit;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params of parent's type without
    // attaching the view; attaching is done by addView below. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_play_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // inflated tree is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayPortraitBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and the break leaves the labelled
    // block, id still names the view that was missing. Only the first missing view in this order
    // is reported.
    int id;
    missingId: {
      id = R.id.cl_play_end;
      // A null result means no view with this id was found under rootView, and the chain ends
      // right away with no further lookups.
      ConstraintLayout clPlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (clPlayEnd == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, once cl_play_end has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.fl_mirror;
      FrameLayout flMirror = ViewBindings.findChildViewById(rootView, id);
      if (flMirror == null) {
        break missingId;
      }

      id = R.id.group_video_control;
      Group groupVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoControl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_continue_play;
      ImageView ivContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivContinuePlay == null) {
        break missingId;
      }

      id = R.id.iv_delete_video;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.iv_mirror_switch;
      ImageView ivMirrorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorSwitch == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView ivStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_exit;
      ImageView ivVideoExit = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExit == null) {
        break missingId;
      }

      id = R.id.iv_video_pause;
      ImageView ivVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_continue_play;
      TextView tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tv_switch_off;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.tv_switch_on;
      TextView tvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      id = R.id.tv_video_cur_pos;
      TextView tvVideoCurPos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurPos == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_exit;
      TextView tvVideoExit = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExit == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; rootView is cast again and passed next
      // to root, so the rootView and root fields hold the same object.
      return new ActivityVideoPlayPortraitBinding((ConstraintLayout) rootView, clPlayEnd, root,
          flMirror, groupVideoControl, ivBack, ivContinuePlay, ivDeleteVideo, ivMirrorSwitch,
          ivStartPlay, ivVideoExit, ivVideoPause, progressBar, slider, spaceStatusBar, tvComment,
          tvContinuePlay, tvSwitchOff, tvSwitchOn, tvVideoCurPos, tvVideoDuration, tvVideoExit,
          videoPlayerView);
    }
    // getResourceName gives the full name, such as "com.valneria.itiaowu:id/slider". A missing view is
    // reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_back is absent, the two lookups before it pass, the break leaves id equal
    // to R.id.iv_back, and the message ends with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
