/*
 * Binds the item_theater_sticker layout to ten final typed fields, counting the root. The nine
 * children are a QMUILinearLayout, two ImageViews, a QMUIRadiusImageView, a TextView and four
 * plain Views. The inflate overloads create the tree and feed its root to bind, and bind may also
 * be applied to a root inflated elsewhere. Every child is required, and each is looked up by ID in
 * field order. The first one not found stops binding with a NullPointerException that names its
 * resource.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemTheaterStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout clPurchase;

  @NonNull
  public final ImageView ivBuyIcon;

  @NonNull
  public final ImageView ivNotUseSticker;

  @NonNull
  public final QMUIRadiusImageView ivStickerCover;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final View viewFree;

  @NonNull
  public final View viewNew;

  @NonNull
  public final View viewSelectBox;

  @NonNull
  public final View viewVip;

  /**
   * The constructor accepts its arguments as given. Only bind verifies that each of the nine child
   * views exists before calling it.
   */
  public ItemTheaterStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout clPurchase, @NonNull ImageView ivBuyIcon,
      @NonNull ImageView ivNotUseSticker, @NonNull QMUIRadiusImageView ivStickerCover,
      @NonNull TextView tvBuyCount, @NonNull View viewFree, @NonNull View viewNew,
      @NonNull View viewSelectBox, @NonNull View viewVip) {
    this.rootView = rootView;
    this.clPurchase = clPurchase;
    this.ivBuyIcon = ivBuyIcon;
    this.ivNotUseSticker = ivNotUseSticker;
    this.ivStickerCover = ivStickerCover;
    this.tvBuyCount = tvBuyCount;
    this.viewFree = viewFree;
    this.viewNew = viewNew;
    this.viewSelectBox = viewSelectBox;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheaterStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheaterStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place, the addView
    // call, after the view tree is complete. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theater_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheaterStickerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if iv_sticker_cover is absent, the block
    // breaks with id equal to R.id.iv_sticker_cover, and the lookups from tv_buy_count through
    // view_vip never run.
    missingId: {
      id = R.id.cl_purchase;
      QMUILinearLayout clPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clPurchase == null) {
        break missingId;
      }

      id = R.id.iv_buy_icon;
      ImageView ivBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyIcon == null) {
        break missingId;
      }

      id = R.id.iv_not_use_sticker;
      ImageView ivNotUseSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivNotUseSticker == null) {
        break missingId;
      }

      id = R.id.iv_sticker_cover;
      QMUIRadiusImageView ivStickerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerCover == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.view_free;
      View viewFree = ViewBindings.findChildViewById(rootView, id);
      if (viewFree == null) {
        break missingId;
      }

      id = R.id.view_new;
      View viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      id = R.id.view_select_box;
      View viewSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBox == null) {
        break missingId;
      }

      id = R.id.view_vip;
      View viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // Reachable only after all nine lookups succeeded. The root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ItemTheaterStickerBinding((ConstraintLayout) rootView, clPurchase, ivBuyIcon,
          ivNotUseSticker, ivStickerCover, tvBuyCount, viewFree, viewNew, viewSelectBox, viewVip);
    }
    // The message carries the resource name instead of the integer ID, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
