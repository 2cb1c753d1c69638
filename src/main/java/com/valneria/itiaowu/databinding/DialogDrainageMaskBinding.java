/*
 * Binds the views of the dialog_drainage_mask layout to typed final fields, so callers reach them
 * without their own lookups. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind on a view tree that already exists; both paths end in the
 * constructor. bind looks up each required child by id and fails with a NullPointerException at
 * the first one it cannot find, so a returned binding always holds four non-null children and its
 * FrameLayout root.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogDrainageMaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRadiusImageView ivMask;

  @NonNull
  public final TextView tvTemp;

  public DialogDrainageMaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull QMUIRadiusImageView ivMask, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivMask = ivMask;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrainageMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes and attaches
    // nothing, so the caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrainageMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies layout params
    // here, and attaching is done by addView below, because inflate with attachToRoot true would
    // return the parent rather than the layout root that bind needs. A true attachToParent with a
    // null parent reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_drainage_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrainageMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      QMUIRadiusImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of another type could raise a ClassCastException.
      return new DialogDrainageMaskBinding((FrameLayout) rootView, ivBg, ivClose, ivMask, tvTemp);
    }
    // The name has the form package:type/entry, so a missing iv_bg gives "Missing required view
    // with ID: com.valneria.itiaowu:id/iv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
