/*
 * Gives typed access to the views of the item_homework_detail_state layout. inflate creates the
 * layout and passes its root to bind. bind finds four required views under the root: an image, two
 * shape views and a text view. It keeps them, with the root, in one instance whose fields are
 * final. A missing view stops binding with a NullPointerException that names its resource.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

public final class ItemHomeworkDetailStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final ShapeView backgroundShape;

  @NonNull
  public final ShapeView newCommentShape;

  @NonNull
  public final TextView indexText;

  /**
   * Keeps the references as given and checks none of them. Only bind confirms the views exist.
   */
  public ItemHomeworkDetailStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivState, @NonNull ShapeView shapeBg, @NonNull ShapeView shapeNewComment,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.stateImage = ivState;
    this.backgroundShape = shapeBg;
    this.newCommentShape = shapeNewComment;
    this.indexText = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkDetailStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkDetailStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be used. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_homework_detail_state, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkDetailStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order is iv_state, shape_bg, shape_new_comment, then tv_index. The first one
    // absent ends the block with id still on it. For example, if only tv_index is missing, the
    // message names tv_index.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.shape_new_comment;
      ShapeView shapeNewComment = ViewBindings.findChildViewById(rootView, id);
      if (shapeNewComment == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Runs only after all four views were found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemHomeworkDetailStateBinding((ConstraintLayout) rootView, ivState, shapeBg,
          shapeNewComment, tvIndex);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
