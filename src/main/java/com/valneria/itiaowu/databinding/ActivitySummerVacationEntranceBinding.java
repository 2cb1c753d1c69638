/*
 * Gives typed access to the views of the activity_summer_vacation_entrance layout. Either inflate
 * overload inflates that layout and hands its root to bind. bind finds thirty required children by
 * id, casts the root to ConstraintLayout and passes everything to the constructor. The constructor
 * only stores references, so every field points into the one view tree under rootView and is fixed
 * for the binding's life. If any child id is absent, bind throws before a binding exists, so a
 * caller never gets a partly filled instance.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete type; each field is a final reference to one view found by bind.
 */
public final class ActivitySummerVacationEntranceBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final QMUIConstraintLayout clGift;

  @NonNull
  public final QMUIFrameLayout flLine1;

  @NonNull
  public final QMUIFrameLayout flLine2;

  @NonNull
  public final QMUIFrameLayout flLine3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivGift;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift1Bg;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift2Bg;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGift3Bg;

  @NonNull
  public final ImageView ivGift4;

  @NonNull
  public final ImageView ivGift4Bg;

  @NonNull
  public final ImageView ivGiftTitle;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final QMUILinearLayout llHelp;

  /**
   * bind only locates this list; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final GradientTextView tvEndDate;

  @NonNull
  public final TextView tvEntrance;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final GradientTextView tvStartDate;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final View viewPoint;

  /**
   * Stores the arguments without checks. The parameter order must match the call in bind exactly:
   * many neighbouring parameters share the type ImageView or TextView, so a swap would still
   * compile but bind the wrong views.
   */
  public ActivitySummerVacationEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIConstraintLayout clGift,
      @NonNull QMUIFrameLayout flLine1, @NonNull QMUIFrameLayout flLine2,
      @NonNull QMUIFrameLayout flLine3, @NonNull ImageView ivBack, @NonNull QMUIRadiusImageView ivGift,
      @NonNull ImageView ivGift1, @NonNull ImageView ivGift1Bg, @NonNull ImageView ivGift2,
      @NonNull ImageView ivGift2Bg, @NonNull ImageView ivGift3, @NonNull ImageView ivGift3Bg,
      @NonNull ImageView ivGift4, @NonNull ImageView ivGift4Bg, @NonNull ImageView ivGiftTitle,
      @NonNull ImageView ivPageBg, @NonNull ImageView ivShare, @NonNull QMUILinearLayout llHelp,
      @NonNull RecyclerView rvAvatar, @NonNull Space spaceStatusBar,
      @NonNull TextView tvActivityContent, @NonNull TextView tvDate, @NonNull GradientTextView tvEndDate,
      @NonNull TextView tvEntrance, @NonNull TextView tvPersonCount,
      @NonNull GradientTextView tvStartDate, @NonNull TextView tvTemp, @NonNull GradientTextView tvTitle,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clGift = clGift;
    this.flLine1 = flLine1;
    this.flLine2 = flLine2;
    this.flLine3 = flLine3;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivGift1 = ivGift1;
    this.ivGift1Bg = ivGift1Bg;
    this.ivGift2 = ivGift2;
    this.ivGift2Bg = ivGift2Bg;
    this.ivGift3 = ivGift3;
    this.ivGift3Bg = ivGift3Bg;
    this.ivGift4 = ivGift4;
    this.ivGift4Bg = ivGift4Bg;
    this.ivGiftTitle = ivGiftTitle;
    this.ivPageBg = ivPageBg;
    this.ivShare = ivShare;
    this.llHelp = llHelp;
    this.rvAvatar = rvAvatar;
    this.spaceStatusBar = spaceStatusBar;
    this.tvActivityContent = tvActivityContent;
    this.tvDate = tvDate;
    this.tvEndDate = tvEndDate;
    this.tvEntrance = tvEntrance;
    this.tvPersonCount = tvPersonCount;
    this.tvStartDate = tvStartDate;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummerVacationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds a detached tree and generates no layout params for
    // the root, so the root's own layout_ size attributes take effect only once some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummerVacationEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than parent,
    // which is what bind needs. Passing parent still lets the inflater create layout params that
    // suit that parent.
    View root = inflater.inflate(R.layout.activity_summer_vacation_entrance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummerVacationEntranceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // break missingId jumps past this block with id still holding the id that failed; the return
    // inside the block is reached only when all thirty lookups succeed.
    missingId: {
      // The lookup order decides which id is reported when several views are absent: with both
      // cl_content and cl_gift missing, the message names cl_content.
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      QMUIConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.fl_line1;
      QMUIFrameLayout flLine1 = ViewBindings.findChildViewById(rootView, id);
      if (flLine1 == null) {
        break missingId;
      }

      id = R.id.fl_line2;
      QMUIFrameLayout flLine2 = ViewBindings.findChildViewById(rootView, id);
      if (flLine2 == null) {
        break missingId;
      }

      id = R.id.fl_line3;
      QMUIFrameLayout flLine3 = ViewBindings.findChildViewById(rootView, id);
      if (flLine3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      // findChildViewById's generic result type is inferred from this variable, so a view of
      // another class under iv_gift fails here with ClassCastException rather than yielding null.
      QMUIRadiusImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift1_bg;
      ImageView ivGift1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1Bg == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift2_bg;
      ImageView ivGift2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2Bg == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.iv_gift3_bg;
      ImageView ivGift3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3Bg == null) {
        break missingId;
      }

      id = R.id.iv_gift4;
      ImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.iv_gift4_bg;
      ImageView ivGift4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4Bg == null) {
        break missingId;
      }

      id = R.id.iv_gift_title;
      ImageView ivGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTitle == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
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

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_content;
      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      GradientTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      TextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      GradientTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      // Declared as a plain View, so any view class with the id view_point satisfies this lookup.
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException, and only after all child lookups have passed.
      return new ActivitySummerVacationEntranceBinding((ConstraintLayout) rootView, clContent,
          clGift, flLine1, flLine2, flLine3, ivBack, ivGift, ivGift1, ivGift1Bg, ivGift2,
          ivGift2Bg, ivGift3, ivGift3Bg, ivGift4, ivGift4Bg, ivGiftTitle, ivPageBg, ivShare, llHelp,
          rvAvatar, spaceStatusBar, tvActivityContent, tvDate, tvEndDate, tvEntrance, tvPersonCount,
          tvStartDate, tvTemp, tvTitle, viewPoint);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // tv_date was the first view not found, the name ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; a layout without a required
    // id fails at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
