/*
 * Gives field access to the fourteen required views of the dialog_join_org_same_name layout, built
 * by bind after either inflate overload. Lookups run in field order from btn_back to tv_title, and
 * the first absent id stops binding with a NullPointerException naming it, so bind never returns a
 * partly filled object. The root must be a FrameLayout because bind casts it before calling the
 * constructor, which stores each view without checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogJoinOrgSameNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBack;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSubmitSuccess;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final QMUIConstraintLayout flCode;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references; it still has
   * an id of its own, so bind requires it like any other view.
   */
  @NonNull
  public final Group groupCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvGetCode;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each field is assigned once from its parameter; the non-null guarantee comes from bind, not
   * from this constructor.
   */
  public DialogJoinOrgSameNameBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnBack, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUIRoundButton btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clSubmitSuccess, @NonNull EditText etCode,
      @NonNull QMUIConstraintLayout flCode, @NonNull Group groupCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull ShapeTextView tvGetCode,
      @NonNull TextView tvTemp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clSubmitSuccess = clSubmitSuccess;
    this.etCode = etCode;
    this.flCode = flCode;
    this.groupCode = groupCode;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvGetCode = tvGetCode;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinOrgSameNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinOrgSameNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind; parent, when given,
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_join_org_same_name, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinOrgSameNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to it, skipping the return inside; if both
    // btn_confirm and tv_title were absent, only btn_confirm would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.btn_back;
      QMUIRoundButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_submit_success;
      ConstraintLayout clSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_code;
      QMUIConstraintLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.group_code;
      Group groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // The variable is typed ShapeTextView, so a view at tv_get_code of another class fails this
      // assignment with ClassCastException rather than yielding null.
      ShapeTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout, and arguments must follow the constructor's parameter
      // order since several neighbours share a type.
      return new DialogJoinOrgSameNameBinding((FrameLayout) rootView, btnBack, btnCancel, btnConfirm,
          clContent, clSubmitSuccess, etCode, flCode, groupCode, ivClose, ivIcon, tvContent,
          tvGetCode, tvTemp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
