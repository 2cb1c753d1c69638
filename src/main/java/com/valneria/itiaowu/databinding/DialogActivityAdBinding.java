/*
 * Holds typed references to a dialog layout whose root is a FrameLayout, with a ShapeTextView and
 * three ImageViews beneath it. inflate creates the tree from the layout resource and hands it to
 * bind. bind finds the four children by id and builds the instance only when all four are present;
 * otherwise it throws with the first missing id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class DialogActivityAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeTextView btnCloseAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final ImageView viewBg;

  /**
   * Fields keep the views as passed. Three parameters are ImageViews, so their order must match
   * the call in bind, or views land in the wrong fields without a compile error.
   */
  public DialogActivityAdBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnCloseAll, @NonNull ImageView ivClose, @NonNull ImageView tvConfirm,
      @NonNull ImageView viewBg) {
    this.root = rootView;
    this.btnCloseAll = btnCloseAll;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind. A true attachToParent
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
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
      ImageView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogActivityAdBinding((FrameLayout) rootView, btnCloseAll, ivClose, tvConfirm,
          viewBg);
    }
    // For example, if iv_close is found but tv_confirm is not, id holds tv_confirm and the message
    // shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
