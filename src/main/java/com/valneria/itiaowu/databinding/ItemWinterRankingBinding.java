/*
 * Binds the item_winter_ranking layout to final typed fields of one holder: a QMUIRadiusImageView,
 * two ImageViews and three TextViews. inflate builds the tree and hands the root to bind, and bind
 * can also wrap a root inflated elsewhere. All six children are required, and bind looks them up
 * by ID in field order. It throws a NullPointerException naming the first missing resource rather
 * than returning a partial binding.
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

public final class ItemWinterRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Plain field assignment with no checks. bind is what ensures that every argument is non-null.
   */
  public ItemWinterRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivRankPic,
      @NonNull TextView tvDuration, @NonNull TextView tvNum, @NonNull TextView tvUsername) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ItemWinterRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent's layout
    // params. addView then does the attaching, so the parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_winter_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinterRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If tv_num is missing, for example, breaking out leaves id at
    // R.id.tv_num for the error message, and the tv_username lookup is skipped.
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

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. A root of any other type throws
      // ClassCastException.
      return new ItemWinterRankingBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ivRankPic,
          tvDuration, tvNum, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
