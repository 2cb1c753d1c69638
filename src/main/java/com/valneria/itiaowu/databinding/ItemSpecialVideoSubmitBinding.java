/*
 * Binds the item_special_video_submit layout to seven typed children under a FrameLayout root,
 * three of them views from the hjq shape library. inflate produces the view tree and delegates to
 * bind. bind must find every child or it throws, so a caller never receives a partly filled
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemSpecialVideoSubmitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivVideoBtn;

  @NonNull
  public final ShapeView shapeBottomBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvNoVideo;

  /**
   * Plain field assignment with no null checks; bind is the way to get a binding whose fields are
   * all set.
   */
  public ItemSpecialVideoSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull QMUIRadiusImageView ivCover,
      @NonNull ImageView ivVideoBtn, @NonNull ShapeView shapeBottomBg, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull ShapeTextView tvNoVideo) {
    this.root = rootView;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.ivVideoBtn = ivVideoBtn;
    this.shapeBottomBg = shapeBottomBg;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNoVideo = tvNoVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialVideoSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root this returns is detached and must be added to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialVideoSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root, not the parent. Attaching
    // happens through addView only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_video_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialVideoSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The only ways out of this block are the return at its end or a break on a missing view, so
    // the code after it runs only on failure, with id set to the missing view.
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.shape_bottom_bg;
      ShapeView shapeBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all seven required children exist.
      id = R.id.tv_no_video;
      ShapeTextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      // Because the root is cast here, a root that is not a FrameLayout throws ClassCastException
      // only after every lookup succeeds.
      return new ItemSpecialVideoSubmitBinding((FrameLayout) rootView, clContent, ivCover,
          ivVideoBtn, shapeBottomBg, tvDate, tvName, tvNoVideo);
    }
    // If only tv_date is absent, for example, the lookups stop there and the message names the
    // tv_date resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
