/*
 * Binds the dialog_unlock_dance_tip layout. The inflate methods inflate it and pass the root to
 * bind, which resolves five children and builds an object holding them together with the root. If
 * any of the five IDs is absent from the layout, bind throws instead of returning a partly filled
 * binding.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class DialogUnlockDanceTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final QMUIFrameLayout flContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given. bind is the path that ensures none of them is null.
   */
  public DialogUnlockDanceTipBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIFrameLayout flContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.flContent = flContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUnlockDanceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockDanceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent.
    // Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_unlock_dance_tip, parent, false);
    // This branch requires a non-null parent; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockDanceTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // For example, if fl_content, tv_cancel and tv_confirm resolve but tv_content does not, id is
    // R.id.tv_content when the break runs and tv_title is never searched.
    missingId: {
      id = R.id.fl_content;
      QMUIFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new DialogUnlockDanceTipBinding((FrameLayout) rootView, flContent, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // The readable resource name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
