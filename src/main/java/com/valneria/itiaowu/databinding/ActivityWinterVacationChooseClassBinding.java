/*
 * Holds typed references to the views of one layout: a ConstraintLayout root plus a back
 * ImageView, a status-bar Space, two ShapeTextViews and a title TextView. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind looks up five children by
 * id and constructs the binding only when every one is found; otherwise it throws with the first
 * missing id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class ActivityWinterVacationChooseClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvClassName;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public ActivityWinterVacationChooseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull Space spaceStatusBar,
      @NonNull ShapeTextView tvClassName, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.spaceStatusBar = spaceStatusBar;
    this.tvClassName = tvClassName;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWinterVacationChooseClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root attributes get no LayoutParams from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinterVacationChooseClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, while a
    // non-null parent still supplies LayoutParams. Adding the root by hand afterwards means bind
    // receives that root in both cases. A true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_winter_vacation_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinterVacationChooseClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      ShapeTextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, since any other root type makes this
      // cast throw ClassCastException.
      return new ActivityWinterVacationChooseClassBinding((ConstraintLayout) rootView, ivBack,
          spaceStatusBar, tvClassName, tvConfirm, tvTitle);
    }
    // id still holds the lookup that failed. For example, if iv_back is found but space_status_bar
    // is not, the message carries space_status_bar's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
