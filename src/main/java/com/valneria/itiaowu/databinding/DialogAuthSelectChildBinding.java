/*
 * Binds the five child views of the dialog_auth_select_child layout, plus its FrameLayout root, to
 * final fields. inflate builds the view tree and passes the root to bind. bind looks up
 * btn_create, btn_use, rv_children, shape_bg and tv_title in that order. If one is missing, it
 * throws a NullPointerException that names it; otherwise it returns an instance holding all of
 * them.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogAuthSelectChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCreate;

  @NonNull
  public final QMUIRoundButton btnUse;

  /**
   * This binding sets no adapter on rvChildren, so the list stays empty until other code gives it
   * one.
   */
  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor assigns the references without validating them. Views that went through bind
   * have already been checked for null.
   */
  public DialogAuthSelectChildBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnCreate, @NonNull QMUIRoundButton btnUse,
      @NonNull RecyclerView rvChildren, @NonNull ShapeView shapeBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnUse = btnUse;
    this.rvChildren = rvChildren;
    this.shapeBg = shapeBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root. The attaching step below
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_auth_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthSelectChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first absent view in this order is the one reported. For example, a layout without
    // rv_children and tv_title names rv_children.
    missingId: {
      id = R.id.btn_create;
      QMUIRoundButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_use;
      QMUIRoundButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.rv_children;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new DialogAuthSelectChildBinding((FrameLayout) rootView, btnCreate, btnUse, rvChildren,
          shapeBg, tvTitle);
    }
    // id still holds the failed lookup's value, so the message ends in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
