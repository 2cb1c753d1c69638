/*
 * Binds dialog_share_video, exposing its ConstraintLayout root, two ImageViews, two LinearLayouts
 * and a TextView. inflate creates the tree and delegates to bind. bind resolves the five ids in
 * declaration order and constructs the binding only when all are present; otherwise it throws with
 * the resource name of the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.dialog_share_video.
 */
public final class DialogShareVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout. A view with this id but of another type makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  @NonNull
  public final TextView titleText;

  public DialogShareVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout llShareWechat,
      @NonNull LinearLayout llShareWechatCircle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivClose = ivClose;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachment happens only through the addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVideoBinding bind(@NonNull View rootView) {
    int id;
    // If ll_share_wechat_circle is the first absent id, the block exits with id equal to it,
    // skipping title_text, and the throw below names ll_share_wechat_circle.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_circle;
      LinearLayout llShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires dialog_share_video's root to be a ConstraintLayout.
      return new DialogShareVideoBinding((ConstraintLayout) rootView, ivCover, ivClose, llShareWechat, llShareWechatCircle, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
