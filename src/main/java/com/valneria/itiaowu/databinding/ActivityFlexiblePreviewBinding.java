/*
 * Binds the activity_flexible_preview layout: inflate inflates it and passes the root to bind.
 * bind finds six required children by ID, throws a NullPointerException naming the first missing
 * one, and otherwise stores them with the root in final fields.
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

import com.hjq.shape.view.ShapeButton;
import com.valneria.itiaowu.R;

public final class ActivityFlexiblePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final ImageView ivFlexiblePreview;

  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewAudio;

  public ActivityFlexiblePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBackBlack, @NonNull ImageView ivFlexiblePreview,
      @NonNull View viewArrow, @NonNull View viewAudio) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clTitle = clTitle;
    this.ivBackBlack = ivBackBlack;
    this.ivFlexiblePreview = ivFlexiblePreview;
    this.viewArrow = viewArrow;
    this.viewAudio = viewAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexiblePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexiblePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes root the layout's own root view,
    // which bind and its ConstraintLayout cast require. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_flexible_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlexiblePreviewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the exception below.
    int id;
    // Lookups run in the order btn_confirm, cl_title, iv_back_black, iv_flexible_preview,
    // view_arrow, view_audio. For example, if only view_arrow is absent, the first four succeed,
    // id is left at R.id.view_arrow and the break skips the return.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back_black;
      ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBlack == null) {
        break missingId;
      }

      id = R.id.iv_flexible_preview;
      ImageView ivFlexiblePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFlexiblePreview == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_audio;
      View viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; any other root
      // type raises ClassCastException here instead of the missing-view error.
      return new ActivityFlexiblePreviewBinding((ConstraintLayout) rootView, btnConfirm, clTitle,
          ivBackBlack, ivFlexiblePreview, viewArrow, viewAudio);
    }
    // Reached only through a break; the numeric id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
