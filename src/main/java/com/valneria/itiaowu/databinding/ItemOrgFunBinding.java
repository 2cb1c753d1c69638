/*
 * Binds the item_org_fun layout: a FrameLayout root holding one ImageView and one TextView, each
 * found by ID. inflate creates the view tree, and bind resolves the two children, throwing if
 * either is absent, before the constructor stores them.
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

import com.valneria.itiaowu.R;

public final class ItemOrgFunBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView homeworkIcon;

  @NonNull
  public final TextView nameText;

  public ItemOrgFunBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHomework,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.homeworkIcon = ivHomework;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgFunBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it on the missing ID; if
    // iv_homework is absent, tv_name is never searched.
    missingId: {
      id = R.id.iv_homework;
      ImageView homeworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeworkIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a FrameLayout
      // but has both children fails here with ClassCastException.
      return new ItemOrgFunBinding((FrameLayout) rootView, homeworkIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrgFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself for bind; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_org_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
