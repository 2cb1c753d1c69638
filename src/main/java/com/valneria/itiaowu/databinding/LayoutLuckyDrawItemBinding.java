/*
 * Gives typed access to the views of the lucky-draw item layout, so callers do not repeat id
 * lookups. Both inflate overloads inflate the layout and then hand the root to bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up each required child in
 * a fixed order and throws on the first id it cannot find, so an instance exists only when every
 * field refers to a real view. The root also serves as clRoot, so those two fields hold the same
 * ConstraintLayout.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class LayoutLuckyDrawItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QMUIFrameLayout flSticker;

  @NonNull
  public final Group groupBean;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvLevel;

  /**
   * Takes views that are already resolved and checks nothing; bind is the path that makes sure
   * none is missing.
   */
  public LayoutLuckyDrawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull QMUIFrameLayout flSticker,
      @NonNull Group groupBean, @NonNull ImageView ivBean, @NonNull ImageView ivGift,
      @NonNull ImageView ivSticker, @NonNull TextView tvBeanCount, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flSticker = flSticker;
    this.groupBean = groupBean;
    this.ivBean = ivBean;
    this.ivGift = ivGift;
    this.ivSticker = ivSticker;
    this.tvBeanCount = tvBeanCount;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyDrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not turned into LayoutParams,
    // which suits a view that will be placed by other code.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyDrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // and not the parent; the parent only supplies LayoutParams. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_lucky_draw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyDrawItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's top element is not a ConstraintLayout, and does
      // so before any child is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_sticker;
      QMUIFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        // The break skips the constructor and reaches the throw while id still names the failed
        // lookup; for example, a missing iv_gift is reported as iv_gift, not tv_level.
        break missingId;
      }

      id = R.id.group_bean;
      Group groupBean = ViewBindings.findChildViewById(rootView, id);
      if (groupBean == null) {
        break missingId;
      }

      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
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

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutLuckyDrawItemBinding((ConstraintLayout) rootView, clRoot, flSticker,
          groupBean, ivBean, ivGift, ivSticker, tvBeanCount, tvLevel);
    }
    // Converts the numeric id into its full package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
