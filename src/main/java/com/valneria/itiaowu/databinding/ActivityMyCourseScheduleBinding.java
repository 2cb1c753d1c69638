/*
 * Gives the course schedule screen typed access to its layout: the root plus fifteen child views,
 * including two LoadingStatusView instances, two RecyclerViews and a ConstraintLayout below the
 * root. Either inflate overload inflates R.layout.activity_my_course_schedule and routes the root
 * through bind. bind checks each id in sequence and builds the binding only once all are found.
 * The resulting fields are final, so re-inflating yields a new binding rather than updated
 * references.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class ActivityMyCourseScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout's top element to be a ConstraintLayout because
   * it casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * balanceLoading and courseLoading are separate fields of the same type, bound from the ids
   * balance_loading and course_loading respectively.
   */
  @NonNull
  public final LoadingStatusView balanceLoading;

  /**
   * Typed ConstraintLayout, so the element with id cl_course must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final LoadingStatusView courseLoading;

  @NonNull
  public final FrameLayout flBalance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBalance;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvBalance;

  @NonNull
  public final ShapeTextView tvRecommendCourse;

  @NonNull
  public final ShapeTextView tvSelectName;

  @NonNull
  public final TextView tvTemp;

  /**
   * Keeps all sixteen references as given; the constructor performs no lookups or null checks.
   */
  public ActivityMyCourseScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusView balanceLoading, @NonNull ConstraintLayout clCourse,
      @NonNull LoadingStatusView courseLoading, @NonNull FrameLayout flBalance,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBalance,
      @NonNull RecyclerView rvCourse, @NonNull ShapeView shapeBg, @NonNull Space spaceEnd,
      @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvBalance,
      @NonNull ShapeTextView tvRecommendCourse, @NonNull ShapeTextView tvSelectName,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.balanceLoading = balanceLoading;
    this.clCourse = clCourse;
    this.courseLoading = courseLoading;
    this.flBalance = flBalance;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvBalance = rvBalance;
    this.rvCourse = rvCourse;
    this.shapeBg = shapeBg;
    this.spaceEnd = spaceEnd;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBalance = tvBalance;
    this.tvRecommendCourse = tvRecommendCourse;
    this.tvSelectName = tvSelectName;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from that
    // parent, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.activity_my_course_schedule, parent, false);
    // attachToParent true with a null parent throws at addView, so the flag needs a non-null
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; id always holds
    // the last id tried, which is the one that came back null.
    missingId: {
      // The order of these lookups decides which id an error reports: if both progress_bar and
      // tv_temp are absent, progress_bar is checked first and is the one named.
      id = R.id.balance_loading;
      LoadingStatusView balanceLoading = ViewBindings.findChildViewById(rootView, id);
      if (balanceLoading == null) {
        break missingId;
      }

      id = R.id.cl_course;
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.course_loading;
      LoadingStatusView courseLoading = ViewBindings.findChildViewById(rootView, id);
      if (courseLoading == null) {
        break missingId;
      }

      id = R.id.fl_balance;
      FrameLayout flBalance = ViewBindings.findChildViewById(rootView, id);
      if (flBalance == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_balance;
      RecyclerView rvBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvBalance == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      // spaceEnd and spaceStatusBar are both plain Space views and must each be present, even
      // though they draw nothing.
      id = R.id.space_end;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      ShapeTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_recommend_course;
      ShapeTextView tvRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      ShapeTextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached after all fifteen lookups returned views; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMyCourseScheduleBinding((ConstraintLayout) rootView, balanceLoading,
          clCourse, courseLoading, flBalance, ivBack, progressBar, rvBalance, rvCourse, shapeBg,
          spaceEnd, spaceStatusBar, tvBalance, tvRecommendCourse, tvSelectName, tvTemp);
    }
    // Maps the numeric id back to its package:type/entry name, so the exception text reads like
    // id/tv_temp instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
