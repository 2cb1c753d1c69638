/*
 * Wraps a view inflated from R.layout.view_feedback_file, holding typed references to its root
 * ConstraintLayout, an ImageView, a QMUIRadiusImageView and a Space. Both inflate overloads end in
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first
 * missing one; otherwise it builds the instance.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ViewFeedbackFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final QMUIRadiusImageView ivItem;

  @NonNull
  public final Space space;

  public ViewFeedbackFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull QMUIRadiusImageView ivItem, @NonNull Space space) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivItem = ivItem;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here and attachment happens below, so a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_feedback_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so if iv_delete resolves but iv_item does not, the break
    // carries R.id.iv_item and space is never looked up.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_item;
      QMUIRadiusImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the layout root is not a ConstraintLayout.
      return new ViewFeedbackFileBinding((ConstraintLayout) rootView, ivDelete, ivItem, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
