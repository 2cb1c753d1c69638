/*
 * Binds the month plan screen's layout to typed, final view references covering the root plus
 * eighteen child views. inflate turns R.layout.activity_month_plan into a view tree and passes its
 * root to bind. bind resolves each child id one after another, and only when every one is present
 * does it hand all nineteen references to the constructor. getRoot exposes the root for use as the
 * screen's content, and the fields stay fixed for the binding's lifetime.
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

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityMonthPlanBinding implements ViewBinding {
  /**
   * Also the value of getRoot; it is typed ConstraintLayout because bind casts the incoming root
   * to that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View box;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * Declared as the project's LoadingStatusView, so the layout element with id loading_view must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final View temp1;

  @NonNull
  public final View temp2;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewFinish;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewNotFinish;

  @NonNull
  public final View viewNotPracticed;

  @NonNull
  public final View viewTitle;

  /**
   * Plain field assignment with no validation; a binding built here directly rather than through
   * bind carries whatever references the caller supplies.
   */
  public ActivityMonthPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View box,
      @NonNull ImageView ivBack, @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreMonth,
      @NonNull LinearLayout llWeek, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvDay, @NonNull Space spaceStatusBar, @NonNull View temp1,
      @NonNull View temp2, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull View viewFinish, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewNotFinish, @NonNull View viewNotPracticed, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.box = box;
    this.ivBack = ivBack;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.llWeek = llWeek;
    this.loadingView = loadingView;
    this.rvDay = rvDay;
    this.spaceStatusBar = spaceStatusBar;
    this.temp1 = temp1;
    this.temp2 = temp2;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.viewFinish = viewFinish;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewNotFinish = viewNotFinish;
    this.viewNotPracticed = viewNotPracticed;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root the binding was built from, never a new view.
    return rootView;
  }

  @NonNull
  public static ActivityMonthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachToRoot lets the inflater derive layout params from
    // the parent without adding the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_month_plan, parent, false);
    // A true attachToParent with a null parent fails at addView, so that combination needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthPlanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives an early exit: each missing view jumps past the return to the throw
    // at the end, with id recording which lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first gap, so a layout missing several ids
      // reports only the earliest one; for example, if both temp1 and tv_year are absent, only
      // temp1 is named.
      id = R.id.box;
      View box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_pre_month;
      ImageView ivPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      // temp1 and temp2 are as required as any other view here; removing either from the layout
      // makes bind throw.
      id = R.id.temp1;
      View temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.temp2;
      View temp2 = ViewBindings.findChildViewById(rootView, id);
      if (temp2 == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_finish;
      View viewFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_not_finish;
      View viewNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewNotFinish == null) {
        break missingId;
      }

      id = R.id.view_not_practiced;
      View viewNotPracticed = ViewBindings.findChildViewById(rootView, id);
      if (viewNotPracticed == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMonthPlanBinding((ConstraintLayout) rootView, box, ivBack, ivNextMonth,
          ivPreMonth, llWeek, loadingView, rvDay, spaceStatusBar, temp1, temp2, tvMonth, tvYear,
          viewFinish, viewLine, viewLine2, viewNotFinish, viewNotPracticed, viewTitle);
    }
    // Turns the failing int id back into its resource name, so a missing view_title yields a
    // message ending in id/view_title rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
