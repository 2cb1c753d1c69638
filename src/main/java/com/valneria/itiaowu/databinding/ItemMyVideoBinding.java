/*
 * Binds the video list item layout, whose root is a QMUI constraint layout, to typed references
 * for a cover image, a comment area with its text, a submit-time label and a bottom background
 * view. Callers either use inflate, which inflates R.layout.item_my_video and passes the root to
 * bind, or call bind on an existing view. bind resolves five children in a fixed order and stops
 * at the first missing one.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ItemMyVideoBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView hasComment;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final ImageView videoCover;

  public ItemMyVideoBinding(@NonNull QMUIConstraintLayout rootView, @NonNull ImageView videoCover,
      @NonNull LinearLayout commentLayout, @NonNull TextView hasComment,
      @NonNull TextView submitTime, @NonNull View bottomBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.commentLayout = commentLayout;
    this.hasComment = hasComment;
    this.submitTime = submitTime;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the explicit addView below
    // is the sole attachment, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id left at the missing view.
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_has_comment;
      TextView tvHasComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHasComment == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (cover, comment layout, comment text, submit
      // time, background), not the field order.
      return new ItemMyVideoBinding((QMUIConstraintLayout) rootView, ivVideoCover, llComment,
          tvHasComment, tvSubmitTime, viewBottomBg);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
