/*
 * Binds the item_account_child layout, whose ShapeConstraintLayout root holds a Group, four image
 * views (one a QMUIRadiusImageView) and two TextViews. The inflate overloads build the tree and
 * pass its root to bind, which can also be called on a root from elsewhere. Unlike the children,
 * clContent is not looked up: it is the root itself, so rootView and clContent always refer to the
 * same object in a binding from bind. Any missing child stops bind with a NullPointerException
 * naming the first absent ID.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemAccountChildBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Same instance as rootView when built by bind; changes made through either field affect one
   * view.
   */
  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final Group groupChild;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChildName;

  /**
   * Stores all nine references unchecked, so a direct caller could pass a clContent different from
   * rootView, unlike bind.
   */
  public ItemAccountChildBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull Group groupChild, @NonNull ImageView ivAdd,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSelect, @NonNull TextView tvBirthday, @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupChild = groupChild;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.tvBirthday = tvBirthday;
    this.tvChildName = tvChildName;
  }

  /**
   * Exposes the root with its concrete ShapeConstraintLayout type.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's root for bind; parent only
    // contributes layout params, and attaching happens below if asked.
    View root = inflater.inflate(R.layout.item_account_child, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id follows each lookup in turn, so after a break it identifies the missing view; with
    // several absent, the earliest in this order, starting at group_child, is reported.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child is reported; it also makes clContent the root rather than a found
      // child.
      ShapeConstraintLayout clContent = (ShapeConstraintLayout) rootView;

      id = R.id.group_child;
      Group groupChild = ViewBindings.findChildViewById(rootView, id);
      if (groupChild == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Found as QMUIRadiusImageView, so the avatar view in the layout must be that type or a
      // subclass for the assignment to succeed.
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView argument; it is the same object already held
      // in clContent.
      return new ItemAccountChildBinding((ShapeConstraintLayout) rootView, clContent, groupChild,
          ivAdd, ivAvatar, ivEdit, ivSelect, tvBirthday, tvChildName);
    }
    // Resolves the integer ID to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
