/*
 * Binds the ten child views of the dialog_army_share layout, plus its FrameLayout root, to final
 * fields. inflate creates the tree from that layout, adds it to a parent only on request, and
 * passes the root to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the instance
 * through the constructor.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogArmyShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnPlay is bound as a plain View, so it offers only View methods such as visibility and click
   * listeners.
   */
  @NonNull
  public final View btnPlay;

  @NonNull
  public final QMUIFrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  /**
   * A media3 PlayerView shows playback only once a Player is attached to it; this binding only
   * holds the reference.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * viewBg is also a plain View, whereas in dialog_army_day_msg the same id is bound as an
   * ImageView.
   */
  @NonNull
  public final View viewBg;

  public DialogArmyShareBinding(@NonNull FrameLayout rootView, @NonNull View btnPlay,
      @NonNull QMUIFrameLayout flContainer, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWechatCircle,
      @NonNull PlayerView playerView, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivVideoCover = ivVideoCover;
    this.llDownload = llDownload;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.playerView = playerView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArmyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes create no LayoutParams until a container
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArmyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that root is the layout's root rather than parent.
    // A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_army_share, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArmyShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup searches rootView's children, not the root itself. The order decides which id is
    // reported: a layout missing both iv_logo and player_view reports iv_logo.
    missingId: {
      id = R.id.btn_play;
      View btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fl_container;
      QMUIFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_circle;
      LinearLayout llShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout, even though all ten
      // children were found.
      return new DialogArmyShareBinding((FrameLayout) rootView, btnPlay, flContainer, ivClose, ivLogo,
          ivVideoCover, llDownload, llShareWechat, llShareWechatCircle, playerView, viewBg);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its package:type/entry
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
