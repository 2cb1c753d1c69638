/*
 * Wraps the views of the dialog_my_dance_record layout in one object, so callers reach fourteen
 * named children through final fields instead of repeated lookups. Both inflate overloads load the
 * layout and hand its root to bind. bind finds every child by id and passes them, with the root
 * cast to FrameLayout, to the constructor. bind can also be used on a root inflated elsewhere, as
 * long as that tree holds all fourteen ids. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogMyDanceRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the root to FrameLayout,
   * so a root of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTempPlay;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempPreview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view type carrying view_bg.
   */
  @NonNull
  public final View viewBg;

  /**
   * Only assigns references; the per-id null checks live in bind, so calling this constructor
   * directly skips them.
   */
  public DialogMyDanceRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull ImageView ivClose, @NonNull ImageView ivTempPlay,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull LinearLayout llShareWechat,
      @NonNull LinearLayout llShareWechatCircle, @NonNull TextView tvDate,
      @NonNull TextView tvStar1, @NonNull TextView tvStar2, @NonNull TextView tvStar3,
      @NonNull TextView tvTemp, @NonNull TextView tvTempPreview, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.ivClose = ivClose;
    this.ivTempPlay = ivTempPlay;
    this.ivVideoCover = ivVideoCover;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.tvDate = tvDate;
    this.tvStar1 = tvStar1;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvTemp = tvTemp;
    this.tvTempPreview = tvTempPreview;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyDanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, so use
    // the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyDanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToRoot is false, so the returned view
    // is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_my_dance_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing and bind throws, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMyDanceRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names: if both cl_video and
      // tv_title are missing, only cl_video is reported, because the first failed check breaks
      // out.
      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_temp_play;
      ImageView ivTempPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTempPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star3;
      TextView tvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_preview;
      TextView tvTempPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the cast requires the
      // layout's root element to be a FrameLayout.
      return new DialogMyDanceRecordBinding((FrameLayout) rootView, clVideo, ivClose, ivTempPlay,
          ivVideoCover, llShareWechat, llShareWechatCircle, tvDate, tvStar1, tvStar2, tvStar3,
          tvTemp, tvTempPreview, tvTitle, viewBg);
    }
    // Reached only through a break, so id holds the first child id that was not found;
    // getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
