/*
 * Wraps the activity_dance_exam layout as a ConstraintLayout root plus eighteen required child
 * views, each exposed as a final field. The inflate overloads differ only in whether a parent is
 * involved, and both hand the inflated view to bind. bind resolves every child by id and throws on
 * the first one absent, so the constructor is only reached with all views present. The instance
 * keeps references to views it does not own; their lifetime is that of the view tree.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class ActivityDanceExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to btn_get_real_reward but typed ImageView, so callers get the ImageView API on this
   * field.
   */
  @NonNull
  public final ImageView getRealRewardButton;

  @NonNull
  public final FrameLayout awardLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView pageBgImage;

  @NonNull
  public final ImageView reward1Image;

  @NonNull
  public final ImageView titleImage;

  /**
   * helpLayout and shareLayout share the QMUILinearLayout type but come from distinct ids, ll_help
   * and ll_share, and are looked up separately.
   */
  @NonNull
  public final QMUILinearLayout helpLayout;

  @NonNull
  public final QMUILinearLayout shareLayout;

  /**
   * Held as a bare RecyclerView; nothing in this class attaches an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final Space statusBarSpace;

  /**
   * endDateText and startDateText are the two GradientTextView fields; calls specific to that
   * widget apply only to them, not to the plain TextView or ShapeTextView fields.
   */
  @NonNull
  public final GradientTextView endDateText;

  @NonNull
  public final ShapeTextView finishDayCountText;

  @NonNull
  public final TextView finishProgressText;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView joinCountText;

  @NonNull
  public final GradientTextView startDateText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ShapeView pointView;

  public ActivityDanceExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView getRealRewardButton, @NonNull FrameLayout awardLayout,
      @NonNull ImageView backImage, @NonNull ImageView pageBgImage,
      @NonNull ImageView reward1Image, @NonNull ImageView titleImage,
      @NonNull QMUILinearLayout helpLayout, @NonNull QMUILinearLayout shareLayout,
      @NonNull RecyclerView awardList, @NonNull Space statusBarSpace,
      @NonNull GradientTextView endDateText, @NonNull ShapeTextView finishDayCountText,
      @NonNull TextView finishProgressText, @NonNull TextView goText,
      @NonNull TextView joinCountText, @NonNull GradientTextView startDateText,
      @NonNull TextView tipText, @NonNull ShapeView pointView) {
    this.rootView = rootView;
    this.getRealRewardButton = getRealRewardButton;
    this.awardLayout = awardLayout;
    this.backImage = backImage;
    this.pageBgImage = pageBgImage;
    this.reward1Image = reward1Image;
    this.titleImage = titleImage;
    this.helpLayout = helpLayout;
    this.shareLayout = shareLayout;
    this.awardList = awardList;
    this.statusBarSpace = statusBarSpace;
    this.endDateText = endDateText;
    this.finishDayCountText = finishDayCountText;
    this.finishProgressText = finishProgressText;
    this.goText = goText;
    this.joinCountText = joinCountText;
    this.startDateText = startDateText;
    this.tipText = tipText;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root is left without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout's own root; attaching, when
    // asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dance_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceExamBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one aborts with its resource name.
    int id;
    // A break from this block jumps past the return to the error path, with id left at the failing
    // lookup. Lookups run in alphabetical id order, from btn_get_real_reward to view_point, which
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_get_real_reward;
      // The assignment target's type fixes the generic return of findChildViewById. A view found
      // under this id but of a different class would fail with ClassCastException, not with the
      // missing-view error.
      ImageView getRealRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (getRealRewardButton == null) {
        break missingId;
      }

      id = R.id.fl_award;
      FrameLayout awardLayout = ViewBindings.findChildViewById(rootView, id);
      if (awardLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView pageBgImage = ViewBindings.findChildViewById(rootView, id);
      if (pageBgImage == null) {
        break missingId;
      }

      id = R.id.iv_reward1;
      ImageView reward1Image = ViewBindings.findChildViewById(rootView, id);
      if (reward1Image == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_help;
      QMUILinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      QMUILinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView awardList = ViewBindings.findChildViewById(rootView, id);
      if (awardList == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      GradientTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tv_finish_day_count;
      ShapeTextView finishDayCountText = ViewBindings.findChildViewById(rootView, id);
      if (finishDayCountText == null) {
        break missingId;
      }

      id = R.id.tv_finish_progress;
      TextView finishProgressText = ViewBindings.findChildViewById(rootView, id);
      if (finishProgressText == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_join_count;
      TextView joinCountText = ViewBindings.findChildViewById(rootView, id);
      if (joinCountText == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      GradientTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.view_point;
      ShapeView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be the layout's ConstraintLayout top
      // view; any other view type throws ClassCastException here.
      return new ActivityDanceExamBinding((ConstraintLayout) rootView, getRealRewardButton,
          awardLayout, backImage, pageBgImage, reward1Image, titleImage, helpLayout, shareLayout,
          awardList, statusBarSpace, endDateText, finishDayCountText, finishProgressText, goText,
          joinCountText, startDateText, tipText, pointView);
    }
    // Turns the failing integer id into its full resource name for the message; this line is
    // reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
