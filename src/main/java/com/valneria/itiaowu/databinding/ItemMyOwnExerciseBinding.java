/*
 * Binds the exercise item layout to typed references for its date text, nested RecyclerView and a
 * plain view. inflate creates the tree and delegates to bind. bind looks up the three children in
 * turn and either builds the binding or throws, naming the first ID it could not find.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemMyOwnExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView exerciseList;

  @NonNull
  public final View tempView;

  /**
   * Parameters come in the order bind supplies them, list before date, which differs from the
   * order the fields are declared in.
   */
  public ItemMyOwnExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exerciseList, @NonNull TextView date, @NonNull View tempView) {
    this.rootView = rootView;
    this.date = date;
    this.exerciseList = exerciseList;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOwnExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOwnExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_own_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOwnExerciseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can report which view was
    // missing; for example, if tv_date is absent, id still equals R.id.tv_date when the break
    // lands.
    int id;
    missingId: {
      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ItemMyOwnExerciseBinding((ConstraintLayout) rootView, rvExercise, tvDate, viewTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
