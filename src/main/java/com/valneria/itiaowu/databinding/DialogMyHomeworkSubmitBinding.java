/*
 * Binds the dialog_my_homework_submit layout. inflate loads the layout, and bind finds six
 * required children by id, then builds an immutable holder whose root is the layout's FrameLayout.
 * A missing child stops construction with a NullPointerException that names the first absent id.
 * The ids are checked in the order cl_content, fl_shadow, iv_close, loading_view,
 * rv_homework_submit, tv_title.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class DialogMyHomeworkSubmitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final QMUIFrameLayout flShadow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvHomeworkSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns; because it is public, a caller who builds the binding directly bypasses the
   * lookups and null checks in bind.
   */
  public DialogMyHomeworkSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIFrameLayout flShadow,
      @NonNull ImageView ivClose, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvHomeworkSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flShadow = flShadow;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.rvHomeworkSubmit = rvHomeworkSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyHomeworkSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyHomeworkSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching is done separately below, so root
    // is always the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_my_homework_submit, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyHomeworkSubmitBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_shadow;
      QMUIFrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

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

      id = R.id.rv_homework_submit;
      RecyclerView rvHomeworkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeworkSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found; the cast fails with ClassCastException unless the layout root
      // is a FrameLayout.
      return new DialogMyHomeworkSubmitBinding((FrameLayout) rootView, clContent, flShadow, ivClose,
          loadingView, rvHomeworkSubmit, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
