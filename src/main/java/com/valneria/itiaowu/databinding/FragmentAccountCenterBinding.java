/*
 * Holds direct references to the account center layout's root and its fifteen child views, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods or wraps an already-inflated tree with bind. Both routes end in bind,
 * which looks up each required ID in a fixed order and fails on the first one absent. The
 * resulting object keeps every view in a final field and holds no other state, so it needs no
 * further calls once built.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

/**
 * 账户中心
 */
public final class FragmentAccountCenterBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException instead of yielding a
   * binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnManage;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final ShapeConstraintLayout shapeMainBg;

  @NonNull
  public final TextView tvBaby;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ShapeTextView tvMainTemp;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneTemp;

  @NonNull
  public final TextView tvTempDes;

  @NonNull
  public final TextView tvUsername;

  public FragmentAccountCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnManage, @NonNull QMUIConstraintLayout clContent,
      @NonNull ImageView ivEdit, @NonNull ImageView ivTitle, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llNotLogin, @NonNull RecyclerView rvChildren,
      @NonNull ShapeConstraintLayout shapeMainBg, @NonNull TextView tvBaby,
      @NonNull TextView tvLogin, @NonNull ShapeTextView tvMainTemp, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvPhoneTemp, @NonNull TextView tvTempDes, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.clContent = clContent;
    this.ivEdit = ivEdit;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.llNotLogin = llNotLogin;
    this.rvChildren = rvChildren;
    this.shapeMainBg = shapeMainBg;
    this.tvBaby = tvBaby;
    this.tvLogin = tvLogin;
    this.tvMainTemp = tvMainTemp;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneTemp = tvPhoneTemp;
    this.tvTempDes = tvTempDes;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the inflated root itself. Passing true would return parent instead,
    // and bind would then receive parent rather than the layout root.
    View root = inflater.inflate(R.layout.fragment_account_center, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID for the error message.
    int id;
    // Lookups run in field order and stop at the first failure. If both iv_edit and tv_login are
    // absent, id holds R.id.iv_edit when the block exits, and only that name appears in the
    // message.
    missingId: {
      id = R.id.btn_manage;
      // findChildViewById searches the descendants of rootView, and its generic result is assigned
      // straight to the field type. A view with this ID but an unrelated class therefore fails
      // here with a ClassCastException rather than returning null.
      ShapeButton btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_not_login;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.rv_children;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.shape_main_bg;
      ShapeConstraintLayout shapeMainBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeMainBg == null) {
        break missingId;
      }

      id = R.id.tv_baby;
      TextView tvBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvBaby == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_main_temp;
      ShapeTextView tvMainTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTemp == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_temp;
      TextView tvPhoneTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_des;
      TextView tvTempDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDes == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes rootView is the
      // layout's ConstraintLayout root.
      return new FragmentAccountCenterBinding((ConstraintLayout) rootView, btnManage, clContent,
          ivEdit, ivTitle, ivTopBg, llNotLogin, rvChildren, shapeMainBg, tvBaby, tvLogin,
          tvMainTemp, tvPhoneNum, tvPhoneTemp, tvTempDes, tvUsername);
    }
    // Turns the numeric ID into its package:type/name form, so the message reads like
    // "com.valneria.itiaowu:id/btn_manage" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code catching a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
