/*
 * Binds the item_theater_stage layout's seven required child views to final typed fields: a
 * QMUILinearLayout, an ImageView, a QMUIRadiusImageView, a TextView and three plain View fields.
 * Callers get an instance either from inflate, which creates the tree and delegates to bind, or
 * from bind on a root that is already inflated. bind checks every child in declaration order. It
 * throws a NullPointerException with the resource name of the first missing child, so it never
 * returns a partially filled binding.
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

public final class ItemTheaterStageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout clPurchase;

  @NonNull
  public final ImageView ivBuyIcon;

  @NonNull
  public final QMUIRadiusImageView ivStageCover;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final View viewFree;

  @NonNull
  public final View viewSelectBox;

  @NonNull
  public final View viewVip;

  /**
   * Assigns the arguments without validation. Callers that construct this directly take over the
   * guarantee, normally provided by bind, that no field is null.
   */
  public ItemTheaterStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout clPurchase, @NonNull ImageView ivBuyIcon,
      @NonNull QMUIRadiusImageView ivStageCover, @NonNull TextView tvBuyCount,
      @NonNull View viewFree, @NonNull View viewSelectBox, @NonNull View viewVip) {
    this.rootView = rootView;
    this.clPurchase = clPurchase;
    this.ivBuyIcon = ivBuyIcon;
    this.ivStageCover = ivStageCover;
    this.tvBuyCount = tvBuyCount;
    this.viewFree = viewFree;
    this.viewSelectBox = viewSelectBox;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheaterStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheaterStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout params. The
    // manual addView is the only attach step, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_theater_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheaterStageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. The first null lookup breaks out, skipping the
    // remaining lookups and the constructor, and leaves id set to that view's ID.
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

      id = R.id.iv_stage_cover;
      QMUIRadiusImageView ivStageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStageCover == null) {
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

      // rootView is cast to ConstraintLayout without a check, so binding a root of a different
      // type throws ClassCastException.
      return new ItemTheaterStageBinding((ConstraintLayout) rootView, clPurchase, ivBuyIcon,
          ivStageCover, tvBuyCount, viewFree, viewSelectBox, viewVip);
    }
    // getResourceName yields a full package:type/name string for the message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
