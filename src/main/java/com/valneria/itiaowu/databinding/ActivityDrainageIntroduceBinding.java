/*
 * Wraps the inflated activity_drainage_introduce layout in one object holding typed references to
 * the root ConstraintLayout and its required child views, among them a media3 PlayerView, a
 * ScrollView and a ProgressBar. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and passes it to bind; bind can also take a tree inflated elsewhere. bind looks
 * up each child by id, throws naming the first one absent, and otherwise hands all views to the
 * constructor. The root is exposed twice, as rootView and as clRoot.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityDrainageIntroduceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clPlayerView;

  /**
   * When built by bind, this is the same object as rootView: bind fills it by casting the root,
   * not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final FrameLayout flFirstUseStickerNotice;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHasNewSticker;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Typed as plain View, so bind accepts a view of any class under iv_title_bg, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View ivTitleBg;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final QMUILinearLayout llCastScreen;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvStartExercise;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also typed as plain View, so any view class under view_sticker_box passes bind.
   */
  @NonNull
  public final View viewStickerBox;

  /**
   * Assigns each argument with no checks. bind passes the root for both rootView and clRoot, and a
   * direct caller must do the same to keep them identical.
   */
  public ActivityDrainageIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clPlayerView, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clVideo, @NonNull FrameLayout flFirstUseStickerNotice,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivBack, @NonNull ImageView ivHasNewSticker,
      @NonNull ImageView ivSticker, @NonNull View ivTitleBg, @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull QMUILinearLayout llCastScreen, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull Space spaceStatusBar, @NonNull TextView tvIntroduce, @NonNull TextView tvStartExercise,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTitle,
      @NonNull View viewStickerBox) {
    this.rootView = rootView;
    this.clPlayerView = clPlayerView;
    this.clRoot = clRoot;
    this.clVideo = clVideo;
    this.flFirstUseStickerNotice = flFirstUseStickerNotice;
    this.flVideo = flVideo;
    this.ivBack = ivBack;
    this.ivHasNewSticker = ivHasNewSticker;
    this.ivSticker = ivSticker;
    this.ivTitleBg = ivTitleBg;
    this.ivVideoCover = ivVideoCover;
    this.llCastScreen = llCastScreen;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvIntroduce = tvIntroduce;
    this.tvStartExercise = tvStartExercise;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.viewStickerBox = viewStickerBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrainageIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so LayoutInflater returns the layout's root and the parent
    // only supplies LayoutParams. Passing true would make inflate return the parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_drainage_introduce, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageIntroduceBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // Order decides which id is reported. If both tv_title and iv_back are absent, iv_back is
    // named because it is looked up first.
    missingId: {
      id = R.id.cl_player_view;
      QMUIConstraintLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerView == null) {
        break missingId;
      }

      // clRoot is taken from the root itself rather than looked up, because findChildViewById only
      // searches below rootView and could never return it. The cast throws ClassCastException for
      // a non-ConstraintLayout root, but only once cl_player_view has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.fl_first_use_sticker_notice;
      FrameLayout flFirstUseStickerNotice = ViewBindings.findChildViewById(rootView, id);
      if (flFirstUseStickerNotice == null) {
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

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      // The declared type is View, so the cast on assignment cannot fail; only a missing id makes
      // this lookup break out.
      View ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_cast_screen;
      QMUILinearLayout llCastScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCastScreen == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_start_exercise;
      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_sticker_box;
      View viewStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (viewStickerBox == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter, so it is the same object as clRoot.
      return new ActivityDrainageIntroduceBinding((ConstraintLayout) rootView, clPlayerView, clRoot,
          clVideo, flFirstUseStickerNotice, flVideo, ivBack, ivHasNewSticker, ivSticker, ivTitleBg,
          ivVideoCover, llCastScreen, playerView, progressBar, scrollView, spaceStatusBar,
          tvIntroduce, tvStartExercise, tvTag1, tvTag2, tvTitle, viewStickerBox);
    }
    // The name has the "package:type/entry" form, for example "com.valneria.itiaowu:id/cl_player_view"
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id names the first lookup that came back null. The
    // NullPointerException is deliberate and carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
