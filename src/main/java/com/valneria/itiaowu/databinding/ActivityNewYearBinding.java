/*
 * Gives typed access to the fifteen required child views of the activity_new_year layout and to
 * its root ConstraintLayout. inflate builds the tree and hands its root to bind. bind looks each
 * child up by ID in the order of the fields, breaking out at the first null and throwing an
 * exception that names it. After a full pass, the root and children go to the constructor, which
 * keeps them in final fields, and getRoot returns the root.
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
import com.valneria.itiaowu.R;

public final class ActivityNewYearBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout flVideo;

  @NonNull
  public final ImageView ivActivityIntro;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a TextView, not an ImageView, and the lookup for iv_get_chance is typed the same way, so
   * that layout element must be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivGetChance;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMakeVideo;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvBagCount;

  @NonNull
  public final TextView tvChanceCount;

  @NonNull
  public final TextView tvMakingTutorial;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Typed only as View, so any view class in the layout satisfies this lookup and only its absence
   * can fail it.
   */
  @NonNull
  public final View videoBg;

  /**
   * Stores the arguments unchanged; when called from bind, every argument has already passed its
   * null check.
   */
  public ActivityNewYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flVideo, @NonNull ImageView ivActivityIntro,
      @NonNull ImageView ivBack, @NonNull TextView ivGetChance, @NonNull ImageView ivLuckyBag,
      @NonNull ImageView ivTitle, @NonNull ImageView ivVideoCover, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMakeVideo, @NonNull Space spaceStatusBar,
      @NonNull TextView tvBagCount, @NonNull TextView tvChanceCount,
      @NonNull TextView tvMakingTutorial, @NonNull TextView tvSubtitle, @NonNull View videoBg) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivActivityIntro = ivActivityIntro;
    this.ivBack = ivBack;
    this.ivGetChance = ivGetChance;
    this.ivLuckyBag = ivLuckyBag;
    this.ivTitle = ivTitle;
    this.ivVideoCover = ivVideoCover;
    this.progressBar = progressBar;
    this.rvMakeVideo = rvMakeVideo;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBagCount = tvBagCount;
    this.tvChanceCount = tvChanceCount;
    this.tvMakingTutorial = tvMakingTutorial;
    this.tvSubtitle = tvSubtitle;
    this.videoBg = videoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params come from no container; the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own root, and the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_new_year, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewYearBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the exception code, with id left at the failed lookup's
    // ID.
    missingId: {
      // The order of lookups decides which ID is reported: with both fl_video and video_bg absent,
      // the message names fl_video.
      id = R.id.fl_video;
      QMUIFrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_activity_intro;
      ImageView ivActivityIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIntro == null) {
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
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.video_bg;
      View videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityNewYearBinding((ConstraintLayout) rootView, flVideo, ivActivityIntro,
          ivBack, ivGetChance, ivLuckyBag, ivTitle, ivVideoCover, progressBar, rvMakeVideo,
          spaceStatusBar, tvBagCount, tvChanceCount, tvMakingTutorial, tvSubtitle, videoBg);
    }
    // getResourceName maps the stored id to its full resource name, for example one ending in
    // id/tv_bag_count, so the thrown message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
