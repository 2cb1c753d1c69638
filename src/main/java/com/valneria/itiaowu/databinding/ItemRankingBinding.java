/*
 * Exposes the item_ranking layout as a holder with a ConstraintLayout root and six children: an
 * avatar box image, a sugar image, a user avatar, and index, sugar count and username labels.
 * inflate builds the tree, attaches it to a parent only on request, and delegates to bind. bind
 * resolves the six ids one after another and stops at the first one it cannot find.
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

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarBox;

  @NonNull
  public final ImageView ivSugar;

  @NonNull
  public final QMUIRadiusImageView ivUserAvatar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSugarCount;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameter order here matches the argument order bind uses, so adding a view means extending
   * the fields, this signature and the call in bind together.
   */
  public ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarBox,
      @NonNull ImageView ivSugar, @NonNull QMUIRadiusImageView ivUserAvatar,
      @NonNull TextView tvIndex, @NonNull TextView tvSugarCount, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatarBox = ivAvatarBox;
    this.ivSugar = ivSugar;
    this.ivUserAvatar = ivUserAvatar;
    this.tvIndex = tvIndex;
    this.tvSugarCount = tvSugarCount;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so the error path below can name whichever lookup failed.
    int id;
    missingId: {
      // A null result from findChildViewById means the id was not found under rootView; that null
      // is the only condition that sends control to the error path.
      id = R.id.iv_avatar_box;
      ImageView ivAvatarBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBox == null) {
        break missingId;
      }

      id = R.id.iv_sugar;
      ImageView ivSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivSugar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      QMUIRadiusImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_sugar_count;
      TextView tvSugarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarCount == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Once all six lookups pass, rootView is cast to ConstraintLayout; a different root type
      // would throw ClassCastException here rather than the NullPointerException below.
      return new ItemRankingBinding((ConstraintLayout) rootView, ivAvatarBox, ivSugar, ivUserAvatar,
          tvIndex, tvSugarCount, tvUsername);
    }
    // Example message: Missing required view with ID: com.valneria.itiaowu:id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
