/*
 * Binds the views of the layout_exercise_homework layout to typed final fields so callers can
 * reach them without repeated lookups. Both inflate overloads funnel into bind, which looks up
 * twelve child views by ID in a fixed order. It either builds the binding with all of them or
 * throws on the first one that is absent. The binding holds no state beyond these references,
 * which are fixed once the constructor runs.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class LayoutExerciseHomeworkBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before
   * construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContainer;

  @NonNull
  public final QMUIConstraintLayout clRoot;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivVideoBtn;

  @NonNull
  public final ShapeLinearLayout llComment;

  @NonNull
  public final ShapeView shapeMask;

  @NonNull
  public final ShapeView shapeState;

  @NonNull
  public final TextView tvHomeworkContent;

  @NonNull
  public final ShapeTextView tvHomeworkFileType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ShapeTextView tvTag;

  public LayoutExerciseHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContainer, @NonNull QMUIConstraintLayout clRoot,
      @NonNull QMUIRadiusImageView ivCover, @NonNull ImageView ivVideoBtn,
      @NonNull ShapeLinearLayout llComment, @NonNull ShapeView shapeMask,
      @NonNull ShapeView shapeState, @NonNull TextView tvHomeworkContent,
      @NonNull ShapeTextView tvHomeworkFileType, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivVideoBtn = ivVideoBtn;
    this.llComment = llComment;
    this.shapeMask = shapeMask;
    this.shapeState = shapeState;
    this.tvHomeworkContent = tvHomeworkContent;
    this.tvHomeworkFileType = tvHomeworkFileType;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent without adding it; attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.layout_exercise_homework, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseHomeworkBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so that, after a break, the exception names the view
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and falling out of it is the only way
    // to reach the throw, since a complete set returns inside.
    missingId: {
      id = R.id.cl_container;
      QMUIConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_root;
      QMUIConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video_btn;
      ImageView ivVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBtn == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      ShapeLinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.shape_mask;
      ShapeView shapeMask = ViewBindings.findChildViewById(rootView, id);
      if (shapeMask == null) {
        break missingId;
      }

      id = R.id.shape_state;
      ShapeView shapeState = ViewBindings.findChildViewById(rootView, id);
      if (shapeState == null) {
        break missingId;
      }

      id = R.id.tv_homework_content;
      TextView tvHomeworkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkContent == null) {
        break missingId;
      }

      id = R.id.tv_homework_file_type;
      ShapeTextView tvHomeworkFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkFileType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument is non-null.
      return new LayoutExerciseHomeworkBinding((ConstraintLayout) rootView, clContainer, clRoot,
          ivCover, ivVideoBtn, llComment, shapeMask, shapeState, tvHomeworkContent,
          tvHomeworkFileType, tvName, tvState, tvTag);
    }
    // For example, if iv_cover is absent, id still holds R.id.iv_cover here and the message
    // reports its full resource name; views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
