/*
 * Holds typed references to the item_month_day layout's views: a QMUIProgressBar, a TextView and a
 * ShapeTextView inside a ConstraintLayout. Inflating the layout feeds its root to bind, which also
 * accepts an existing root. bind fails fast on the first missing child id, so every field of a
 * returned binding is set.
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

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class ItemMonthDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root a second time under this name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ShapeTextView tvToday;

  public ItemMonthDayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull QMUIProgressBar progressBar, @NonNull TextView tvDay,
      @NonNull ShapeTextView tvToday) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.progressBar = progressBar;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added by hand below, so bind
    // receives the item root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthDayBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      ShapeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new ItemMonthDayBinding((ConstraintLayout) rootView, clRoot, progressBar, tvDay,
          tvToday);
    }
    // Example: if progress_bar and tv_day are found but tv_today is absent, id is R.id.tv_today
    // and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
