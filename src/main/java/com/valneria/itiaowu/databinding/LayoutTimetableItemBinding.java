/*
 * Binds the timetable item layout to typed references to its views. inflate builds the view tree
 * from R.layout.layout_timetable_item and passes its root to bind. bind looks up the two round
 * buttons and the two text views by id and stores them, with the ConstraintLayout root, in a
 * holder whose fields cannot be reassigned. bind can also be called on a view tree that was
 * inflated elsewhere, so both entry points share one lookup and one failure path.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class LayoutTimetableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnStatus;

  @NonNull
  public final QMUIRoundButton btnTime;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCourseName;

  public LayoutTimetableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnStatus, @NonNull QMUIRoundButton btnTime,
      @NonNull TextView tvClassName, @NonNull TextView tvCourseName) {
    // The constructor does no lookup or check; bind is the path that passes in views found under a
    // single root.
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.btnTime = btnTime;
    this.tvClassName = tvClassName;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The add happens
    // below instead, and a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_timetable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimetableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btn_status and btn_time are found but tv_class_name is not, id still holds
    // R.id.tv_class_name when the block is left, and tv_course_name is never searched.
    missingId: {
      id = R.id.btn_status;
      QMUIRoundButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btn_time;
      QMUIRoundButton btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new LayoutTimetableItemBinding((ConstraintLayout) rootView, btnStatus, btnTime,
          tvClassName, tvCourseName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
