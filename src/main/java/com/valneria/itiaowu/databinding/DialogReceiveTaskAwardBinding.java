/*
 * Gives typed access to the eight child views of R.layout.dialog_receive_task_award under a
 * FrameLayout root; one of the eight is a ConstraintLayout Group. Both inflate overloads inflate
 * the layout and pass the root to bind, optionally adding it to a parent first. bind resolves each
 * id in a fixed order and throws NullPointerException naming the first one it cannot find.
 * Otherwise it stores all eight through the constructor in public final fields.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogReceiveTaskAwardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Group is a ConstraintLayout helper rather than a drawn widget. bind still requires it by id,
   * so removing it from the layout makes every bind fail.
   */
  @NonNull
  public final Group groupDiamond;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final View viewAwardBg1;

  @NonNull
  public final View viewAwardBg2;

  @NonNull
  public final View viewBean;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDiamond;

  public DialogReceiveTaskAwardBinding(@NonNull FrameLayout rootView, @NonNull Group groupDiamond,
      @NonNull TextView tvBeanCount, @NonNull TextView tvDiamondCount,
      @NonNull View viewAwardBg1, @NonNull View viewAwardBg2, @NonNull View viewBean,
      @NonNull View viewBg, @NonNull View viewDiamond) {
    this.rootView = rootView;
    this.groupDiamond = groupDiamond;
    this.tvBeanCount = tvBeanCount;
    this.tvDiamondCount = tvDiamondCount;
    this.viewAwardBg1 = viewAwardBg1;
    this.viewAwardBg2 = viewAwardBg2;
    this.viewBean = viewBean;
    this.viewBg = viewBg;
    this.viewDiamond = viewDiamond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the inflated root's layout params here. A true attachToParent with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_receive_task_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveTaskAwardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_diamond;
      // The lookup's generic result is cast to Group on assignment. A view with this id but of
      // another class throws ClassCastException here instead of being reported missing.
      Group groupDiamond = ViewBindings.findChildViewById(rootView, id);
      if (groupDiamond == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.view_award_bg1;
      View viewAwardBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAwardBg1 == null) {
        break missingId;
      }

      id = R.id.view_award_bg2;
      View viewAwardBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAwardBg2 == null) {
        break missingId;
      }

      id = R.id.view_bean;
      View viewBean = ViewBindings.findChildViewById(rootView, id);
      if (viewBean == null) {
        break missingId;
      }

      // This is the seventh lookup. If view_bg is absent, the six before it succeed and id stays
      // R.id.view_bg, so the message names view_bg, and view_diamond is never searched.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_diamond;
      View viewDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewDiamond == null) {
        break missingId;
      }

      return new DialogReceiveTaskAwardBinding((FrameLayout) rootView, groupDiamond, tvBeanCount,
          tvDiamondCount, viewAwardBg1, viewAwardBg2, viewBean, viewBg, viewDiamond);
    }
    // Only one id is ever reported, the first that failed in lookup order, so several missing
    // views surface one run at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
