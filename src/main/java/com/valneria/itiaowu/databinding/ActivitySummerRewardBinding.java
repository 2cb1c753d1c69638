/*
 * Binds the summer-reward screen's layout to typed references: its root ConstraintLayout and
 * fourteen child views. Callers either use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. bind finds each child by ID and
 * passes them all to the constructor. The fields are final and set once, so they point at the
 * views that existed when the tree was bound.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

/**
 * Implements ViewBinding so generic code can get the root view through getRoot, and any instance
 * built through bind has every annotated field non-null.
 */
public final class ActivitySummerRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView pageBg;

  @NonNull
  public final ImageView rankTempImage;

  @NonNull
  public final ImageView rewardPic;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView rankTempText;

  @NonNull
  public final TextView rewardDesText;

  @NonNull
  public final GradientTextView titleText;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final View rewardView;

  /**
   * Stores references without checking them; bind is the path that makes the NonNull annotations
   * hold, since it rejects the tree before reaching here if any lookup failed.
   */
  public ActivitySummerRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivPageBg, @NonNull ImageView ivRankTemp, @NonNull ImageView ivRewardPic,
      @NonNull Space spaceStatusBar, @NonNull TextView tvDuration, @NonNull TextView tvRank,
      @NonNull TextView tvRankTemp, @NonNull TextView tvRewardDes, @NonNull GradientTextView tvTitle,
      @NonNull View viewAvatarBg, @NonNull View viewReward) {
    this.root = rootView;
    this.avatar = ivAvatar;
    this.back = ivBack;
    this.empty = ivEmpty;
    this.pageBg = ivPageBg;
    this.rankTempImage = ivRankTemp;
    this.rewardPic = ivRewardPic;
    this.statusBarSpace = spaceStatusBar;
    this.durationText = tvDuration;
    this.rankText = tvRank;
    this.rankTempText = tvRankTemp;
    this.rewardDesText = tvRewardDes;
    this.titleText = tvTitle;
    this.avatarBg = viewAvatarBg;
    this.rewardView = viewReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySummerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so the view handed to bind
    // is the layout root itself and not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_summer_reward, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null even though it is marked Nullable, or
      // addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummerRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor while id still holds the
    // failing resource ID. For example, if iv_back is absent, the break lands below with id equal
    // to R.id.iv_back.
    missingId: {
      id = R.id.iv_avatar;
      // Lookups run in this fixed order, so when several views are missing the error names
      // whichever comes first here.
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_temp;
      ImageView ivRankTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTemp == null) {
        break missingId;
      }

      id = R.id.iv_reward_pic;
      ImageView ivRewardPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPic == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_temp;
      TextView tvRankTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTemp == null) {
        break missingId;
      }

      id = R.id.tv_reward_des;
      TextView tvRewardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_avatar_bg;
      View viewAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBg == null) {
        break missingId;
      }

      id = R.id.view_reward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivitySummerRewardBinding((ConstraintLayout) rootView, ivAvatar, ivBack, ivEmpty,
          ivPageBg, ivRankTemp, ivRewardPic, spaceStatusBar, tvDuration, tvRank, tvRankTemp,
          tvRewardDes, tvTitle, viewAvatarBg, viewReward);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // says which view was missing; an ID unknown to these resources makes this call throw
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
