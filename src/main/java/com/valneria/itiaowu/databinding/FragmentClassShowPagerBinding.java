/*
 * Binds a pager page layout whose root is a QMUIConstraintLayout rather than a plain
 * ConstraintLayout, holding a cover image, a play icon and three LinearLayout action rows. inflate
 * creates the page and hands it to bind, the same route the other bindings take. bind resolves
 * five IDs in order and fails with the first missing one, so an instance from either route has
 * every reference set.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class FragmentClassShowPagerBinding implements ViewBinding {
  /**
   * Typed as the QMUI layout class to match the layout's root. bind casts to it, so the root must
   * be that class or a subclass.
   */
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  /**
   * Stores the views unchecked; non-null references are ensured only by going through bind.
   */
  public FragmentClassShowPagerBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivCover, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llShareWechat,
      @NonNull LinearLayout llShareWechatCircle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVideoPlay = ivVideoPlay;
    this.llDownload = llDownload;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
  }

  /**
   * Returns the QMUIConstraintLayout type, so callers get its extra methods without casting.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassShowPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassShowPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated page root comes back rather than parent, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_class_show_pager, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassShowPagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID for the error message.
    int id;
    // If ll_share_wechat is missing, id still holds it when the block exits, and
    // ll_share_wechat_circle is never looked up.
    missingId: {
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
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

      // The cast fails with ClassCastException if rootView is not a QMUIConstraintLayout.
      return new FragmentClassShowPagerBinding((QMUIConstraintLayout) rootView, ivCover,
          ivVideoPlay, llDownload, llShareWechat, llShareWechatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
