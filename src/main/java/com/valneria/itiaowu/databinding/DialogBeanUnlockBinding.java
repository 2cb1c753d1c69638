/*
 * Binds the six child views of the dialog_bean_unlock layout, plus its FrameLayout root, to final
 * fields. inflate creates the view tree from that layout, optionally adds it to a parent, and
 * passes its root to bind. bind resolves each id through rootView's children in a fixed order and
 * returns an instance once all six are found. The first id it cannot find is reported by name in a
 * NullPointerException.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogBeanUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * clConfirm is bound as a ConstraintLayout rather than a button, so any click handling must go
   * through View methods on the layout.
   */
  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvBeanTip;

  /**
   * The constructor keeps the references as given; bind is the only code shown that ensures none
   * is null.
   */
  public DialogBeanUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull ImageView ivBean, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvBeanCount, @NonNull TextView tvBeanTip) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.ivBean = ivBean;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvBeanCount = tvBeanCount;
    this.tvBeanTip = tvBeanTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeanUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeanUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root view instead of parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_bean_unlock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeanUnlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups start at cl_confirm. If rootView is not a ViewGroup, its children cannot be
    // searched, so cl_confirm is the id reported.
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_bean_tip;
      TextView tvBeanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a FrameLayout then fails
      // this cast with ClassCastException.
      return new DialogBeanUnlockBinding((FrameLayout) rootView, clConfirm, ivBean, ivClose,
          llContent, tvBeanCount, tvBeanTip);
    }
    // Reached only through a break. If only tv_bean_tip is absent, id equals R.id.tv_bean_tip and
    // the message ends in that entry's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
