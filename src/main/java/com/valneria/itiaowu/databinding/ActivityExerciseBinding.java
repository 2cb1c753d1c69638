/*
 * Binds the views of the activity_exercise layout to typed final fields, so callers can reach them
 * without repeated lookups. Callers either use an inflate method, which inflates the layout and
 * passes its root to bind, or call bind directly on a view tree that is already inflated. bind
 * looks up each required child by ID and stops at the first one it does not find, throwing a
 * NullPointerException that names it. The binding is built only when every lookup succeeds. Fields
 * are set once in the constructor and never reassigned, so a binding keeps pointing at the views
 * it was built from.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Holds the root plus one reference per required child ID; bind constructs it only after every
 * lookup has returned a non-null view.
 */
public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llExerciseContent;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final ShapeView shapeExerciseBg;

  @NonNull
  public final ShapeView shapeWeekBg;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvFindMoreInterest;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthTemp;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewDateBg;

  @NonNull
  public final View viewLink1;

  @NonNull
  public final View viewLink2;

  @NonNull
  public final View viewTitle;

  /**
   * Only stores the references and does no lookup or checking of its own, so whoever calls it must
   * pass views from the same inflated tree.
   */
  public ActivityExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llExerciseContent, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvInterest, @NonNull RecyclerView rvWeek,
      @NonNull ShapeView shapeExerciseBg, @NonNull ShapeView shapeWeekBg,
      @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvFindMoreInterest,
      @NonNull TextView tvInterest, @NonNull TextView tvMonth, @NonNull TextView tvMonthTemp,
      @NonNull TextView tvRecord, @NonNull TextView tvYear, @NonNull View viewDateBg,
      @NonNull View viewLink1, @NonNull View viewLink2, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llExerciseContent = llExerciseContent;
    this.loadingView = loadingView;
    this.rvInterest = rvInterest;
    this.rvWeek = rvWeek;
    this.shapeExerciseBg = shapeExerciseBg;
    this.shapeWeekBg = shapeWeekBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvFindMoreInterest = tvFindMoreInterest;
    this.tvInterest = tvInterest;
    this.tvMonth = tvMonth;
    this.tvMonthTemp = tvMonthTemp;
    this.tvRecord = tvRecord;
    this.tvYear = tvYear;
    this.viewDateBg = viewDateBg;
    this.viewLink1 = viewLink1;
    this.viewLink2 = viewLink2;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the same ConstraintLayout handed to the constructor, which bind obtains by casting the
   * view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and stays detached for the caller to place.
   */
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned view is
    // the layout's own root rather than the parent; bind needs that root for its lookups and its
    // cast. The parent is still used as the source of layout parameters.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and each is checked at once. For example, if iv_back is found but
   * ll_exercise_content is not, id is left at R.id.ll_exercise_content and the break skips the
   * return, so the exception names that ID even if later views are also missing.
   */
  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; control cannot
    // fall out of the block normally, because its last statement returns.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_exercise_content;
      LinearLayout llExerciseContent = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.shape_exercise_bg;
      ShapeView shapeExerciseBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeExerciseBg == null) {
        break missingId;
      }

      id = R.id.shape_week_bg;
      ShapeView shapeWeekBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeWeekBg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_find_more_interest;
      ShapeTextView tvFindMoreInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvFindMoreInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_temp;
      TextView tvMonthTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTemp == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_date_bg;
      View viewDateBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDateBg == null) {
        break missingId;
      }

      id = R.id.view_link1;
      View viewLink1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLink1 == null) {
        break missingId;
      }

      id = R.id.view_link2;
      View viewLink2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLink2 == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here instead of the missing-view error.
      return new ActivityExerciseBinding((ConstraintLayout) rootView, ivBack, llExerciseContent,
          loadingView, rvInterest, rvWeek, shapeExerciseBg, shapeWeekBg, spaceStatusBar,
          tvFindMoreInterest, tvInterest, tvMonth, tvMonthTemp, tvRecord, tvYear, viewDateBg,
          viewLink1, viewLink2, viewTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
