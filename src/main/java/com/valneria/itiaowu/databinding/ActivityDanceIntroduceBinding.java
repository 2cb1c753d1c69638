/*
 * Holds typed references to views of the activity_dance_introduce layout so callers reach them
 * without their own id lookups. Both inflate methods build the view tree from that layout and pass
 * it to bind. bind looks up twenty-five child views by id in a fixed order and hands them, with
 * the root, to the constructor. The first lookup that returns null stops binding with a
 * NullPointerException naming that id, so a binding object exists only when every lookup
 * succeeded.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityDanceIntroduceBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind stores this same object in clRoot
   * as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout instance as rootView, because bind fills it by casting the root rather
   * than searching below it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final FrameLayout flFirstUseStickerNotice;

  @NonNull
  public final FrameLayout flMirror;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHasNewSticker;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivMirrorSwitch;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; viewStickerBox
   * below is typed the same way.
   */
  @NonNull
  public final View ivTitleBg;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoTime;

  @NonNull
  public final QMUILinearLayout llCastScreen;

  @NonNull
  public final LinearLayout llMyRecord;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvStartExercise;

  @NonNull
  public final TextView tvSubmitCount;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View viewStickerBox;

  /**
   * Stores each argument without checking it; bind is the path that ensures none is null, so a
   * direct caller must supply all twenty-seven views itself.
   */
  public ActivityDanceIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clVideo,
      @NonNull FrameLayout flFirstUseStickerNotice, @NonNull FrameLayout flMirror,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivBack, @NonNull ImageView ivHasNewSticker,
      @NonNull ImageView ivMirror, @NonNull ImageView ivMirrorSwitch, @NonNull ImageView ivSticker,
      @NonNull View ivTitleBg, @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull ImageView ivVideoTime, @NonNull QMUILinearLayout llCastScreen,
      @NonNull LinearLayout llMyRecord, @NonNull ScrollView scrollView,
      @NonNull Space spaceStatusBar, @NonNull TextView tvIntroduce, @NonNull TextView tvMirror,
      @NonNull TextView tvStartExercise, @NonNull TextView tvSubmitCount,
      @NonNull TextView tvSwitchOff, @NonNull TextView tvSwitchOn, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTime, @NonNull View viewStickerBox) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clVideo = clVideo;
    this.flFirstUseStickerNotice = flFirstUseStickerNotice;
    this.flMirror = flMirror;
    this.flVideo = flVideo;
    this.ivBack = ivBack;
    this.ivHasNewSticker = ivHasNewSticker;
    this.ivMirror = ivMirror;
    this.ivMirrorSwitch = ivMirrorSwitch;
    this.ivSticker = ivSticker;
    this.ivTitleBg = ivTitleBg;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoTime = ivVideoTime;
    this.llCastScreen = llCastScreen;
    this.llMyRecord = llMyRecord;
    this.scrollView = scrollView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvIntroduce = tvIntroduce;
    this.tvMirror = tvMirror;
    this.tvStartExercise = tvStartExercise;
    this.tvSubmitCount = tvSubmitCount;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.viewStickerBox = viewStickerBox;
  }

  /**
   * Meets the ViewBinding contract by exposing the top of the inflated tree, which is the same
   * object as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build the root's LayoutParams from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityDanceIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent, which
    // is what bind needs. Attaching is left to addView below, while parent is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_dance_introduce, parent, false);
    // If attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Also works for a view tree inflated elsewhere from this layout, but the root must be a
   * ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityDanceIntroduceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and reaches the error path with id still
    // set to the failed lookup; only completing every lookup returns from inside it.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent only the first one is
      // reported, for example cl_video rather than tv_title when both are missing.
      id = R.id.cl_video;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException.
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.fl_first_use_sticker_notice;
      FrameLayout flFirstUseStickerNotice = ViewBindings.findChildViewById(rootView, id);
      if (flFirstUseStickerNotice == null) {
        break missingId;
      }

      id = R.id.fl_mirror;
      FrameLayout flMirror = ViewBindings.findChildViewById(rootView, id);
      if (flMirror == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_has_new_sticker;
      ImageView ivHasNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewSticker == null) {
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.iv_mirror_switch;
      ImageView ivMirrorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorSwitch == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      View ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_time;
      ImageView ivVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTime == null) {
        break missingId;
      }

      id = R.id.ll_cast_screen;
      QMUILinearLayout llCastScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCastScreen == null) {
        break missingId;
      }

      id = R.id.ll_my_record;
      LinearLayout llMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecord == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tv_start_exercise;
      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      id = R.id.tv_submit_count;
      TextView tvSubmitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCount == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.view_sticker_box;
      View viewStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (viewStickerBox == null) {
        break missingId;
      }

      // The root is cast again here instead of reusing clRoot; both refer to the same object.
      return new ActivityDanceIntroduceBinding((ConstraintLayout) rootView, clRoot, clVideo,
          flFirstUseStickerNotice, flMirror, flVideo, ivBack, ivHasNewSticker, ivMirror,
          ivMirrorSwitch, ivSticker, ivTitleBg, ivVideoCover, ivVideoTime, llCastScreen, llMyRecord,
          scrollView, spaceStatusBar, tvIntroduce, tvMirror, tvStartExercise, tvSubmitCount,
          tvSwitchOff, tvSwitchOn, tvTitle, tvVideoTime, viewStickerBox);
    }
    // The numeric id is turned back into its full resource name, for example
    // com.valneria.itiaowu:id/cl_video. An id that is not among the app's resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
