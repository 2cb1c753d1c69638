/*
 * Gives typed access to the views of R.layout.dialog_coupon_detail under field names that differ
 * from the layout ids, for example tv_des becomes descriptionText and view_coupon_bg becomes
 * couponBackground. inflate builds the layout and passes the root to bind, which finds all
 * seventeen child views by id and throws if any is absent. bind passes them to the constructor in
 * id order, and the constructor maps each parameter to its renamed field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogCouponDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries view_coupon_bg in the
   * layout.
   */
  @NonNull
  public final View couponBackground;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTempText;

  /**
   * A ConstraintLayout Guideline is an invisible anchor other views are constrained to; it is kept
   * as a field even though it shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTempText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView codeTempText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView orgText;

  @NonNull
  public final TextView orgTempText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tempText;

  /**
   * Parameters follow the alphabetical id order used in bind, not the field declaration order, and
   * fourteen of them are TextViews in a row. Matching is purely positional, so an argument moved
   * out of place in either list still compiles but fills the wrong field.
   */
  public DialogCouponDetailBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpired, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTemp, @NonNull TextView tvAmount, @NonNull TextView tvCode,
      @NonNull TextView tvCodeTemp, @NonNull TextView tvCouponName, @NonNull TextView tvDate,
      @NonNull TextView tvDateTemp, @NonNull TextView tvDes, @NonNull TextView tvOrg,
      @NonNull TextView tvOrgTemp, @NonNull TextView tvStatus, @NonNull TextView tvTemp,
      @NonNull View viewCouponBg) {
    this.rootView = rootView;
    // Each assignment renames: ivClose to closeIcon, viewCouponBg to couponBackground,
    // tvCouponName to couponNameText; keep the pairs aligned when adding a view.
    this.closeIcon = ivClose;
    this.couponBackground = viewCouponBg;
    this.couponNameText = tvCouponName;
    this.dateText = tvDate;
    this.dateTempText = tvDateTemp;
    this.guideline = guideline;
    this.expiredIcon = ivExpired;
    this.addressText = tvAddress;
    this.addressTempText = tvAddressTemp;
    this.amountText = tvAmount;
    this.codeText = tvCode;
    this.codeTempText = tvCodeTemp;
    // tv_des ends up as descriptionText; the parameter name, not the field name, matches the
    // layout id.
    this.descriptionText = tvDes;
    this.orgText = tvOrg;
    this.orgTempText = tvOrgTemp;
    this.statusText = tvStatus;
    this.tempText = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView below
    // attaches, and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out to the throw, with id set to that lookup's id;
    // only the first missing view in this order is reported.
    missingId: {
      // The guideline is checked first, so a layout missing both it and a TextView reports the
      // guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expired;
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpired == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_temp;
      TextView tvAddressTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTemp == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_temp;
      TextView tvCodeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTemp == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_temp;
      TextView tvDateTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTemp == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_temp;
      TextView tvOrgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTemp == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_coupon_bg;
      // Checked last, so it is reported only when all sixteen earlier views were found.
      View viewCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponBg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and the argument list must stay in the constructor's
      // parameter order.
      return new DialogCouponDetailBinding((FrameLayout) rootView, guideline, ivClose, ivExpired,
          tvAddress, tvAddressTemp, tvAmount, tvCode, tvCodeTemp, tvCouponName, tvDate, tvDateTemp,
          tvDes, tvOrg, tvOrgTemp, tvStatus, tvTemp, viewCouponBg);
    }
    // Reached only by a break; the resource name identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
