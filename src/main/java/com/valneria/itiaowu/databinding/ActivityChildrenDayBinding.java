/*
 * Wraps the view tree of the activity_children_day layout in typed references to its root
 * ConstraintLayout and eighteen child views. Either inflate overload builds the views from the
 * layout and hands the new root to bind, which looks up each child by id in a fixed order and
 * passes them all to the constructor. bind can also be called directly on a tree inflated some
 * other way. Once built, the object just holds those references in final fields, so it stays tied
 * to that one tree, and getRoot returns the top view for the caller to place on screen.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class ActivityChildrenDayBinding implements ViewBinding {
  /**
   * The top view of the layout; bind receives it as a plain View and casts it, so the layout's
   * root element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout awardFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView pageBgImage;

  @NonNull
  public final ImageView reward1Image;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final QMUILinearLayout helpLayout;

  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final GradientTextView endDateText;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView joinCountText;

  @NonNull
  public final TextView rankDesText;

  @NonNull
  public final TextView rewardRankDesText;

  @NonNull
  public final GradientTextView startDateText;

  @NonNull
  public final GradientTextView titleText;

  @NonNull
  public final GradientTextView todayEndText;

  @NonNull
  public final View pointView;

  @NonNull
  public final View rankBgView;

  /**
   * Stores each argument in its matching field without checking it; going through bind is what
   * guarantees that every argument is non-null and found under rootView.
   */
  public ActivityChildrenDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAward, @NonNull ImageView ivBack, @NonNull ImageView ivPageBg,
      @NonNull ImageView ivReward1, @NonNull ImageView ivShare, @NonNull QMUILinearLayout llHelp,
      @NonNull RecyclerView rvAward, @NonNull Space spaceStatusBar,
      @NonNull GradientTextView tvEndDate, @NonNull TextView tvGo, @NonNull TextView tvJoinCount,
      @NonNull TextView tvRankDes, @NonNull TextView tvRewardRankDes,
      @NonNull GradientTextView tvStartDate, @NonNull GradientTextView tvTitle,
      @NonNull GradientTextView tvTodayEnd, @NonNull View viewPoint, @NonNull View viewRankBg) {
    this.root = rootView;
    this.awardFrame = flAward;
    this.backImage = ivBack;
    this.pageBgImage = ivPageBg;
    this.reward1Image = ivReward1;
    this.shareImage = ivShare;
    this.helpLayout = llHelp;
    this.awardList = rvAward;
    this.statusBarSpace = spaceStatusBar;
    this.endDateText = tvEndDate;
    this.goText = tvGo;
    this.joinCountText = tvJoinCount;
    this.rankDesText = tvRankDes;
    this.rewardRankDesText = tvRewardRankDes;
    this.startDateText = tvStartDate;
    this.titleText = tvTitle;
    this.todayEndText = tvTodayEnd;
    this.pointView = viewPoint;
    this.rankBgView = viewRankBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChildrenDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams for, so the root's
    // layout_ attributes from the XML are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still lets the inflater build
    // matching LayoutParams, and the call returns the layout's own root instead of the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_children_day, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // inflate(inflater, null, true) ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws a NullPointerException naming the first required id not found
   * under rootView; the ids are tried in field order, so with both iv_back and tv_go absent, only
   * iv_back is reported.
   */
  @NonNull
  public static ActivityChildrenDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_award;
      // findChildViewById searches each child of rootView and that child's descendants, not
      // rootView itself, and yields null when no view carries the id.
      FrameLayout flAward = ViewBindings.findChildViewById(rootView, id);
      if (flAward == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.iv_reward1;
      ImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_help;
      QMUILinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      GradientTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_join_count;
      TextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_des;
      TextView tvRankDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDes == null) {
        break missingId;
      }

      id = R.id.tv_reward_rank_des;
      TextView tvRewardRankDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRankDes == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      GradientTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_end;
      GradientTextView tvTodayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEnd == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.view_rank_bg;
      View viewRankBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRankBg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityChildrenDayBinding((ConstraintLayout) rootView, flAward, ivBack, ivPageBg,
          ivReward1, ivShare, llHelp, rvAward, spaceStatusBar, tvEndDate, tvGo, tvJoinCount,
          tvRankDes, tvRewardRankDes, tvStartDate, tvTitle, tvTodayEnd, viewPoint, viewRankBg);
    }
    // getResourceName turns the numeric id left by the failed step into its full name of the form
    // package:id/entry, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
