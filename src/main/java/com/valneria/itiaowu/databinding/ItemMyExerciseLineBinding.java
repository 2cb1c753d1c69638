/*
 * Gives typed access to the item_my_exercise_line layout: an ImageView and two plain Views inside
 * a ConstraintLayout. inflate builds the layout and hands its root to bind. bind checks the three
 * children in order and returns a binding only when all exist; otherwise it throws an exception
 * naming the first missing id.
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

public final class ItemMyExerciseLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultPoint;

  /**
   * Plain View found by id view_line; bind checks only that it exists.
   */
  @NonNull
  public final View line;

  /**
   * Plain View found by id view_line_end.
   */
  @NonNull
  public final View lineEnd;

  public ItemMyExerciseLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefaultPoint, @NonNull View viewLine, @NonNull View viewLineEnd) {
    this.rootView = rootView;
    this.defaultPoint = ivDefaultPoint;
    this.line = viewLine;
    this.lineEnd = viewLineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyExerciseLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyExerciseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Adding to it is done below, so bind works on the item
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_exercise_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyExerciseLineBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_default_point;
      ImageView ivDefaultPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultPoint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_end;
      View viewLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEnd == null) {
        break missingId;
      }

      return new ItemMyExerciseLineBinding((ConstraintLayout) rootView, ivDefaultPoint, viewLine,
          viewLineEnd);
    }
    // Example: if iv_default_point and view_line exist but view_line_end does not, id holds
    // R.id.view_line_end and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
