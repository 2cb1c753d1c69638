/*
 * Gives typed access to the views of the item_homework_history layout. inflate builds the layout
 * and hands its root to bind. bind requires three views under the root: a shape text view, a shape
 * view and a text view. It stores them and the root in one instance. If one is absent, binding
 * fails with a NullPointerException that names it.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

public final class ItemHomeworkHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView dateShape;

  @NonNull
  public final ShapeView newCommentShape;

  @NonNull
  public final TextView bodyText;

  /**
   * Assigns the three views and the root as passed, with no checks. bind is what confirms they
   * were found.
   */
  public ItemHomeworkHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView shapeDate, @NonNull ShapeView shapeNewComment,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dateShape = shapeDate;
    this.newCommentShape = shapeNewComment;
    this.bodyText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only lends layout params. The optional add
    // follows.
    View root = inflater.inflate(R.layout.item_homework_history, parent, false);
    // attachToParent as true needs a real parent, because a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order shape_date, shape_new_comment, tv_text. The break leaves id on the
    // first absent view. For example, with shape_date found and shape_new_comment absent, the
    // error names shape_new_comment.
    missingId: {
      id = R.id.shape_date;
      ShapeTextView shapeDate = ViewBindings.findChildViewById(rootView, id);
      if (shapeDate == null) {
        break missingId;
      }

      id = R.id.shape_new_comment;
      ShapeView shapeNewComment = ViewBindings.findChildViewById(rootView, id);
      if (shapeNewComment == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemHomeworkHistoryBinding((ConstraintLayout) rootView, shapeDate, shapeNewComment,
          tvText);
    }
    // Maps the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
