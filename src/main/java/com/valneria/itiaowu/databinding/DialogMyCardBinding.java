/*
 * Gives typed references to the views of the card-purchase dialog layout. The inflate methods
 * build the tree from R.layout.dialog_my_card and pass it to bind, which locates every required
 * child by ID and hands them to the constructor; bind also works on a tree inflated elsewhere.
 * Fields are final and set once, so the binding mirrors the tree as it was when bound. If any
 * required view is absent, bind throws and no binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

/**
 * Every field is non-null because bind builds an instance only once all seventeen child lookups
 * have succeeded.
 */
public final class DialogMyCardBinding implements ViewBinding {
  /**
   * Outermost view of the dialog, returned by getRoot; unlike the children, it is taken from the
   * argument to bind, not found by ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final QMUIRoundButton btnBuy;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiamond1;

  @NonNull
  public final ImageView ivDiamond2;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvBuyCount;

  /**
   * GradientTextView is an app widget class; the lookup for tv_cur_count must find a view of that
   * class or the cast fails.
   */
  @NonNull
  public final GradientTextView tvCurCount;

  @NonNull
  public final TextView tvInsufficientBalance;

  @NonNull
  public final TextView tvMyDiamondCount;

  @NonNull
  public final TextView tvNeedCount;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checks, so the non-null guarantee depends on callers such as
   * bind having found each one.
   */
  public DialogMyCardBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnBuy,
      @NonNull ConstraintLayout clCard, @NonNull QMUIConstraintLayout clContent,
      @NonNull ImageView ivCard, @NonNull ImageView ivClose, @NonNull ImageView ivDiamond1,
      @NonNull ImageView ivDiamond2, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull TextView tvBuyCount, @NonNull GradientTextView tvCurCount,
      @NonNull TextView tvInsufficientBalance, @NonNull TextView tvMyDiamondCount,
      @NonNull TextView tvNeedCount, @NonNull TextView tvTemp, @NonNull TextView tvTemp1,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnBuy = btnBuy;
    this.clCard = clCard;
    this.clContent = clContent;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivDiamond1 = ivDiamond1;
    this.ivDiamond2 = ivDiamond2;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvBuyCount = tvBuyCount;
    this.tvCurCount = tvCurCount;
    this.tvInsufficientBalance = tvInsufficientBalance;
    this.tvMyDiamondCount = tvMyDiamondCount;
    this.tvNeedCount = tvNeedCount;
    this.tvTemp = tvTemp;
    this.tvTemp1 = tvTemp1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so LayoutParams are built for it; attachToRoot stays false so the
    // returned view is the inflated root and attaching is done by the add below.
    View root = inflater.inflate(R.layout.dialog_my_card, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view is reported only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogMyCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // ID that was not found.
    int id;
    missingId: {
      id = R.id.btn_buy;
      // Null means no view with this ID is under rootView; a view with the ID but a different
      // class fails the cast with ClassCastException instead.
      QMUIRoundButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_diamond1;
      ImageView ivDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond1 == null) {
        break missingId;
      }

      id = R.id.iv_diamond2;
      ImageView ivDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond2 == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_cur_count;
      GradientTextView tvCurCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCount == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_balance;
      TextView tvInsufficientBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientBalance == null) {
        break missingId;
      }

      id = R.id.tv_my_diamond_count;
      TextView tvMyDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_need_count;
      TextView tvNeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCount == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that is not a
      // FrameLayout passes all lookups and then throws ClassCastException.
      return new DialogMyCardBinding((FrameLayout) rootView, btnBuy, clCard, clContent, ivCard,
          ivClose, ivDiamond1, ivDiamond2, ivMinus, ivPlus, tvBuyCount, tvCurCount,
          tvInsufficientBalance, tvMyDiamondCount, tvNeedCount, tvTemp, tvTemp1, tvTitle);
    }
    // Searches stop at the first null, so only one ID is reported: with btn_buy through iv_minus
    // found but iv_plus absent, id equals R.id.iv_plus and its resource name ends in id/iv_plus.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes up through bind and both inflate methods to the
    // caller without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
