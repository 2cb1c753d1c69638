/*
 * Connects the activity_army_day layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up sixteen required child views
 * by id and passes them, with the root ConstraintLayout, to the constructor. Each reference is
 * stored in a final field, so a binding never changes after it is built. bind can also be called
 * directly on a tree inflated elsewhere, and it throws before any binding exists if one of the ids
 * cannot be found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

public final class ActivityArmyDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout videoFrame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView getChanceText;

  @NonNull
  public final ImageView luckyBagIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView videoCoverImage;

  @NonNull
  public final QMUILinearLayout helpLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView makeVideoList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView bagCountText;

  @NonNull
  public final TextView chanceCountText;

  @NonNull
  public final TextView makingTutorialText;

  @NonNull
  public final ImageView subtitleImage;

  @NonNull
  public final View videoBackground;

  /**
   * Stores the references as given and checks nothing. Many parameters share a type such as
   * ImageView, so arguments must follow this exact order, or views land in the wrong fields
   * without a compile error.
   */
  public ActivityArmyDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flVideo, @NonNull ImageView ivBack, @NonNull TextView ivGetChance,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivShare, @NonNull ImageView ivTitle,
      @NonNull ImageView ivVideoCover, @NonNull QMUILinearLayout llHelp,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMakeVideo,
      @NonNull Space spaceStatusBar, @NonNull TextView tvBagCount, @NonNull TextView tvChanceCount,
      @NonNull TextView tvMakingTutorial, @NonNull ImageView tvSubtitle, @NonNull View videoBg) {
    this.rootView = rootView;
    this.videoFrame = flVideo;
    this.backButton = ivBack;
    this.getChanceText = ivGetChance;
    this.luckyBagIcon = ivLuckyBag;
    this.shareIcon = ivShare;
    this.titleImage = ivTitle;
    this.videoCoverImage = ivVideoCover;
    this.helpLayout = llHelp;
    this.progressBar = progressBar;
    this.makeVideoList = rvMakeVideo;
    this.statusBarSpace = spaceStatusBar;
    this.bagCountText = tvBagCount;
    this.chanceCountText = tvChanceCount;
    this.makingTutorialText = tvMakingTutorial;
    this.subtitleImage = tvSubtitle;
    this.videoBackground = videoBg;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use root-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityArmyDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArmyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater derive the root's layout params
    // from parent, while leaving attachment to the next step. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_army_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id checks on the fresh tree, so a missing view surfaces during inflation rather
    // than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityArmyDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. With
    // fl_video present and iv_back absent, the second check breaks, the error names iv_back, and
    // later ids are never looked up.
    missingId: {
      id = R.id.fl_video;
      // findChildViewById is generic, so a view found under this id but of another class fails the
      // assignment with ClassCastException rather than giving null.
      QMUIFrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_get_chance;
      TextView ivGetChance = ViewBindings.findChildViewById(rootView, id);
      if (ivGetChance == null) {
        break missingId;
      }

      id = R.id.iv_lucky_bag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_help;
      QMUILinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_make_video;
      RecyclerView rvMakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvMakeVideo == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_bag_count;
      TextView tvBagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBagCount == null) {
        break missingId;
      }

      id = R.id.tv_chance_count;
      TextView tvChanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChanceCount == null) {
        break missingId;
      }

      id = R.id.tv_making_tutorial;
      TextView tvMakingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingTutorial == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ImageView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.video_bg;
      View videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityArmyDayBinding((ConstraintLayout) rootView, flVideo, ivBack, ivGetChance,
          ivLuckyBag, ivShare, ivTitle, ivVideoCover, llHelp, progressBar, rvMakeVideo,
          spaceStatusBar, tvBagCount, tvChanceCount, tvMakingTutorial, tvSubtitle, videoBg);
    }
    // Converts the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
