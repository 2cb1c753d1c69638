/*
 * Binds the item_princess_award layout, rooted at a ConstraintLayout, to nine typed child-view
 * fields: content and cover layers, a sticker frame, a finish mask, count and times labels, and a
 * current-selection view. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an existing tree to bind. bind looks the nine children up in a fixed order and builds
 * the holder only when every one is found. The first absent id aborts the chain and is reported in
 * the exception.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class ItemPrincessAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final QMUIFrameLayout flFinishMask;

  @NonNull
  public final QMUIFrameLayout flSticker;

  @NonNull
  public final ImageView ivOtherCover;

  @NonNull
  public final QMUIRadiusImageView ivStageCover;

  @NonNull
  public final ImageView ivStickerCover;

  @NonNull
  public final GradientTextView tvBeanCount;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final View viewCurSelect;

  /**
   * The constructor stores the views as given without checks; the non-null guarantee comes from
   * bind, which calls it only after every lookup returned a view.
   */
  public ItemPrincessAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIFrameLayout flFinishMask,
      @NonNull QMUIFrameLayout flSticker, @NonNull ImageView ivOtherCover,
      @NonNull QMUIRadiusImageView ivStageCover, @NonNull ImageView ivStickerCover,
      @NonNull GradientTextView tvBeanCount, @NonNull TextView tvTimes,
      @NonNull View viewCurSelect) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flFinishMask = flFinishMask;
    this.flSticker = flSticker;
    this.ivOtherCover = ivOtherCover;
    this.ivStageCover = ivStageCover;
    this.ivStickerCover = ivStickerCover;
    this.tvBeanCount = tvBeanCount;
    this.tvTimes = tvTimes;
    this.viewCurSelect = viewCurSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrincessAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout attributes from the XML are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrincessAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_princess_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrincessAwardBinding bind(@NonNull View rootView) {
    // id holds the most recently tried resource id, so after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in this order; if both fl_sticker and tv_times are absent, the check at
      // fl_sticker breaks first and only that id appears in the message.
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_finish_mask;
      QMUIFrameLayout flFinishMask = ViewBindings.findChildViewById(rootView, id);
      if (flFinishMask == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      QMUIFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.iv_other_cover;
      ImageView ivOtherCover = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherCover == null) {
        break missingId;
      }

      id = R.id.iv_stage_cover;
      QMUIRadiusImageView ivStageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStageCover == null) {
        break missingId;
      }

      id = R.id.iv_sticker_cover;
      ImageView ivStickerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerCover == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      GradientTextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.view_cur_select;
      View viewCurSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewCurSelect == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new ItemPrincessAwardBinding((ConstraintLayout) rootView, clContent, flFinishMask,
          flSticker, ivOtherCover, ivStageCover, ivStickerCover, tvBeanCount, tvTimes,
          viewCurSelect);
    }
    // Reached only through a break, so a partly bound holder is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
