/*
 * Exposes the dialog_buy_game layout as six typed children of a FrameLayout root: a
 * ConstraintLayout Barrier, a QMUI round button, a FrameLayout, a TextView and two plain Views.
 * Inflate builds the tree detached, optionally adds it to a parent, then calls bind. Bind resolves
 * all six ids in sequence and builds the holder only if every one is found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogBuyGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final QMUIRoundButton buyButton;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View goldView;

  @NonNull
  public final View silverView;

  public DialogBuyGameBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull QMUIRoundButton buyButton, @NonNull FrameLayout closeLayout,
      @NonNull TextView countText, @NonNull View goldView, @NonNull View silverView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buyButton = buyButton;
    this.closeLayout = closeLayout;
    this.countText = countText;
    this.goldView = goldView;
    this.silverView = silverView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view; an attaching inflate would return
    // the parent, breaking bind's FrameLayout cast.
    View root = inflater.inflate(R.layout.dialog_buy_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The Barrier is looked up like any other child, so the layout must declare it with this id
      // as a descendant of the root.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      // Assignment fixes the inferred type, so a view with btn_buy of another class throws
      // ClassCastException here instead of taking the missing-view path.
      QMUIRoundButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.view_bean;
      // goldView and silverView are typed View, so any view class bearing view_bean or
      // view_diamond is accepted.
      View goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.view_diamond;
      View silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a missing child is reported before a
      // non-FrameLayout root.
      return new DialogBuyGameBinding((FrameLayout) rootView, barrier, buyButton, closeLayout,
          countText, goldView, silverView);
    }
    // With btn_buy present but fl_close absent, id is R.id.fl_close, and getResourceName turns it
    // into its package:id/fl_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
