/*
 * Binds the layout_exercise_activity layout, whose root is a FrameLayout, to typed fields for a
 * QMUIConstraintLayout, an ImageView, a ShapeView and a ShapeTextView. inflate creates the tree
 * and passes the root to bind. bind requires all four children and throws a NullPointerException
 * with the resource name of the first absent one.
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
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class LayoutExerciseActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ShapeView shapeMask;

  @NonNull
  public final ShapeTextView tvTag;

  public LayoutExerciseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clRoot, @NonNull ImageView ivCover,
      @NonNull ShapeView shapeMask, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.shapeMask = shapeMask;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exercise_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID just looked up, so the message after the block names
    // exactly the view that was not found.
    missingId: {
      id = R.id.cl_root;
      QMUIConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.shape_mask;
      ShapeView shapeMask = ViewBindings.findChildViewById(rootView, id);
      if (shapeMask == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // This cast needs the root to be a FrameLayout. Any other type throws ClassCastException,
      // even if every child was found.
      return new LayoutExerciseActivityBinding((FrameLayout) rootView, clRoot, ivCover, shapeMask,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
