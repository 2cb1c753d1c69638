/*
 * Collects typed references to the views of one inflated layout: the copy-phone button, a QMUI
 * frame layout, two image views, a nested title-bar ConstraintLayout, five text views and a
 * status-bar space. Inflation and binding are split: the inflate overloads only create the tree
 * and optionally attach it, and bind performs all eleven child lookups in one pass, then
 * constructs the holder or throws naming the first missing id. Nothing is looked up again after
 * that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ActivityContactServiceBinding implements ViewBinding {
  /**
   * rootView is the layout's top ConstraintLayout, and titleBar below is a separate
   * ConstraintLayout found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btnCopyPhone;

  @NonNull
  public final QMUIFrameLayout flQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvWorkDay;

  /**
   * Assigns the views without checks; only bind ensures none of them is missing.
   */
  public ActivityContactServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btnCopyPhone, @NonNull QMUIFrameLayout flQrcode,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivTitleBack, @NonNull Space spaceStatusBar,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleBarTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvTemp1, @NonNull TextView tvTemp2, @NonNull TextView tvWorkDay) {
    this.rootView = rootView;
    this.btnCopyPhone = btnCopyPhone;
    this.flQrcode = flQrcode;
    this.ivQrcode = ivQrcode;
    this.ivTitleBack = ivTitleBack;
    this.spaceStatusBar = spaceStatusBar;
    this.titleBar = titleBar;
    this.titleBarTitle = titleBarTitle;
    this.tvPhone = tvPhone;
    this.tvTemp1 = tvTemp1;
    this.tvTemp2 = tvTemp2;
    this.tvWorkDay = tvWorkDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the child that
    // failed, and later children are not searched.
    missingId: {
      id = R.id.btn_copy_phone;
      QMUIButton btnCopyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPhone == null) {
        break missingId;
      }

      id = R.id.fl_qrcode;
      QMUIFrameLayout flQrcode = ViewBindings.findChildViewById(rootView, id);
      if (flQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_work_day;
      TextView tvWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDay == null) {
        break missingId;
      }

      // Runs only after all eleven lookups found a view; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityContactServiceBinding((ConstraintLayout) rootView, btnCopyPhone, flQrcode,
          ivQrcode, ivTitleBack, spaceStatusBar, titleBar, titleBarTitle, tvPhone, tvTemp1, tvTemp2,
          tvWorkDay);
    }
    // Example: a tree lacking tv_temp1 and tv_work_day stops at tv_temp1, the ninth lookup, so the
    // message names tv_temp1 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
