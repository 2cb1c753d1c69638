/*
 * Gives typed access to the dialog_select_child layout's ShapeButton, RecyclerView, ShapeView and
 * title TextView under a FrameLayout root. The inflate overloads turn the layout into views and
 * delegate to bind. bind looks up the four children by ID and either returns a complete binding or
 * throws, naming the first ID it could not find.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

/**
 * 选择宝贝
 */
public final class DialogSelectChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectChildBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnConfirm,
      @NonNull RecyclerView rvChildren, @NonNull ShapeView shapeBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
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
  public static DialogSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by calling parent.addView after inflating, never by the inflater.
   * With true and a null parent, that call throws NullPointerException.
   */
  @NonNull
  public static DialogSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_confirm, rv_children, shape_bg, tv_title, and the first one
    // that returns null ends the block with id left at that view's ID.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      return new DialogSelectChildBinding((FrameLayout) rootView, btnConfirm, rvChildren, shapeBg,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the
    // NullPointerException message names the layout ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
