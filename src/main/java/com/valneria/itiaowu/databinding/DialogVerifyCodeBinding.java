/*
 * Binds the dialog_verify_code layout. The inflate methods inflate it and pass the root to bind,
 * which resolves twelve children by ID. It does not search for flContent; it takes flContent as
 * the root view itself, so root and flContent always refer to the same object. A missing child
 * makes bind throw with that child's resource name, and a root that is not a FrameLayout fails at
 * the cast.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ShapeButton btnSend;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final QMUIFrameLayout flCode;

  /**
   * Same view as root, because bind assigns the root to it instead of searching for it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCodeTemp;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * When called from bind, rootView and flContent receive the same view.
   */
  public DialogVerifyCodeBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnConfirm,
      @NonNull ShapeButton btnSend, @NonNull QMUIConstraintLayout clContent,
      @NonNull EditText etCode, @NonNull QMUIFrameLayout flCode, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull TextView tvCodeTemp, @NonNull TextView tvDes,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvPhoneTemp, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSend = btnSend;
    this.clContent = clContent;
    this.etCode = etCode;
    this.flCode = flCode;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.tvCodeTemp = tvCodeTemp;
    this.tvDes = tvDes;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneTemp = tvPhoneTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // For example, if the six views up to fl_code resolve but iv_close does not, id holds
    // R.id.iv_close when the break runs and the text views after it are never searched.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ShapeButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_code;
      QMUIFrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      // No lookup for flContent: the root itself is used, because findChildViewById only searches
      // descendants. This cast runs in the middle of the sequence, so a root that is not a
      // FrameLayout throws ClassCastException before the remaining views are checked.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_code_temp;
      TextView tvCodeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTemp == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_temp;
      TextView tvPhoneTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // flContent is passed twice, once as the root and once as the flContent field, so getRoot
      // and flContent return the same view.
      return new DialogVerifyCodeBinding(flContent, btnCancel, btnConfirm, btnSend, clContent,
          etCode, flCode, flContent, ivClose, tvCodeTemp, tvDes, tvPhoneNum, tvPhoneTemp, tvTitle);
    }
    // Converts the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails loudly at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
