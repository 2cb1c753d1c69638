/*
 * Binds the dialog_new_year_invite_friends layout: a FrameLayout root plus five required children,
 * iv_close, ll_circle, ll_wechat, tv_content and tv_temp. The inflate overloads load the layout
 * and pass the root to bind. bind looks each child up in that order, and either builds the binding
 * or throws NullPointerException naming the first missing id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogNewYearInviteFriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTemp;

  /**
   * Assigns the given references without checks; bind is the path that guarantees each one is
   * non-null and found under the same root.
   */
  public DialogNewYearInviteFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCircle, @NonNull LinearLayout llWechat,
      @NonNull TextView tvContent, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCircle = llCircle;
    this.llWechat = llWechat;
    this.tvContent = tvContent;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewYearInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_new_year_invite_friends, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearInviteFriendsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If both ll_circle and ll_wechat are absent, only ll_circle is reported, because its check
      // runs first and breaks out.
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a FrameLayout.
      return new DialogNewYearInviteFriendsBinding((FrameLayout) rootView, ivClose, llCircle,
          llWechat, tvContent, tvTemp);
    }
    // Only reached by a break, so id is the first missing child's id; getResourceName expands it
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
