/*
 * Binds the new-course item layout to a root ConstraintLayout and three images: a course image and
 * two badge images. Callers inflate through either overload, both of which end in bind, or call
 * bind on an existing view. bind resolves the three images by id in turn and returns a holder of
 * final references, or throws NullPointerException naming the first absent id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemCourseNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivNew;

  public ItemCourseNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCourse,
      @NonNull ImageView ivHot, @NonNull ImageView ivNew) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.ivHot = ivHot;
    this.ivNew = ivNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNewBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // id is set before each lookup, so the break carries the failing id out of the block. With
    // iv_course present but iv_hot absent, the second check breaks and iv_hot is reported, whether
    // or not iv_new exists.
    missingId: {
      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The root is cast only after all three images are found, so a wrong root type fails here
      // with ClassCastException.
      return new ItemCourseNewBinding((ConstraintLayout) rootView, ivCourse, ivHot, ivNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
