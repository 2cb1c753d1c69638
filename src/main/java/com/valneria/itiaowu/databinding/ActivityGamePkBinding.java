/*
 * Inflates or wraps the layout activity_game_pk and binds its guideline, back and refresh
 * controls, loading status view, swipe-refresh container, room list and three action views into
 * final fields. Both inflate overloads end in bind, which searches for each child by id in a fixed
 * order. The first absent id stops bind with an exception naming that resource. The root is reused
 * as clRoot without a lookup, so rootView and clRoot refer to one view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityGamePkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id search; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final QMUILinearLayout llRefresh;

  @NonNull
  public final LoadingStatusView loadingState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final View viewCreateRoom;

  @NonNull
  public final View viewQuickStart;

  @NonNull
  public final View viewSingleTrain;

  /**
   * Stores the references without checking them; bind guarantees each is non-null before it calls
   * this.
   */
  public ActivityGamePkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideline, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull QMUILinearLayout llRefresh,
      @NonNull LoadingStatusView loadingState, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRooms, @NonNull Space spaceStatusBar, @NonNull View viewCreateRoom,
      @NonNull View viewQuickStart, @NonNull View viewSingleTrain) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.llRefresh = llRefresh;
    this.loadingState = loadingState;
    this.refreshLayout = refreshLayout;
    this.rvRooms = rvRooms;
    this.spaceStatusBar = spaceStatusBar;
    this.viewCreateRoom = viewCreateRoom;
    this.viewQuickStart = viewQuickStart;
    this.viewSingleTrain = viewSingleTrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params match the parent type while attaching waits for
    // addView. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_game_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any id is assigned. A root that is not a ConstraintLayout therefore
   * throws a ClassCastException before any lookup, instead of the missing-view exception.
   */
  @NonNull
  public static ActivityGamePkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      QMUILinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.loading_state;
      LoadingStatusView loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      // Only located here; a RecyclerView shows no items until its owner sets an adapter and a
      // layout manager.
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.view_create_room;
      View viewCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateRoom == null) {
        break missingId;
      }

      id = R.id.view_quick_start;
      View viewQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (viewQuickStart == null) {
        break missingId;
      }

      id = R.id.view_single_train;
      View viewSingleTrain = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleTrain == null) {
        break missingId;
      }

      return new ActivityGamePkBinding((ConstraintLayout) rootView, clRoot, guideline, ivBack,
          ivRefresh, llRefresh, loadingState, refreshLayout, rvRooms, spaceStatusBar,
          viewCreateRoom, viewQuickStart, viewSingleTrain);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, if
    // guideline through ll_refresh are found but loading_state is absent, the message ends with
    // id/loading_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
