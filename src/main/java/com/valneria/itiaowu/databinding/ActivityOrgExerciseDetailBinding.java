/*
 * Gives typed access to the views of activity_org_exercise_detail. inflate builds the tree, and
 * bind finds twenty-three required child views by ID in field order, then passes them with the
 * root to the constructor. getRoot hands back the root ConstraintLayout. A layout missing any of
 * these IDs cannot be bound: bind throws instead of returning a partial object.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.activity_org_exercise_detail.
 */
public final class ActivityOrgExerciseDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as ConstraintLayout; clVideo is a second, nested
   * ConstraintLayout found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * R.id values are shared across layouts, but the lookup is limited to this root's tree, so an
   * iv_back in another layout is never picked up.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Typed LinearLayout, so the elements with these IDs must be LinearLayouts or subclasses, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCastScreen;

  @NonNull
  public final LinearLayout llAllExercise;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final LinearLayout llNext;

  /**
   * ivMirrorSwitch, tvSwitchOn, tvSwitchOff and flMirror are bound as four independent views; this
   * class does nothing to keep them in step.
   */
  @NonNull
  public final ImageView ivMirrorSwitch;

  @NonNull
  public final TextView tvSwitchOn;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final FrameLayout flMirror;

  @NonNull
  public final ImageView ivVideoSizeSwitch;

  @NonNull
  public final TextView tvVideoSizeSwitchOn;

  @NonNull
  public final TextView tvVideoSizeSwitchOff;

  @NonNull
  public final FrameLayout flVideoSize;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivHasNewSticker;

  @NonNull
  public final FrameLayout flFirstUseStickerNotice;

  /**
   * Found by ID, so it may sit at any depth under the root, not only as a direct child.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final TextView tvStartExercise;

  /**
   * Plain View type, so any view class with ID view_status_bar is accepted.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView tvExerciseTitle;

  @NonNull
  public final TextView tvExerciseMode;

  /**
   * Assigns the twenty-four arguments to fields without checks; bind is where missing views are
   * detected.
   */
  public ActivityOrgExerciseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llCastScreen,
      @NonNull LinearLayout llAllExercise,
      @NonNull LinearLayout llPre,
      @NonNull LinearLayout llNext,
      @NonNull ImageView ivMirrorSwitch,
      @NonNull TextView tvSwitchOn,
      @NonNull TextView tvSwitchOff,
      @NonNull FrameLayout flMirror,
      @NonNull ImageView ivVideoSizeSwitch,
      @NonNull TextView tvVideoSizeSwitchOn,
      @NonNull TextView tvVideoSizeSwitchOff,
      @NonNull FrameLayout flVideoSize,
      @NonNull ImageView ivVideoCover,
      @NonNull TextView tvDuration,
      @NonNull ImageView ivSticker,
      @NonNull ImageView ivHasNewSticker,
      @NonNull FrameLayout flFirstUseStickerNotice,
      @NonNull ConstraintLayout clVideo,
      @NonNull TextView tvStartExercise,
      @NonNull View viewStatusBar,
      @NonNull TextView tvExerciseTitle,
      @NonNull TextView tvExerciseMode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCastScreen = llCastScreen;
    this.llAllExercise = llAllExercise;
    this.llPre = llPre;
    this.llNext = llNext;
    this.ivMirrorSwitch = ivMirrorSwitch;
    this.tvSwitchOn = tvSwitchOn;
    this.tvSwitchOff = tvSwitchOff;
    this.flMirror = flMirror;
    this.ivVideoSizeSwitch = ivVideoSizeSwitch;
    this.tvVideoSizeSwitchOn = tvVideoSizeSwitchOn;
    this.tvVideoSizeSwitchOff = tvVideoSizeSwitchOff;
    this.flVideoSize = flVideoSize;
    this.ivVideoCover = ivVideoCover;
    this.tvDuration = tvDuration;
    this.ivSticker = ivSticker;
    this.ivHasNewSticker = ivHasNewSticker;
    this.flFirstUseStickerNotice = flFirstUseStickerNotice;
    this.clVideo = clVideo;
    this.tvStartExercise = tvStartExercise;
    this.viewStatusBar = viewStatusBar;
    this.tvExerciseTitle = tvExerciseTitle;
    this.tvExerciseMode = tvExerciseMode;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are ignored and nothing is
   * attached.
   */
  @NonNull
  public static ActivityOrgExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment, if wanted, is done by addView
    // just below.
    View root = inflater.inflate(R.layout.activity_org_exercise_detail, parent, false);
    // A true attachToParent requires parent to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs one by one; the first absent one stops the search, so the error names only that
   * view even when several are absent.
   */
  @NonNull
  public static ActivityOrgExerciseDetailBinding bind(@NonNull View rootView) {
    // The last ID tried; after a break it is the missing one.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw.
    missingId: {
      // findChildViewById looks through rootView's child views and their descendants, never
      // rootView itself.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cast_screen;
      LinearLayout llCastScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCastScreen == null) {
        break missingId;
      }

      id = R.id.ll_all_exercise;
      LinearLayout llAllExercise = ViewBindings.findChildViewById(rootView, id);
      if (llAllExercise == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.iv_mirror_switch;
      ImageView ivMirrorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_on;
      TextView tvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      id = R.id.tv_switch_off;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.fl_mirror;
      FrameLayout flMirror = ViewBindings.findChildViewById(rootView, id);
      if (flMirror == null) {
        break missingId;
      }

      id = R.id.iv_video_size_switch;
      ImageView ivVideoSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSizeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_video_size_switch_on;
      TextView tvVideoSizeSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSizeSwitchOn == null) {
        break missingId;
      }

      id = R.id.tv_video_size_switch_off;
      TextView tvVideoSizeSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSizeSwitchOff == null) {
        break missingId;
      }

      id = R.id.fl_video_size;
      FrameLayout flVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (flVideoSize == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_has_new_sticker;
      ImageView ivHasNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewSticker == null) {
        break missingId;
      }

      id = R.id.fl_first_use_sticker_notice;
      FrameLayout flFirstUseStickerNotice = ViewBindings.findChildViewById(rootView, id);
      if (flFirstUseStickerNotice == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.tv_start_exercise;
      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      // The local is typed View, so this lookup can only fail by being absent, never by class
      // mismatch.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_exercise_title;
      TextView tvExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseTitle == null) {
        break missingId;
      }

      // The last lookup; once past it, all twenty-three IDs are present.
      id = R.id.tv_exercise_mode;
      TextView tvExerciseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseMode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityOrgExerciseDetailBinding((ConstraintLayout) rootView, ivBack, llCastScreen, llAllExercise, llPre, llNext, ivMirrorSwitch, tvSwitchOn, tvSwitchOff, flMirror, ivVideoSizeSwitch, tvVideoSizeSwitchOn, tvVideoSizeSwitchOff, flVideoSize, ivVideoCover, tvDuration, ivSticker, ivHasNewSticker, flFirstUseStickerNotice, clVideo, tvStartExercise, viewStatusBar, tvExerciseTitle, tvExerciseMode);
    }
    // Converts the numeric ID into its full resource name, such as
    // com.valneria.itiaowu:id/tv_duration, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException here keeps callers from receiving a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
