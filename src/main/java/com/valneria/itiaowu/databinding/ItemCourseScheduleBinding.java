/*
 * Holds typed references to the views of the item_course_schedule layout, so callers can fill a
 * course schedule row without looking views up again. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each of the ten child views by id and builds the instance
 * only when all of them are present. Otherwise it throws, naming the first id it could not find.
 * The fields are final and set once in the constructor, so a binding stays tied to one inflated
 * view tree.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

/**
 * Create this through inflate or bind, because the typed assignments inside bind are where a view
 * of the wrong class fails with a ClassCastException.
 */
public final class ItemCourseScheduleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires the passed view to be a
   * QMUIConstraintLayout.
   */
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * 状态
   */
  @NonNull
  public final ShapeLinearLayout stateLayout;

  @NonNull
  public final TextView className;

  /**
   * 课程名称
   */
  @NonNull
  public final TextView courseName;

  /**
   * 上课时间
   */
  @NonNull
  public final TextView date;

  /**
   * 请假状态
   */
  @NonNull
  public final ShapeTextView leaveState;

  /**
   * Found under R.id.tv_state, which is a separate id from tv_state_value, the view stored in
   * stateValue.
   */
  @NonNull
  public final TextView state;

  /**
   * 完成状态
   */
  @NonNull
  public final TextView stateValue;

  /**
   * 第几周
   */
  @NonNull
  public final TextView thisWeek;

  public ItemCourseScheduleBinding(@NonNull QMUIConstraintLayout rootView, @NonNull View line,
      @NonNull View line1, @NonNull ShapeLinearLayout stateLayout, @NonNull TextView className,
      @NonNull TextView courseName, @NonNull TextView date, @NonNull ShapeTextView leaveState,
      @NonNull TextView state, @NonNull TextView stateValue, @NonNull TextView thisWeek) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.stateLayout = stateLayout;
    this.className = className;
    this.courseName = courseName;
    this.date = date;
    this.leaveState = leaveState;
    this.state = state;
    this.stateValue = stateValue;
    this.thisWeek = thisWeek;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root in the XML are not turned
    // into layout params until the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attaching is done
    // by hand below, so the view is never attached twice.
    View root = inflater.inflate(R.layout.item_course_schedule, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a break leaves this block, id holds the one that
    // was not found; for example, if tv_date is absent, the first five lookups succeed and id ends
    // as R.id.tv_date.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_state;
      ShapeLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_leave_state;
      ShapeTextView leaveState = ViewBindings.findChildViewById(rootView, id);
      if (leaveState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_state_value;
      TextView stateValue = ViewBindings.findChildViewById(rootView, id);
      if (stateValue == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView thisWeek = ViewBindings.findChildViewById(rootView, id);
      if (thisWeek == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws a ClassCastException
      // if the root is another type of view.
      return new ItemCourseScheduleBinding((QMUIConstraintLayout) rootView, line, line1,
          stateLayout, className, courseName, date, leaveState, state, stateValue, thisWeek);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points to
    // the exact layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
