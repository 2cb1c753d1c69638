/*
 * Gives typed access to the views of the dialog_lucky_draw_result layout: a FrameLayout root and
 * seventeen required children. Among them are two ShapeButtons, two ConstraintLayout Groups, seven
 * ImageViews, a QMUIFrameLayout, a LottieAnimationView and four text views. inflate only produces
 * the root view and leaves every lookup to bind. bind fails fast with a NullPointerException
 * naming the first absent id. bind passes only non-null views to the constructor, so a binding it
 * returns can be used without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class DialogLuckyDrawResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ShapeButton btnUse;

  @NonNull
  public final QMUIFrameLayout flSticker;

  /**
   * Setting a Group's visibility applies to every view it references, so whole sets of views can
   * be shown or hidden with one call.
   */
  @NonNull
  public final Group groupBean;

  @NonNull
  public final Group groupUse;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ShapeTextView tvBeanCount;

  @NonNull
  public final ShapeTextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemp;

  /**
   * Seven ImageView parameters sit side by side, so swapping two arguments still compiles and
   * silently binds the wrong views. Keep every call site in exactly this parameter order.
   */
  public DialogLuckyDrawResultBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ShapeButton btnUse,
      @NonNull QMUIFrameLayout flSticker, @NonNull Group groupBean, @NonNull Group groupUse,
      @NonNull ImageView ivBean, @NonNull ImageView ivBg, @NonNull ImageView ivGift,
      @NonNull ImageView ivLight, @NonNull ImageView ivShare, @NonNull ImageView ivSticker,
      @NonNull ImageView ivTitleBg, @NonNull LottieAnimationView lottieAnim,
      @NonNull ShapeTextView tvBeanCount, @NonNull ShapeTextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUse = btnUse;
    this.flSticker = flSticker;
    this.groupBean = groupBean;
    this.groupUse = groupUse;
    this.ivBean = ivBean;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.ivLight = ivLight;
    this.ivShare = ivShare;
    this.ivSticker = ivSticker;
    this.ivTitleBg = ivTitleBg;
    this.lottieAnim = lottieAnim;
    this.tvBeanCount = tvBeanCount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take layout params from it. Passing false keeps the
    // root, not the parent, as the inflate result.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawResultBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in field order, and the first null breaks out with id still
    // holding that view's id. Example: if iv_share is absent, the first nine lookups succeed, id
    // is R.id.iv_share at the break, and the remaining seven views are not searched.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_use;
      ShapeButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      QMUIFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.group_bean;
      // A Group is a real View in the hierarchy, so it is found by id like any other child and is
      // required in the same way.
      Group groupBean = ViewBindings.findChildViewById(rootView, id);
      if (groupBean == null) {
        break missingId;
      }

      id = R.id.group_use;
      Group groupUse = ViewBindings.findChildViewById(rootView, id);
      if (groupUse == null) {
        break missingId;
      }

      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      ShapeTextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      ShapeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast requires the layout root to
      // be a FrameLayout.
      return new DialogLuckyDrawResultBinding((FrameLayout) rootView, btnConfirm, btnUse, flSticker,
          groupBean, groupUse, ivBean, ivBg, ivGift, ivLight, ivShare, ivSticker, ivTitleBg,
          lottieAnim, tvBeanCount, tvLevel, tvName, tvTemp);
    }
    // The message carries the full resource name in package:type/entry form, which is easier to
    // trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
