/*
 * Maps the dialog_bottom_share layout onto fields for two LinearLayouts, a cancel TextView and a
 * divider View under a FrameLayout root. Inflation and binding are split so an existing tree can
 * also be bound. Both paths share bind, which requires every child and throws with the resource
 * name of the first one missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogBottomShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout shareCircle;

  @NonNull
  public final LinearLayout shareWechat;

  /**
   * shareCircle and shareWechat are both LinearLayout, so swapping them in a call compiles and
   * binds each field to the wrong view. Bind passes them in lookup order.
   */
  public DialogBottomShareBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout shareCircle,
      @NonNull LinearLayout shareWechat, @NonNull TextView cancelButton, @NonNull View divider) {
    this.rootView = rootView;
    this.shareCircle = shareCircle;
    this.shareWechat = shareWechat;
    this.cancelButton = cancelButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and only then added, so bind receives that root and not
    // the parent container.
    View root = inflater.inflate(R.layout.dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ll_share_circle;
      // findChildViewById searches only the root's descendants, not the root itself, so each id
      // here must sit on a child view.
      LinearLayout shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as View, so the lookup accepts whatever view class carries view_line.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DialogBottomShareBinding((FrameLayout) rootView, shareCircle, shareWechat,
          cancelButton, divider);
    }
    // id names the failed lookup: with tv_cancel absent, the break leaves id at R.id.tv_cancel and
    // the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
