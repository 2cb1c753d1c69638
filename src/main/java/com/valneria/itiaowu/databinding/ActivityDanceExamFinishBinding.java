/*
 * Binds the views of the activity_dance_exam_finish layout to typed final fields, so callers reach
 * each child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind finds fourteen named children under that root and throws with the ID of the first one
 * absent. Only when all are found does it call the constructor, so every field of a returned
 * binding is set. getRoot returns the same ConstraintLayout that was bound.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityDanceExamFinishBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept for getRoot; bind obtains it by casting the view it was
   * given rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGetReward;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final QMUIFrameLayout clPlayerView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View rewardBg;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final View videoBg;

  /**
   * Stores the views exactly as given, with no checks of its own; bind is the path that first
   * confirms each one exists, so a direct call must supply all fifteen views itself.
   */
  public ActivityDanceExamFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGetReward, @NonNull ImageView btnShare,
      @NonNull QMUIFrameLayout clPlayerView, @NonNull Group group, @NonNull ImageView ivClose,
      @NonNull ImageView ivReward, @NonNull ImageView ivTitle, @NonNull LoadingStatusView loadingView,
      @NonNull LottieAnimationView lottieAnim, @NonNull PlayerView playerView,
      @NonNull View rewardBg, @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvCount,
      @NonNull View videoBg) {
    this.rootView = rootView;
    this.btnGetReward = btnGetReward;
    this.btnShare = btnShare;
    this.clPlayerView = clPlayerView;
    this.group = group;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.ivTitle = ivTitle;
    this.loadingView = loadingView;
    this.lottieAnim = lottieAnim;
    this.playerView = playerView;
    this.rewardBg = rewardBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCount = tvCount;
    this.videoBg = videoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceExamFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceExamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_dance_exam_finish, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceExamFinishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_get_reward;
      // ViewBindings.findChildViewById searches beneath the root, so a null result means no
      // descendant carries this ID and the block is left with id still set to it.
      ImageView btnGetReward = ViewBindings.findChildViewById(rootView, id);
      if (btnGetReward == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_player_view;
      QMUIFrameLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.reward_bg;
      View rewardBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardBg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.video_bg;
      View videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other view type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDanceExamFinishBinding((ConstraintLayout) rootView, btnGetReward,
          btnShare, clPlayerView, group, ivClose, ivReward, ivTitle, loadingView, lottieAnim,
          playerView, rewardBg, spaceStatusBar, tvCount, videoBg);
    }
    // Reached only through a break, while id still holds the ID that failed; for a layout lacking
    // btn_share, the check at that lookup breaks and the message ends with its full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
