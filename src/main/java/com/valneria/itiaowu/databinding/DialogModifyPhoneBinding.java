/*
 * Gives typed, ready-found references to the views of the modify-phone dialog layout. The inflate
 * methods build the tree from R.layout.dialog_modify_phone and hand it to bind, which finds each
 * required child by ID and passes them all to the constructor; bind can also be called directly on
 * a tree inflated elsewhere. Each field is final and is set once, so the binding keeps the views
 * that existed at bind time. A tree lacking any required ID makes bind throw rather than return a
 * partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogModifyPhoneBinding implements ViewBinding {
  /**
   * Outermost view of the dialog, returned by getRoot; bind stores the same object in flContent as
   * well.
   */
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
  public final EditText etPhoneNum;

  @NonNull
  public final QMUIFrameLayout flCode;

  /**
   * Not a separate child: bind fills it by casting the root, so flContent and root are one view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final QMUIFrameLayout flName;

  /**
   * ConstraintLayout Group helpers: changing a Group's visibility applies it to every view the
   * Group references in the layout.
   */
  @NonNull
  public final Group groupChange;

  @NonNull
  public final Group groupVerify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvChange;

  @NonNull
  public final TextView tvCodeTemp;

  @NonNull
  public final TextView tvNameTemp;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no lookup or null checking of its own; the non-null guarantee comes from bind, so other
   * callers must pass views that are really present.
   */
  public DialogModifyPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnConfirm,
      @NonNull ShapeButton btnSend, @NonNull QMUIConstraintLayout clContent,
      @NonNull EditText etCode, @NonNull EditText etPhoneNum, @NonNull QMUIFrameLayout flCode,
      @NonNull FrameLayout flContent, @NonNull QMUIFrameLayout flName, @NonNull Group groupChange,
      @NonNull Group groupVerify, @NonNull ImageView ivClose, @NonNull ShapeTextView tvChange,
      @NonNull TextView tvCodeTemp, @NonNull TextView tvNameTemp, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvTemp, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSend = btnSend;
    this.clContent = clContent;
    this.etCode = etCode;
    this.etPhoneNum = etPhoneNum;
    this.flCode = flCode;
    this.flContent = flContent;
    this.flName = flName;
    this.groupChange = groupChange;
    this.groupVerify = groupVerify;
    this.ivClose = ivClose;
    this.tvChange = tvChange;
    this.tvCodeTemp = tvCodeTemp;
    this.tvNameTemp = tvNameTemp;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for that container;
    // attachToRoot is always false so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_modify_phone, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifyPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is set before each search, it still names
    // the failing view after a break out of the labeled block.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // A null means no view with this ID lies under rootView; a view with the ID but another
      // class fails the cast with ClassCastException instead.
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

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.fl_code;
      QMUIFrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      // fl_content is the root element itself, so it is cast rather than searched for; a root that
      // is not a FrameLayout throws ClassCastException here, before fl_name and later IDs are
      // checked.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.fl_name;
      QMUIFrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.group_change;
      Group groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.group_verify;
      Group groupVerify = ViewBindings.findChildViewById(rootView, id);
      if (groupVerify == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_change;
      ShapeTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_code_temp;
      TextView tvCodeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTemp == null) {
        break missingId;
      }

      id = R.id.tv_name_temp;
      TextView tvNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTemp == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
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

      // Reached only when all lookups succeed.
      return new DialogModifyPhoneBinding((FrameLayout) rootView, btnCancel, btnConfirm, btnSend,
          clContent, etCode, etPhoneNum, flCode, flContent, flName, groupChange, groupVerify,
          ivClose, tvChange, tvCodeTemp, tvNameTemp, tvPhoneNum, tvTemp, tvTitle);
    }
    // Lookups run in a fixed order and stop at the first null, so only that ID is reported: if
    // btn_cancel and btn_confirm are found but btn_send is not, id is R.id.btn_send and its
    // resource name ends in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate methods declare nothing and the
    // failure reaches whoever created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
