/*
 * Maps the item_sticker layout, whose root is a ConstraintLayout, to eleven required children:
 * containers, a Group, images, texts and two plain Views. inflate creates the tree and calls bind.
 * bind looks each id up in a fixed sequence and returns a binding only when all are present;
 * otherwise it throws, naming the first absent id. Each field's declared type decides the cast
 * applied to its lookup result.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIConstraintLayout clStickerBg;

  @NonNull
  public final QMUIFrameLayout flSelectBox;

  /**
   * A Group is looked up like any other child, so the layout must declare one with this id or bind
   * fails.
   */
  @NonNull
  public final Group groupStickerBean;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivFlagNew;

  @NonNull
  public final ImageView ivNotUseSticker;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvStickerName;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBeanBg;

  @NonNull
  public final View viewStickerBg;

  /**
   * Assigns without validation; instances with every field non-null come from bind.
   */
  public ItemStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clStickerBg, @NonNull QMUIFrameLayout flSelectBox,
      @NonNull Group groupStickerBean, @NonNull ImageView ivBean, @NonNull ImageView ivFlagNew,
      @NonNull ImageView ivNotUseSticker, @NonNull ImageView ivSticker,
      @NonNull TextView tvBeanCount, @NonNull TextView tvStickerName, @NonNull View viewBeanBg,
      @NonNull View viewStickerBg) {
    this.root = rootView;
    this.clStickerBg = clStickerBg;
    this.flSelectBox = flSelectBox;
    this.groupStickerBean = groupStickerBean;
    this.ivBean = ivBean;
    this.ivFlagNew = ivFlagNew;
    this.ivNotUseSticker = ivNotUseSticker;
    this.ivSticker = ivSticker;
    this.tvBeanCount = tvBeanCount;
    this.tvStickerName = tvStickerName;
    this.viewBeanBg = viewBeanBg;
    this.viewStickerBg = viewStickerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value that bind needs. Attaching to the parent
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.cl_sticker_bg;
      // The lookup result is cast to the declared type when assigned. A view with this id but of
      // another class therefore throws ClassCastException instead of reaching the null check.
      QMUIConstraintLayout clStickerBg = ViewBindings.findChildViewById(rootView, id);
      if (clStickerBg == null) {
        break missingId;
      }

      id = R.id.fl_select_box;
      QMUIFrameLayout flSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (flSelectBox == null) {
        break missingId;
      }

      id = R.id.group_sticker_bean;
      Group groupStickerBean = ViewBindings.findChildViewById(rootView, id);
      if (groupStickerBean == null) {
        break missingId;
      }

      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_flag_new;
      ImageView ivFlagNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagNew == null) {
        break missingId;
      }

      id = R.id.iv_not_use_sticker;
      ImageView ivNotUseSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivNotUseSticker == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_sticker_name;
      TextView tvStickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerName == null) {
        break missingId;
      }

      id = R.id.view_bean_bg;
      View viewBeanBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBeanBg == null) {
        break missingId;
      }

      id = R.id.view_sticker_bg;
      View viewStickerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStickerBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast then fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemStickerBinding((ConstraintLayout) rootView, clStickerBg, flSelectBox,
          groupStickerBean, ivBean, ivFlagNew, ivNotUseSticker, ivSticker, tvBeanCount,
          tvStickerName, viewBeanBg, viewStickerBg);
    }
    // For example, with tv_bean_count missing, the lookups stop right after iv_sticker succeeds
    // and the message names tv_bean_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
