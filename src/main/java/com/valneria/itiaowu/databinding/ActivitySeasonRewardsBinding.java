/*
 * Holds typed references to the nine required views of the activity_season_rewards layout,
 * including two RecyclerViews and three plain View elements. Inflation through either inflate
 * overload ends in bind, which looks up each view by ID in turn and builds the instance only if
 * none is missing. A missing view stops the lookups at that point and produces a
 * NullPointerException carrying the resource name of its ID. After construction the fields never
 * change.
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

import com.valneria.itiaowu.R;

public final class ActivitySeasonRewardsBinding implements ViewBinding {
  /**
   * The view that was passed to bind, which must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Filled from rv_calendar, while sugarList below is filled from rv_sugar; both are
   * RecyclerViews, so only the ID tells them apart.
   */
  @NonNull
  public final RecyclerView calendarList;

  @NonNull
  public final RecyclerView sugarList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView sugarCountText;

  @NonNull
  public final View tempBottomView;

  @NonNull
  public final View tempLineView;

  @NonNull
  public final View tempTopView;

  /**
   * Fields are assigned one-to-one from the arguments; the tempBottomView, tempLineView and
   * tempTopView fields take the views found at view_temp_bottom, view_temp_line and view_temp_top.
   */
  public ActivitySeasonRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvSugar,
      @NonNull Space spaceStatusBar, @NonNull TextView tvDays, @NonNull TextView tvSugarCount,
      @NonNull View viewTempBottom, @NonNull View viewTempLine, @NonNull View viewTempTop) {
    this.rootView = rootView;
    this.backIcon = ivBack;
    this.calendarList = rvCalendar;
    this.sugarList = rvSugar;
    this.statusBarSpace = spaceStatusBar;
    this.daysText = tvDays;
    this.sugarCountText = tvSugarCount;
    this.tempBottomView = viewTempBottom;
    this.tempLineView = viewTempLine;
    this.tempTopView = viewTempTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching it, so it gets parent-derived layout
    // params; adding it is left to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_season_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the return and falls through to the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of rootView carries this ID; later IDs are not checked
      // once one is missing.
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_sugar;
      RecyclerView rvSugar = ViewBindings.findChildViewById(rootView, id);
      if (rvSugar == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_sugar_count;
      TextView tvSugarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarCount == null) {
        break missingId;
      }

      id = R.id.view_temp_bottom;
      View viewTempBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTempBottom == null) {
        break missingId;
      }

      id = R.id.view_temp_line;
      View viewTempLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTempLine == null) {
        break missingId;
      }

      id = R.id.view_temp_top;
      View viewTempTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTempTop == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivitySeasonRewardsBinding((ConstraintLayout) rootView, ivBack, rvCalendar,
          rvSugar, spaceStatusBar, tvDays, tvSugarCount, viewTempBottom, viewTempLine, viewTempTop);
    }
    // Converts the numeric ID from the failed lookup into its resource name for the exception
    // message, e.g. rv_sugar when only that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
