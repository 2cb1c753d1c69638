/*
 * Gives typed access to the views of the my-exercise layout: a settings icon, a list, two shape
 * views, two labels and an add-plan view. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves each of eight children by id in field order. If any child is
 * absent, bind throws with the name of the first missing id. In this layout the inner
 * ConstraintLayout is a real child that is found by id, and the root is kept separately.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

public final class LayoutMyExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id as a descendant, so unlike rootView it is a separate view inside the layout.
   */
  @NonNull
  public final ConstraintLayout clMyExercise;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView rvExercise;

  @NonNull
  public final ShapeView shapeMask;

  @NonNull
  public final ShapeView shapeState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewAddPlan;

  /**
   * Stores the views as given; only bind checks that they are non-null.
   */
  public LayoutMyExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyExercise, @NonNull ImageView ivSetting,
      @NonNull RecyclerView rvExercise, @NonNull ShapeView shapeMask,
      @NonNull ShapeView shapeState, @NonNull TextView tvState, @NonNull TextView tvTemp,
      @NonNull View viewAddPlan) {
    this.rootView = rootView;
    this.clMyExercise = clMyExercise;
    this.ivSetting = ivSetting;
    this.rvExercise = rvExercise;
    this.shapeMask = shapeMask;
    this.shapeState = shapeState;
    this.tvState = tvState;
    this.tvTemp = tvTemp;
    this.viewAddPlan = viewAddPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root is returned, and then adds it by hand only when
    // asked. A null parent combined with true would fail at addView.
    View root = inflater.inflate(R.layout.layout_my_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyExerciseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. The first one that fails ends the search, so
      // later ids are never checked in that call.
      id = R.id.cl_my_exercise;
      ConstraintLayout clMyExercise = ViewBindings.findChildViewById(rootView, id);
      if (clMyExercise == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      id = R.id.shape_mask;
      ShapeView shapeMask = ViewBindings.findChildViewById(rootView, id);
      if (shapeMask == null) {
        break missingId;
      }

      id = R.id.shape_state;
      ShapeView shapeState = ViewBindings.findChildViewById(rootView, id);
      if (shapeState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        // Every failure path breaks to the same throw, and the last value assigned to id decides
        // the reported name.
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException and not as a missing-id message.
      return new LayoutMyExerciseBinding((ConstraintLayout) rootView, clMyExercise, ivSetting,
          rvExercise, shapeMask, shapeState, tvState, tvTemp, viewAddPlan);
    }
    // getResourceName maps the int id back to its resource entry name, which is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
