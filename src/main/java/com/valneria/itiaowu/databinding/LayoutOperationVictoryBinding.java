/*
 * Gives typed access to the views of the victory layout: two images, four labels including a candy
 * count and a score, and two plain views. The inflate overloads pass the inflated root to bind.
 * bind resolves the eight children by id in field order and stops at the first missing one,
 * reporting its resource name. Only after every lookup succeeds is the root cast to
 * ConstraintLayout and the binding built.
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

import com.valneria.itiaowu.R;

public final class LayoutOperationVictoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCandyTemp;

  @NonNull
  public final ImageView ivTemp1;

  @NonNull
  public final TextView tvCandyCount;

  @NonNull
  public final TextView tvCandyTemp;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTemp;

  @NonNull
  public final View viewTemp1;

  @NonNull
  public final View viewTemp2;

  /**
   * Stores each of the eight views unchanged; non-null values are guaranteed only when the binding
   * is built through bind.
   */
  public LayoutOperationVictoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCandyTemp, @NonNull ImageView ivTemp1, @NonNull TextView tvCandyCount,
      @NonNull TextView tvCandyTemp, @NonNull TextView tvScore, @NonNull TextView tvScoreTemp,
      @NonNull View viewTemp1, @NonNull View viewTemp2) {
    this.rootView = rootView;
    this.ivCandyTemp = ivCandyTemp;
    this.ivTemp1 = ivTemp1;
    this.tvCandyCount = tvCandyCount;
    this.tvCandyTemp = tvCandyTemp;
    this.tvScore = tvScore;
    this.tvScoreTemp = tvScoreTemp;
    this.viewTemp1 = viewTemp1;
    this.viewTemp2 = viewTemp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationVictoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view only on request, so bind always gets the
    // layout root. A null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.layout_operation_victory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationVictoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each lookup first sets id, so the throw below names exactly the child whose lookup
      // returned null.
      id = R.id.iv_candy_temp;
      ImageView ivCandyTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivCandyTemp == null) {
        break missingId;
      }

      id = R.id.iv_temp1;
      ImageView ivTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_candy_count;
      TextView tvCandyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyCount == null) {
        break missingId;
      }

      id = R.id.tv_candy_temp;
      TextView tvCandyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyTemp == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_temp;
      TextView tvScoreTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTemp == null) {
        break missingId;
      }

      id = R.id.view_temp1;
      View viewTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp1 == null) {
        break missingId;
      }

      id = R.id.view_temp2;
      View viewTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp2 == null) {
        // Reaching past this check means all eight children exist, so construction cannot hit a
        // missing-view case.
        break missingId;
      }

      // The cast can still throw ClassCastException if the root is not a ConstraintLayout, even
      // when all the children were found.
      return new LayoutOperationVictoryBinding((ConstraintLayout) rootView, ivCandyTemp, ivTemp1,
          tvCandyCount, tvCandyTemp, tvScore, tvScoreTemp, viewTemp1, viewTemp2);
    }
    // Runs only after a break, and builds the message from the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
