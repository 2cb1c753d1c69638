/*
 * Gives typed, final access to the views of the activity_my_exercise layout, so callers need no
 * findViewById calls or casts of their own. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up seventeen required child ids in a fixed order and passes the found views
 * to the constructor. bind can also be called directly on a tree inflated some other way. Each
 * field is set once in the constructor and never changes, so a binding stays tied to the one tree
 * it was built from.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class ActivityMyExerciseBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is typed as ConstraintLayout because bind casts the inflated
   * root to that type.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final QMUIProgressBar progressBarComplete;

  @NonNull
  public final RecyclerView rvExercise;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvAchievedCount;

  @NonNull
  public final TextView tvCancelPlan;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvNotAchievedCount;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvTemp3;

  @NonNull
  public final TextView tvTemp4;

  @NonNull
  public final View viewStateBg;

  @NonNull
  public final View viewTitle;

  /**
   * Stores each view as given, with no checks. The argument order must match the call in bind
   * exactly. With ten TextView parameters, two QMUIProgressBars and two plain Views, swapping two
   * arguments of one type still compiles and puts the wrong view in a field.
   */
  public ActivityMyExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull QMUIProgressBar progressBar, @NonNull QMUIProgressBar progressBarComplete,
      @NonNull RecyclerView rvExercise, @NonNull Space spaceStatusBar,
      @NonNull TextView tvAchievedCount, @NonNull TextView tvCancelPlan,
      @NonNull TextView tvChangePlan, @NonNull TextView tvLeftCount,
      @NonNull TextView tvNotAchievedCount, @NonNull TextView tvProgressText,
      @NonNull TextView tvTemp1, @NonNull TextView tvTemp2, @NonNull TextView tvTemp3,
      @NonNull TextView tvTemp4, @NonNull View viewStateBg, @NonNull View viewTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.progressBarComplete = progressBarComplete;
    this.rvExercise = rvExercise;
    this.spaceStatusBar = spaceStatusBar;
    this.tvAchievedCount = tvAchievedCount;
    this.tvCancelPlan = tvCancelPlan;
    this.tvChangePlan = tvChangePlan;
    this.tvLeftCount = tvLeftCount;
    this.tvNotAchievedCount = tvNotAchievedCount;
    this.tvProgressText = tvProgressText;
    this.tvTemp1 = tvTemp1;
    this.tvTemp2 = tvTemp2;
    this.tvTemp3 = tvTemp3;
    this.tvTemp4 = tvTemp4;
    this.viewStateBg = viewStateBg;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * returned binding always wraps the layout's own root view, never the parent.
   */
  @NonNull
  public static ActivityMyExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build layout params for the root
    // that suit the parent's type.
    View root = inflater.inflate(R.layout.activity_my_exercise, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the tree stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view. Lookups run in the order below, and the first null jumps
   * past the constructor call, so only that id is reported even when later ones are missing too.
   */
  @NonNull
  public static ActivityMyExerciseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The only way out of this block is a break that leads to the throw, or the return at its end
    // after every lookup succeeds.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // For example, if iv_back is found but progress_bar is not, id still holds R.id.progress_bar
      // when the block is left, and that entry's name goes into the message.
      id = R.id.progress_bar;
      QMUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_complete;
      QMUIProgressBar progressBarComplete = ViewBindings.findChildViewById(rootView, id);
      if (progressBarComplete == null) {
        break missingId;
      }

      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_achieved_count;
      TextView tvAchievedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_plan;
      TextView tvCancelPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPlan == null) {
        break missingId;
      }

      id = R.id.tv_change_plan;
      TextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_not_achieved_count;
      TextView tvNotAchievedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAchievedCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_temp3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      id = R.id.tv_temp4;
      TextView tvTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp4 == null) {
        break missingId;
      }

      id = R.id.view_state_bg;
      View viewStateBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBg == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityMyExerciseBinding((ConstraintLayout) rootView, ivBack, progressBar,
          progressBarComplete, rvExercise, spaceStatusBar, tvAchievedCount, tvCancelPlan,
          tvChangePlan, tvLeftCount, tvNotAchievedCount, tvProgressText, tvTemp1, tvTemp2, tvTemp3,
          tvTemp4, viewStateBg, viewTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
