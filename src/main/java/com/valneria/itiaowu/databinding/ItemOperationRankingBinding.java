/*
 * Binds the item_operation_ranking layout by holding typed references to its ConstraintLayout root
 * and six child views, so callers can reach them without repeated lookups. Callers either pass an
 * already inflated view to bind, or call an inflate overload, which inflates the layout and then
 * hands the root to bind. bind resolves each child by ID in a fixed order and throws on the first
 * one that is absent, so a binding returned by bind has every field set.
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

public final class ItemOperationRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBox;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments; no
   * separate child ID backs this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView points;

  @NonNull
  public final QMUIRadiusImageView userAvatar;

  @NonNull
  public final TextView username;

  /**
   * Arguments are positional and several share a type (two ImageViews, three TextViews), so the
   * compiler cannot catch a swap; bind must pass them in exactly this order.
   */
  public ItemOperationRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAvatarBox, @NonNull ImageView ivMedal,
      @NonNull QMUIRadiusImageView ivUserAvatar, @NonNull TextView tvIndex,
      @NonNull TextView tvPoints, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avatarBox = ivAvatarBox;
    this.contentLayout = clRoot;
    this.index = tvIndex;
    this.medal = ivMedal;
    this.points = tvPoints;
    this.userAvatar = ivUserAvatar;
    this.username = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationRankingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-ID error.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // absent view. For example, if iv_medal is missing, the avatar-box lookup succeeds, id becomes
    // R.id.iv_medal, and the error reports that name.
    missingId: {
      id = R.id.iv_avatar_box;
      ImageView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      QMUIRadiusImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemOperationRankingBinding(clRoot, clRoot, avatarBox, medal, userAvatar, index,
          points, username);
    }
    // Reached only through a break; getResourceName turns the int ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOperationRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // inflated root is still the return value, which bind needs to cast; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.item_operation_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
