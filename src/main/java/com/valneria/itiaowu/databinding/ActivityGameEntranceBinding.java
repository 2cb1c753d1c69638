/*
 * Inflates or wraps the layout activity_game_entrance and resolves each of its named child views
 * into a final field, so callers can reach the buttons, difficulty frames, avatars, video area and
 * text labels without repeated lookups. Both inflate overloads end in bind, which looks up every
 * child by id in a fixed order and builds the binding only when all are found. The first absent
 * view stops bind with an exception naming its resource. The root ConstraintLayout is held twice,
 * as rootView and clRoot, and both fields point at the same object.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * Holds references to the views of one inflated layout; the fields are final, so the binding keeps
 * pointing at the same views for as long as it is referenced.
 */
public final class ActivityGameEntranceBinding implements ViewBinding {
  /**
   * The view returned by getRoot; when the binding comes from bind, it is the same object as
   * clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnMultiPlayer;

  @NonNull
  public final QMUIRoundButton btnRule;

  @NonNull
  public final QMUIRoundButton btnStart;

  @NonNull
  public final QMUIConstraintLayout clPlayerView;

  /**
   * Not found by an id search: bind casts the root itself into this field, so it and rootView are
   * one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QMUIFrameLayout flDifficult1;

  @NonNull
  public final QMUIFrameLayout flDifficult2;

  @NonNull
  public final QMUIFrameLayout flDifficult3;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final QMUIRadiusImageView ivAvatar1;

  @NonNull
  public final QMUIRadiusImageView ivAvatar2;

  @NonNull
  public final QMUIRadiusImageView ivAvatar3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final QMUILinearLayout llDifficult;

  /**
   * Only located here; nothing in this file attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeView shapePoint;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvActionAge;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDifficult;

  @NonNull
  public final TextView tvDifficultTemp;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewVideoBg;

  /**
   * Stores the references without checking any of them; bind is the path that makes sure each one
   * is non-null before calling this.
   */
  public ActivityGameEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnMultiPlayer, @NonNull QMUIRoundButton btnRule,
      @NonNull QMUIRoundButton btnStart, @NonNull QMUIConstraintLayout clPlayerView,
      @NonNull ConstraintLayout clRoot, @NonNull QMUIFrameLayout flDifficult1,
      @NonNull QMUIFrameLayout flDifficult2, @NonNull QMUIFrameLayout flDifficult3,
      @NonNull FrameLayout flVideo, @NonNull QMUIRadiusImageView ivAvatar1,
      @NonNull QMUIRadiusImageView ivAvatar2, @NonNull QMUIRadiusImageView ivAvatar3,
      @NonNull ImageView ivBack, @NonNull ImageView ivRank,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull QMUILinearLayout llDifficult,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull ShapeView shapePoint, @NonNull Space spaceStatusBar, @NonNull TextView tvActionAge,
      @NonNull TextView tvCount, @NonNull TextView tvDifficult, @NonNull TextView tvDifficultTemp,
      @NonNull TextView tvTarget, @NonNull TextView tvTitle, @NonNull View viewVideoBg) {
    this.rootView = rootView;
    this.btnMultiPlayer = btnMultiPlayer;
    this.btnRule = btnRule;
    this.btnStart = btnStart;
    this.clPlayerView = clPlayerView;
    this.clRoot = clRoot;
    this.flDifficult1 = flDifficult1;
    this.flDifficult2 = flDifficult2;
    this.flDifficult3 = flDifficult3;
    this.flVideo = flVideo;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivBack = ivBack;
    this.ivRank = ivRank;
    this.ivVideoCover = ivVideoCover;
    this.llDifficult = llDifficult;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.shapePoint = shapePoint;
    this.spaceStatusBar = spaceStatusBar;
    this.tvActionAge = tvActionAge;
    this.tvCount = tvCount;
    this.tvDifficult = tvDifficult;
    this.tvDifficultTemp = tvDifficultTemp;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.viewVideoBg = viewVideoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root's layout params are not resolved against any
   * container, and the view is returned unattached.
   */
  @NonNull
  public static ActivityGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent's type,
    // while attaching waits for the explicit addView below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every id lookup happens in bind, so a layout that lacks a required child fails here instead
    // of at first use.
    return bind(root);
  }

  /**
   * Wraps an existing root without inflating anything. Each step first writes the view's id into
   * id and then searches for it. A null result breaks out of the labeled block, so id still names
   * the view that failed. rootView must be a ConstraintLayout, or the casts throw a
   * ClassCastException.
   */
  @NonNull
  public static ActivityGameEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_multi_player;
      // ViewBindings.findChildViewById searches the views inside rootView, not only its direct
      // children, and returns null instead of throwing when the id is absent.
      QMUIRoundButton btnMultiPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiPlayer == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      QMUIRoundButton btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.btn_start;
      QMUIRoundButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_player_view;
      QMUIConstraintLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerView == null) {
        break missingId;
      }

      // The root fills this field directly, with no id search. A root of any other type throws a
      // ClassCastException here, after the first four lookups have already succeeded.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_difficult1;
      QMUIFrameLayout flDifficult1 = ViewBindings.findChildViewById(rootView, id);
      if (flDifficult1 == null) {
        break missingId;
      }

      id = R.id.fl_difficult2;
      QMUIFrameLayout flDifficult2 = ViewBindings.findChildViewById(rootView, id);
      if (flDifficult2 == null) {
        break missingId;
      }

      id = R.id.fl_difficult3;
      QMUIFrameLayout flDifficult3 = ViewBindings.findChildViewById(rootView, id);
      if (flDifficult3 == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      QMUIRadiusImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      QMUIRadiusImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      QMUIRadiusImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_difficult;
      QMUILinearLayout llDifficult = ViewBindings.findChildViewById(rootView, id);
      if (llDifficult == null) {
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

      id = R.id.shape_point;
      ShapeView shapePoint = ViewBindings.findChildViewById(rootView, id);
      if (shapePoint == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_action_age;
      TextView tvActionAge = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAge == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_difficult;
      TextView tvDifficult = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficult == null) {
        break missingId;
      }

      id = R.id.tv_difficult_temp;
      TextView tvDifficultTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultTemp == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_video_bg;
      View viewVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoBg == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as clRoot, so the two fields
      // are always identical.
      return new ActivityGameEntranceBinding((ConstraintLayout) rootView, btnMultiPlayer, btnRule,
          btnStart, clPlayerView, clRoot, flDifficult1, flDifficult2, flDifficult3, flVideo,
          ivAvatar1, ivAvatar2, ivAvatar3, ivBack, ivRank, ivVideoCover, llDifficult, playerView,
          progressBar, shapePoint, spaceStatusBar, tvActionAge, tvCount, tvDifficult,
          tvDifficultTemp, tvTarget, tvTitle, viewVideoBg);
    }
    // Reached only through a break. For example, if every lookup up to tv_action_age succeeds but
    // tv_count is absent, id still holds R.id.tv_count, and getResourceName returns a
    // package-qualified name ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of inflate and bind never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
