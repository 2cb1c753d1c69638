/*
 * Binds the item_summer_ranking layout, whose root is a ConstraintLayout, to six required
 * children: an avatar, two other images and three text views. inflate builds the tree and hands it
 * to bind. bind resolves the children by id in order and throws on the first one that is missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemSummerRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRankPic;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUsername;

  /**
   * No checks happen here; bind is the route that ensures all six views were found.
   */
  public ItemSummerRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivRankPic,
      @NonNull TextView tvDuration, @NonNull TextView tvNum, @NonNull TextView tvUsername) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivRankPic = ivRankPic;
    this.tvDuration = tvDuration;
    this.tvNum = tvNum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSummerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the root itself, which bind needs. addView
    // then attaches it, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_summer_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummerRankingBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_pic;
      ImageView ivRankPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRankPic == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // This is the final lookup; past this point every required child is known to exist.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only now, so a root of the wrong type shows up as ClassCastException
      // after the lookups.
      return new ItemSummerRankingBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ivRankPic,
          tvDuration, tvNum, tvUsername);
    }
    // For example, with iv_rank_pic absent the lookups stop at the third one and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
