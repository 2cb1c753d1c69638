/*
 * Binds the course-center sub-type item layout. It holds a root ConstraintLayout plus a top line,
 * a bottom line, an icon, a name text and a ShapeView dot. The inflate overloads inflate the
 * layout and delegate to bind. bind checks the five children by id in a fixed order and returns an
 * immutable holder, or throws NullPointerException with the first missing id's resource name.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

public final class ItemCourseCenterSubTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeView whiteDot;

  /**
   * Parameter order matches bind's lookup order: bottomLine, ivIcon, topLine, tvName, whiteDot.
   * bottomLine and topLine are both plain View, so swapping them compiles silently.
   */
  public ItemCourseCenterSubTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivIcon, @NonNull View topLine,
      @NonNull TextView tvName, @NonNull ShapeView whiteDot) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivIcon = ivIcon;
    this.topLine = topLine;
    this.tvName = tvName;
    this.whiteDot = whiteDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The single addView below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_center_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterSubTypeBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // The lookups run bottom_line, iv_icon, top_line, tv_name, white_dot, and id tracks the
    // current one. So a layout missing both top_line and white_dot breaks at the third check and
    // reports top_line only.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.white_dot;
      ShapeView whiteDot = ViewBindings.findChildViewById(rootView, id);
      if (whiteDot == null) {
        break missingId;
      }

      // The root cast comes last, after every child has been found.
      return new ItemCourseCenterSubTypeBinding((ConstraintLayout) rootView, bottomLine, ivIcon,
          topLine, tvName, whiteDot);
    }
    // This is reached only through a break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
