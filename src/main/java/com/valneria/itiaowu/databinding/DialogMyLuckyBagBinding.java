/*
 * Binds the dialog_my_lucky_bag layout to five required children plus its FrameLayout root. The
 * inflate overloads load the layout and delegate to bind. bind resolves iv_close, loading_view,
 * rv_bag, title and view_bg in that order and stops at the first one that is absent. The
 * constructed object only holds references and adds no behaviour beyond getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class DialogMyLuckyBagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvBag;

  /**
   * Bound from the id R.id.title, not from a tv_-prefixed id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBg;

  public DialogMyLuckyBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvBag, @NonNull TextView title,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.rvBag = rvBag;
    this.title = title;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.dialog_my_lucky_bag, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyLuckyBagBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // If the root holds both ids, a missing rv_bag is reported before a missing title or
      // view_bg, because the checks run in this order.
      id = R.id.rv_bag;
      RecyclerView rvBag = ViewBindings.findChildViewById(rootView, id);
      if (rvBag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast is only valid when the layout's top element is a FrameLayout.
      return new DialogMyLuckyBagBinding((FrameLayout) rootView, ivClose, loadingView, rvBag, title,
          viewBg);
    }
    // Only a break reaches here, so the message always names the first missing id rather than
    // listing every absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
