/*
 * Binds the seven required views of the dialog_join_org_failed layout to final fields, by the same
 * inflate-then-bind path as the other dialog bindings. bind checks btn_submit, cl_result,
 * iv_close, iv_failed, tv_comment, tv_failed and tv_title in that order and throws a
 * NullPointerException naming the first one not found, so a returned instance holds all of them.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogJoinOrgFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final QMUIConstraintLayout clResult;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvTitle;

  public DialogJoinOrgFailedBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull QMUIConstraintLayout clResult,
      @NonNull ImageView ivClose, @NonNull ImageView ivFailed, @NonNull TextView tvComment,
      @NonNull TextView tvFailed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clResult = clResult;
    this.ivClose = ivClose;
    this.ivFailed = ivFailed;
    this.tvComment = tvComment;
    this.tvFailed = tvFailed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinOrgFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinOrgFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root, not parent, which is what bind must
    // receive; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_join_org_failed, parent, false);
    // A true attachToParent with a null parent throws from addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinOrgFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and leaves id set to the lookup that failed; if iv_failed and
    // tv_title were both absent, only iv_failed would be named.
    missingId: {
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_result;
      QMUIConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogJoinOrgFailedBinding((FrameLayout) rootView, btnSubmit, clResult, ivClose,
          ivFailed, tvComment, tvFailed, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
