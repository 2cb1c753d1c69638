/*
 * Binds the activity_children_day_entrance layout to typed references: its root ConstraintLayout
 * plus twenty-five child views, among them QMUI containers, image views, an avatar RecyclerView, a
 * Space and plain and gradient text views. A caller obtains an instance either through inflate,
 * which creates the view tree from the layout and then calls bind, or by calling bind on a tree it
 * already has. bind looks up each child by id, in the same order as the fields, and stops at the
 * first one that is absent with a NullPointerException naming that id. Only when every lookup
 * succeeds does it call the constructor, which copies the views into final fields. getRoot then
 * gives the caller the root to show.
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
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class ActivityChildrenDayEntranceBinding implements ViewBinding {
  /**
   * Set from the rootView given to bind after a cast, so the entrance layout must have a
   * ConstraintLayout as its outermost element.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout giftLayout;

  @NonNull
  public final QMUIFrameLayout line1Layout;

  @NonNull
  public final QMUIFrameLayout line2Layout;

  @NonNull
  public final QMUIFrameLayout line3Layout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView gift1Image;

  @NonNull
  public final ImageView gift1BgImage;

  @NonNull
  public final ImageView gift4Image;

  @NonNull
  public final ImageView gift4BgImage;

  @NonNull
  public final ImageView giftTitleImage;

  @NonNull
  public final ImageView pageBgImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView tempImage;

  @NonNull
  public final QMUILinearLayout helpLayout;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView activityContentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView entranceText;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final GradientTextView titleText;

  /**
   * Parameters follow the lookup order in bind and the field order; many share a type, so swapping
   * two of them, such as ivGift1 and ivGift1Bg, would still compile but bind each field to the
   * wrong view.
   */
  public ActivityChildrenDayEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIConstraintLayout clGift,
      @NonNull QMUIFrameLayout flLine1, @NonNull QMUIFrameLayout flLine2,
      @NonNull QMUIFrameLayout flLine3, @NonNull ImageView ivBack, @NonNull ImageView ivGift,
      @NonNull ImageView ivGift1, @NonNull ImageView ivGift1Bg, @NonNull ImageView ivGift4,
      @NonNull ImageView ivGift4Bg, @NonNull ImageView ivGiftTitle, @NonNull ImageView ivPageBg,
      @NonNull ImageView ivShare, @NonNull ImageView ivTemp, @NonNull QMUILinearLayout llHelp,
      @NonNull RecyclerView rvAvatar, @NonNull Space spaceStatusBar,
      @NonNull TextView tvActivityContent, @NonNull TextView tvDate, @NonNull TextView tvEntrance,
      @NonNull GradientTextView tvGradientText, @NonNull TextView tvPersonCount,
      @NonNull TextView tvTemp, @NonNull GradientTextView tvTitle) {
    this.root = rootView;
    this.contentLayout = clContent;
    this.giftLayout = clGift;
    this.line1Layout = flLine1;
    this.line2Layout = flLine2;
    this.line3Layout = flLine3;
    this.backImage = ivBack;
    this.giftImage = ivGift;
    this.gift1Image = ivGift1;
    this.gift1BgImage = ivGift1Bg;
    this.gift4Image = ivGift4;
    this.gift4BgImage = ivGift4Bg;
    this.giftTitleImage = ivGiftTitle;
    this.pageBgImage = ivPageBg;
    this.shareImage = ivShare;
    this.tempImage = ivTemp;
    this.helpLayout = llHelp;
    this.avatarList = rvAvatar;
    this.statusBarSpace = spaceStatusBar;
    this.activityContentText = tvActivityContent;
    this.dateText = tvDate;
    this.entranceText = tvEntrance;
    this.gradientText = tvGradientText;
    this.personCountText = tvPersonCount;
    this.tempText = tvTemp;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type declared by ViewBinding to ConstraintLayout, returning the same
    // object the constructor received.
    return root;
  }

  @NonNull
  public static ActivityChildrenDayEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenDayEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create LayoutParams of the parent's type for the root,
    // while attachToRoot false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_children_day_entrance, parent, false);
    // parent.addView is called directly, so attachToParent may only be true when parent is
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A tree inflated from this layout should contain every id bind asks for; a layout that lacks
    // one fails there rather than returning a partial binding.
    return bind(root);
  }

  /**
   * The ids are checked container first, then images, list, space and text views; a tree lacking
   * both cl_content and tv_title fails on cl_content alone, since the block is left at the first
   * absent view.
   */
  @NonNull
  public static ActivityChildrenDayEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      // findChildViewById is generic, so its result is assigned without a written cast; if the
      // view with this id were some other class, the assignment would throw ClassCastException
      // instead of taking the break.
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

      // The lookup covers only the tree under rootView, so iv_back can be used in several layouts
      // of the app without one binding picking up another layout's view.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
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

      id = R.id.tv_entrance;
      TextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      id = R.id.tv_gradient_text;
      GradientTextView tvGradientText = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientText == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Last of the twenty-five checks; past it every local holds a non-null view.
      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-five views were found, so the constructor gets no null arguments; a rootView
      // that is not a ConstraintLayout fails the cast with ClassCastException.
      return new ActivityChildrenDayEntranceBinding((ConstraintLayout) rootView, clContent, clGift,
          flLine1, flLine2, flLine3, ivBack, ivGift, ivGift1, ivGift1Bg, ivGift4, ivGift4Bg,
          ivGiftTitle, ivPageBg, ivShare, ivTemp, llHelp, rvAvatar, spaceStatusBar,
          tvActivityContent, tvDate, tvEntrance, tvGradientText, tvPersonCount, tvTemp, tvTitle);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name such as one ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
