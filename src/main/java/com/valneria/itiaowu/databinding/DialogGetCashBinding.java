/*
 * Binds the dialog_get_cash layout, which has two EditText fields, a close image, two text views
 * and a QMUIConstraintLayout. inflate loads the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first one
 * missing. flRoot is the root view itself rather than a looked-up child, so it and rootView hold
 * the same FrameLayout, and all references are final and set once.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class DialogGetCashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clRoot;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  /**
   * Same FrameLayout as rootView; both names reach the root.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTemp;

  public DialogGetCashBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clRoot, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull FrameLayout flRoot, @NonNull ImageView ivClose,
      @NonNull TextView tvSubmit, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etAccount = etAccount;
    this.etName = etName;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given keeps the returned view as the layout root, which
    // bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_get_cash, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_root;
      QMUIConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The cast sits between the lookups but records no id. If the root is not a FrameLayout, it
      // throws ClassCastException here, after cl_root, et_account and et_name have already been
      // found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // flRoot and the cast rootView are the same object, passed twice to fill both fields.
      return new DialogGetCashBinding((FrameLayout) rootView, clRoot, etAccount, etName, flRoot,
          ivClose, tvSubmit, tvTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
