/*
 * Binds the views of the fun-exercise item layout to final typed fields. inflate builds the tree
 * from R.layout.item_fun_exercise and defers to bind, which searches the root for six required
 * children by id and only then constructs the binding. All fields are set once in the constructor
 * and never reassigned, so a binding stays tied to the tree it was made from.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemFunExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * viewBg and viewPoint are held as plain View, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewPoint;

  public ItemFunExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivCover, @NonNull TextView tvDate, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull View viewBg, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs layout parameters. Attaching is a separate addView call below,
    // made only when requested, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_fun_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunExerciseBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // A null from any lookup jumps past the return to the error path, with id naming that view.
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded; the cast then requires the root itself
      // to be a ConstraintLayout.
      return new ItemFunExerciseBinding((ConstraintLayout) rootView, ivCover, tvDate, tvDes, tvName,
          viewBg, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
