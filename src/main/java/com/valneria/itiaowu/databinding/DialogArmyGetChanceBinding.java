/*
 * Binds the six child views of the dialog_army_get_chance layout, plus its FrameLayout root, to
 * final fields. inflate creates the view tree from that layout and passes its root to bind. bind
 * resolves each id through rootView's children in declaration order and returns a filled instance.
 * The first id it cannot find causes a NullPointerException that carries that id's resource name.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class DialogArmyGetChanceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIButton btnCancel;

  /**
   * Despite its name, btnConfirm is bound as a plain TextView, so only TextView and View methods
   * are available on it through this field.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTemp;

  /**
   * The constructor stores the references as given without checking them; bind is what ensures
   * none is null.
   */
  public DialogArmyGetChanceBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIButton btnCancel, @NonNull TextView btnConfirm,
      @NonNull QMUIConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArmyGetChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArmyGetChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root view. Adding it to
    // parent is done separately so that bind always receives that root.
    View root = inflater.inflate(R.layout.dialog_army_get_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArmyGetChanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first lookup is btn_cancel. If rootView is not a ViewGroup, no child can be searched, so
    // that id is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new DialogArmyGetChanceBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          clContent, ivClose, tvContent, tvTemp);
    }
    // Reached only after a break. For a layout lacking tv_temp, id equals R.id.tv_temp and the
    // message ends in that entry's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
