/*
 * Gives typed access to the summer-award dialog's ConstraintLayout root and its view_bg and
 * iv_close images. inflate creates the layout and hands the root to bind, which builds the binding
 * only when both images are present.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.dialog_summer_award.
 */
public final class DialogSummerAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ImageView ivClose;

  public DialogSummerAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBg,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.viewBg = viewBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSummerAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent builds no layout params for the root, so the layout_ attributes
    // on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummerAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_summer_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummerAwardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when view_bg is missing the break reports view_bg
    // and iv_close is not searched. The message uses the resource name, not the raw int.
    missingId: {
      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogSummerAwardBinding((ConstraintLayout) rootView, viewBg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
