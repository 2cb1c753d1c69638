/*
 * Binds the dialog_obtain_bean layout to typed fields: a FrameLayout root, two image views and
 * three text views. inflate builds the layout from resources and passes the new view to bind, or a
 * caller can pass an existing view to bind directly. bind fills every field or throws, so an
 * instance never holds a null view.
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

public final class DialogObtainBeanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView beanImage;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView tempValueText;

  public DialogObtainBeanBinding(@NonNull FrameLayout rootView, @NonNull ImageView beanImage,
      @NonNull ImageView successImage, @NonNull TextView acceptText, @NonNull TextView valueText,
      @NonNull TextView tempValueText) {
    this.root = rootView;
    this.beanImage = beanImage;
    this.successImage = successImage;
    this.acceptText = acceptText;
    this.valueText = valueText;
    this.tempValueText = tempValueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogObtainBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObtainBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while attachToRoot is
    // false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_obtain_bean, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObtainBeanBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so breaking out leaves id naming the first
    // missing view; the views are checked in field order.
    missingId: {
      id = R.id.iv_bean;
      ImageView beanImage = ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_value_temp;
      TextView tempValueText = ViewBindings.findChildViewById(rootView, id);
      if (tempValueText == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogObtainBeanBinding((FrameLayout) rootView, beanImage, successImage,
          acceptText, valueText, tempValueText);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_value gives "Missing
    // required view with ID: " followed by the package name and ":id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
