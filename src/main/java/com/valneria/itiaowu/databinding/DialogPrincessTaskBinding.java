/*
 * Gives typed access to the views of the R.layout.dialog_princess_task layout. A caller can
 * inflate the layout through either inflate overload, and both end in bind, or it can pass a root
 * it already has straight to bind. bind looks up 24 child views by id in a fixed order and stops
 * at the first one it cannot find by throwing. Otherwise it hands every view to the constructor,
 * which keeps each in a public final field. The instance holds no other state, so its references
 * stay fixed once built.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

/**
 * The ViewBinding contract is met by getRoot alone. The class is final and has no setters, so each
 * instance stays tied to one view tree.
 */
public final class DialogPrincessTaskBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so a layout whose top element is another type
   * fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIFrameLayout flSticker;

  @NonNull
  public final QMUIFrameLayout flVideo1;

  @NonNull
  public final QMUIFrameLayout flVideo2;

  @NonNull
  public final QMUIFrameLayout flVideo3;

  /**
   * Group is a ConstraintLayout helper rather than a drawn widget, yet bind requires it by id like
   * any other child.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGameCover1;

  @NonNull
  public final ImageView ivGameCover2;

  @NonNull
  public final ImageView ivGameCover3;

  @NonNull
  public final ImageView ivOtherCover;

  @NonNull
  public final QMUIRadiusImageView ivStageCover;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStickerCover;

  @NonNull
  public final TextView tvAwardCount;

  @NonNull
  public final TextView tvTaskName1;

  @NonNull
  public final TextView tvTaskName2;

  @NonNull
  public final TextView tvTaskName3;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewArrow1;

  @NonNull
  public final View viewArrow2;

  @NonNull
  public final View viewArrow3;

  public DialogPrincessTaskBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull QMUIFrameLayout flSticker,
      @NonNull QMUIFrameLayout flVideo1, @NonNull QMUIFrameLayout flVideo2,
      @NonNull QMUIFrameLayout flVideo3, @NonNull Group group1, @NonNull Group group2,
      @NonNull Group group3, @NonNull ImageView ivClose, @NonNull ImageView ivGameCover1,
      @NonNull ImageView ivGameCover2, @NonNull ImageView ivGameCover3,
      @NonNull ImageView ivOtherCover, @NonNull QMUIRadiusImageView ivStageCover,
      @NonNull ImageView ivStart, @NonNull ImageView ivStickerCover, @NonNull TextView tvAwardCount,
      @NonNull TextView tvTaskName1, @NonNull TextView tvTaskName2, @NonNull TextView tvTaskName3,
      @NonNull TextView tvTemp, @NonNull View viewArrow1, @NonNull View viewArrow2,
      @NonNull View viewArrow3) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flSticker = flSticker;
    this.flVideo1 = flVideo1;
    this.flVideo2 = flVideo2;
    this.flVideo3 = flVideo3;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.ivClose = ivClose;
    this.ivGameCover1 = ivGameCover1;
    this.ivGameCover2 = ivGameCover2;
    this.ivGameCover3 = ivGameCover3;
    this.ivOtherCover = ivOtherCover;
    this.ivStageCover = ivStageCover;
    this.ivStart = ivStart;
    this.ivStickerCover = ivStickerCover;
    this.tvAwardCount = tvAwardCount;
    this.tvTaskName1 = tvTaskName1;
    this.tvTaskName2 = tvTaskName2;
    this.tvTaskName3 = tvTaskName3;
    this.tvTemp = tvTemp;
    this.viewArrow1 = viewArrow1;
    this.viewArrow2 = viewArrow2;
    this.viewArrow3 = viewArrow3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrincessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrincessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_princess_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogPrincessTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and then tests the result, so on a miss id names exactly the view
    // that failed. For example, if fl_video2 is absent, then cl_content, fl_sticker and fl_video1
    // are found, id becomes R.id.fl_video2, and the null check breaks out so the message names
    // fl_video2. The remaining 20 lookups never run, so only the first missing id is ever
    // reported.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById has a generic return type, so the cast to ConstraintLayout happens on
      // this assignment. A view with this id but of another class throws ClassCastException here
      // instead of being treated as missing.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      QMUIFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.fl_video1;
      QMUIFrameLayout flVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (flVideo1 == null) {
        break missingId;
      }

      id = R.id.fl_video2;
      QMUIFrameLayout flVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (flVideo2 == null) {
        break missingId;
      }

      id = R.id.fl_video3;
      QMUIFrameLayout flVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (flVideo3 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_game_cover1;
      ImageView ivGameCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover1 == null) {
        break missingId;
      }

      id = R.id.iv_game_cover2;
      ImageView ivGameCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover2 == null) {
        break missingId;
      }

      id = R.id.iv_game_cover3;
      ImageView ivGameCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover3 == null) {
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

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_sticker_cover;
      ImageView ivStickerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerCover == null) {
        break missingId;
      }

      id = R.id.tv_award_count;
      TextView tvAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_task_name1;
      TextView tvTaskName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName1 == null) {
        break missingId;
      }

      id = R.id.tv_task_name2;
      TextView tvTaskName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName2 == null) {
        break missingId;
      }

      id = R.id.tv_task_name3;
      TextView tvTaskName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName3 == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_arrow1;
      View viewArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow1 == null) {
        break missingId;
      }

      id = R.id.view_arrow2;
      View viewArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow2 == null) {
        break missingId;
      }

      id = R.id.view_arrow3;
      View viewArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow3 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The root is cast only now, after the lookups, so
      // a missing view is reported before a wrong root type would be.
      return new DialogPrincessTaskBinding((FrameLayout) rootView, clContent, flSticker, flVideo1,
          flVideo2, flVideo3, group1, group2, group3, ivClose, ivGameCover1, ivGameCover2,
          ivGameCover3, ivOtherCover, ivStageCover, ivStart, ivStickerCover, tvAwardCount,
          tvTaskName1, tvTaskName2, tvTaskName3, tvTemp, viewArrow1, viewArrow2, viewArrow3);
    }
    // This is reached only through break, so id still holds the failed lookup. getResourceName
    // gives a form like com.valneria.itiaowu:id/tv_temp for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
