/*
 * Connects the activity_army_day_entrance layout to typed view references. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up twenty-four required child
 * views by id and hands them, with the root ConstraintLayout, to the constructor. The constructor
 * copies each into a final field, so the set of views is fixed for the binding's lifetime. The
 * QMUI containers, the RecyclerView and the GradientTextView are bound by their concrete classes,
 * so the layout must declare those types, or subclasses, at those ids.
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

public final class ActivityArmyDayEntranceBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout giftLayout;

  /**
   * line1Frame, line2Frame and line3Frame come from fl_line1, fl_line2 and fl_line3 respectively,
   * matching the constructor's flLine parameters in order.
   */
  @NonNull
  public final QMUIFrameLayout line1Frame;

  @NonNull
  public final QMUIFrameLayout line2Frame;

  @NonNull
  public final QMUIFrameLayout line3Frame;

  @NonNull
  public final ImageView backButton;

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
  public final ImageView shareIcon;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final QMUILinearLayout helpLayout;

  /**
   * Bound from rv_avatar; this class only holds the RecyclerView and sets no adapter or layout
   * manager on it.
   */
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

  /**
   * Typed as GradientTextView, so the view at tv_gradient_text must be that class or a subclass. A
   * plain TextView there would make bind throw ClassCastException.
   */
  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final TextView tempText;

  /**
   * Assigns every parameter to its field unchecked. With ten ImageView parameters in a row,
   * reordering arguments would still compile and silently bind views to the wrong fields.
   */
  public ActivityArmyDayEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIConstraintLayout clGift,
      @NonNull QMUIFrameLayout flLine1, @NonNull QMUIFrameLayout flLine2,
      @NonNull QMUIFrameLayout flLine3, @NonNull ImageView ivBack, @NonNull ImageView ivGift,
      @NonNull ImageView ivGift1, @NonNull ImageView ivGift1Bg, @NonNull ImageView ivGift4,
      @NonNull ImageView ivGift4Bg, @NonNull ImageView ivGiftTitle, @NonNull ImageView ivPageBg,
      @NonNull ImageView ivShare, @NonNull ImageView ivTitle, @NonNull QMUILinearLayout llHelp,
      @NonNull RecyclerView rvAvatar, @NonNull Space spaceStatusBar,
      @NonNull TextView tvActivityContent, @NonNull TextView tvDate, @NonNull TextView tvEntrance,
      @NonNull GradientTextView tvGradientText, @NonNull TextView tvPersonCount,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.contentLayout = clContent;
    this.giftLayout = clGift;
    this.line1Frame = flLine1;
    this.line2Frame = flLine2;
    this.line3Frame = flLine3;
    this.backButton = ivBack;
    this.giftImage = ivGift;
    this.gift1Image = ivGift1;
    this.gift1BgImage = ivGift1Bg;
    this.gift4Image = ivGift4;
    this.gift4BgImage = ivGift4Bg;
    this.giftTitleImage = ivGiftTitle;
    this.pageBgImage = ivPageBg;
    this.shareIcon = ivShare;
    this.titleImage = ivTitle;
    this.helpLayout = llHelp;
    this.avatarList = rvAvatar;
    this.statusBarSpace = spaceStatusBar;
    this.activityContentText = tvActivityContent;
    this.dateText = tvDate;
    this.entranceText = tvEntrance;
    this.gradientText = tvGradientText;
    this.personCountText = tvPersonCount;
    this.tempText = tvTemp;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout type, so no cast is needed
   * to use the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityArmyDayEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArmyDayEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater size the root's layout params
    // for that parent. The manual addView then attaches only if asked, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_army_day_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen here, so an incomplete layout throws during inflation instead of at later
    // field access.
    return bind(root);
  }

  @NonNull
  public static ActivityArmyDayEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in a fixed order, and id is updated before each lookup. If cl_gift and
    // tv_date are both absent, the break happens at the second check, so the message names only
    // cl_gift.
    missingId: {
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

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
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

      // Last of the twenty-four checks: reaching it means the twenty-three before it all found
      // views.
      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityArmyDayEntranceBinding((ConstraintLayout) rootView, clContent, clGift,
          flLine1, flLine2, flLine3, ivBack, ivGift, ivGift1, ivGift1Bg, ivGift4, ivGift4Bg,
          ivGiftTitle, ivPageBg, ivShare, ivTitle, llHelp, rvAvatar, spaceStatusBar,
          tvActivityContent, tvDate, tvEntrance, tvGradientText, tvPersonCount, tvTemp);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example ending in id/tv_temp when only that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
