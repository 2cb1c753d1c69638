/*
 * Binds the item_my_homework_submit layout, a QMUIConstraintLayout root holding an ImageView and
 * two TextViews. inflate creates the layout and passes its root to bind. bind looks up each child
 * in order and throws a NullPointerException naming the first id not found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ItemMyHomeworkSubmitBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final ImageView cover;

  /**
   * Set from the view found by id tv_comment_status.
   */
  @NonNull
  public final TextView status;

  /**
   * Set from the view found by id tv_date.
   */
  @NonNull
  public final TextView text;

  public ItemMyHomeworkSubmitBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull ImageView ivCover,
      @NonNull TextView tvCommentStatus, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cover = ivCover;
    this.status = tvCommentStatus;
    this.text = tvDate;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHomeworkSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHomeworkSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching happens below, so the binding wraps the item
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_homework_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHomeworkSubmitBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      QMUIConstraintLayout clContent = (QMUIConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_comment_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemMyHomeworkSubmitBinding((QMUIConstraintLayout) rootView, clContent, ivCover,
          tvStatus, tvText);
    }
    // For example, with iv_cover and tv_comment_status present but tv_date missing, id is
    // R.id.tv_date and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
