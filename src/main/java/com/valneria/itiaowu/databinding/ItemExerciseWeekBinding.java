/*
 * Wraps the week-item layout's views in one object. inflate builds the view tree from
 * R.layout.item_exercise_week and hands it to bind. bind looks up each required child by id and
 * stores the typed references in final fields. bind can also be called on a tree inflated
 * elsewhere. The root layout doubles as clRoot, so both fields point at the same object.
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

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class ItemExerciseWeekBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child for it.
   */
  @NonNull
  public final QMUIConstraintLayout clRoot;

  @NonNull
  public final ShapeTextView tvDay;

  @NonNull
  public final ShapeTextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final QMUIProgressBar weekProgress;

  /**
   * Takes the views as given with no checks, so callers other than bind must pass views from one
   * matching tree.
   */
  public ItemExerciseWeekBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clRoot, @NonNull ShapeTextView tvDay,
      @NonNull ShapeTextView tvToday, @NonNull TextView tvWeek, @NonNull View viewProgress,
      @NonNull QMUIProgressBar weekProgress) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.viewProgress = viewProgress;
    this.weekProgress = weekProgress;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies layout
   * parameters. When attaching is requested, the root is then added by addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemExerciseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseWeekBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a QMUIConstraintLayout; no id
      // lookup is done for the root.
      QMUIConstraintLayout clRoot = (QMUIConstraintLayout) rootView;

      id = R.id.tv_day;
      // Lookups run in field order and stop at the first null. For example, with tv_day found and
      // tv_today absent, id still holds R.id.tv_today when the block is left.
      ShapeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      ShapeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.week_progress;
      QMUIProgressBar weekProgress = ViewBindings.findChildViewById(rootView, id);
      if (weekProgress == null) {
        break missingId;
      }

      return new ItemExerciseWeekBinding((QMUIConstraintLayout) rootView, clRoot, tvDay, tvToday,
          tvWeek, viewProgress, weekProgress);
    }
    // Reached only through a break; getResourceName turns the saved int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
