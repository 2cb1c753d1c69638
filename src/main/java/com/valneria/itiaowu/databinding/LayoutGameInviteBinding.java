/*
 * Binds the views of the layout_game_invite layout to typed final fields for direct access. The
 * inflate overloads delegate to bind, which looks up ten child views by ID in order. It stops at
 * the first that is missing and throws, or otherwise passes all of them to the constructor. The
 * public fields carry their own names rather than the ID-derived ones: the constructor maps each
 * parameter, such as btnAgree, onto a differently named field, such as agreeButton.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class LayoutGameInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton agreeButton;

  @NonNull
  public final QMUIRoundButton rejectButton;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final QMUIRadiusImageView gameCover;

  /**
   * bind looks up the iv_recent_play view with type TextView, and that view is stored here.
   */
  @NonNull
  public final TextView recentPlay;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView inviteInfo;

  @NonNull
  public final TextView username;

  /**
   * Each parameter is stored in the field at the same position; code that reads the binding must
   * use the renamed field identifiers, not the ID-derived parameter names.
   */
  public LayoutGameInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull QMUIRoundButton btnReject,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull QMUIRadiusImageView ivGameCover, @NonNull TextView ivRecentPlay,
      @NonNull ImageView ivTag, @NonNull TextView tvCountDown, @NonNull TextView tvInviteInfo,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.agreeButton = btnAgree;
    this.rejectButton = btnReject;
    this.avatar = ivAvatar;
    this.closeIcon = ivClose;
    this.gameCover = ivGameCover;
    this.recentPlay = ivRecentPlay;
    this.tagIcon = ivTag;
    this.countDown = tvCountDown;
    this.inviteInfo = tvInviteInfo;
    this.username = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Adding to it happens below, only
    // when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameInviteBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id still set to the failing ID.
    missingId: {
      id = R.id.btn_agree;
      QMUIRoundButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      QMUIRoundButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_game_cover;
      QMUIRadiusImageView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.iv_recent_play;
      TextView ivRecentPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentPlay == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_invite_info;
      TextView tvInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned views. The root is cast to ConstraintLayout,
      // so binding a view of another type throws ClassCastException.
      return new LayoutGameInviteBinding((ConstraintLayout) rootView, btnAgree, btnReject, ivAvatar,
          ivClose, ivGameCover, ivRecentPlay, ivTag, tvCountDown, tvInviteInfo, tvUsername);
    }
    // If, say, tv_count_down is absent, the first seven lookups pass and the break happens with id
    // equal to R.id.tv_count_down. The NullPointerException message then ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
