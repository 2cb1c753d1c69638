/*
 * Binds the four child views of the dialog_army_day_msg layout, plus its FrameLayout root, to
 * final fields. inflate builds the layout and hands the root to bind, which resolves
 * btn_close_all, iv_close, tv_confirm and view_bg in that order. A missing view ends the search
 * with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class DialogArmyDayMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnCloseAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView viewBg;

  public DialogArmyDayMsgBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnCloseAll, @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
      @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.btnCloseAll = btnCloseAll;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArmyDayMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArmyDayMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's own root view.
    // Attaching happens on the next line only when attachToParent is requested.
    View root = inflater.inflate(R.layout.dialog_army_day_msg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArmyDayMsgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If several views are absent, only the first in this order is reported. For example, a layout
    // missing both iv_close and view_bg names iv_close.
    missingId: {
      id = R.id.btn_close_all;
      ShapeTextView btnCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a FrameLayout fails with ClassCastException
      // instead of the missing-view error.
      return new DialogArmyDayMsgBinding((FrameLayout) rootView, btnCloseAll, ivClose, tvConfirm,
          viewBg);
    }
    // id still holds the value set just before the failed lookup, which is what makes the reported
    // name correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
