/*
 * Wraps the item_course_select layout and exposes its root ConstraintLayout and its single course
 * TextView. inflate builds the view tree and passes it to bind, which looks up tv_course and
 * throws if it is absent.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemCourseSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView course;

  /**
   * Both references are stored as given and no lookup happens here, so callers who use the
   * constructor directly must supply matching views themselves.
   */
  public ItemCourseSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView course) {
    this.rootView = rootView;
    this.course = course;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_course;
      TextView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      return new ItemCourseSelectBinding((ConstraintLayout) rootView, course);
    }
    // Here id still holds R.id.tv_course, the only lookup that can fail, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
