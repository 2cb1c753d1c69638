/*
 * Exposes the views of the dialog_share_medal layout as fields: a ConstraintLayout, two ImageViews
 * and two LinearLayouts under a FrameLayout root. Either inflate overload builds the view tree and
 * hands the root to bind. bind searches for the five children in a fixed order and returns a
 * binding holding all of them. Otherwise it throws a NullPointerException naming the first ID that
 * is missing, so callers never receive a partly filled binding.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * 分享勋章
 */
public final class DialogShareMedalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMedalDetail;

  @NonNull
  public final ImageView ivCloseMedal;

  @NonNull
  public final ImageView ivMedalDetail;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  public DialogShareMedalBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMedalDetail, @NonNull ImageView ivCloseMedal,
      @NonNull ImageView ivMedalDetail, @NonNull LinearLayout llShareWechat,
      @NonNull LinearLayout llShareWechatCircle) {
    this.rootView = rootView;
    this.clMedalDetail = clMedalDetail;
    this.ivCloseMedal = ivCloseMedal;
    this.ivMedalDetail = ivMedalDetail;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the root. This method does so with parent.addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogShareMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMedalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so a break from any check reaches the error code
    // with the ID of the view that was not found.
    missingId: {
      id = R.id.cl_medal_detail;
      ConstraintLayout clMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMedalDetail == null) {
        break missingId;
      }

      id = R.id.iv_close_medal;
      ImageView ivCloseMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_detail;
      ImageView ivMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalDetail == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_circle;
      LinearLayout llShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechatCircle == null) {
        break missingId;
      }

      return new DialogShareMedalBinding((FrameLayout) rootView, clMedalDetail, ivCloseMedal,
          ivMedalDetail, llShareWechat, llShareWechatCircle);
    }
    // Example: if ll_share_wechat_circle is missing, the first four checks pass, the fifth breaks
    // with id set to R.id.ll_share_wechat_circle, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
