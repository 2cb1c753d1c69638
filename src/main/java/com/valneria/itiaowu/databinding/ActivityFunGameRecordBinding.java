/*
 * Binds the activity_fun_game_record layout. inflate inflates it and hands the root to bind, which
 * takes the root itself as clRoot and then looks up seven children by ID. A NullPointerException
 * naming the first child not found ends the lookups early; otherwise every view is stored in a
 * final field.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityFunGameRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final QMUIFrameLayout flHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvRecord;

  /**
   * Only stores the references and does not verify that they come from one tree.
   */
  public ActivityFunGameRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitle,
      @NonNull QMUIFrameLayout flHistory, @NonNull ImageView ivBack, @NonNull ImageView ivTitle,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvRecords,
      @NonNull Space spaceStatusBar, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.flHistory = flHistory;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.loadingView = loadingView;
    this.rvRecords = rvRecords;
    this.spaceStatusBar = spaceStatusBar;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the layout's own root,
    // which bind casts. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fun_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunGameRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Seven lookups follow in a fixed order. For example, if cl_title and fl_history are found
      // but iv_back is not, id stays at R.id.iv_back and the exception names it.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_history;
      QMUIFrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The second cast repeats the one made for clRoot, so both fields hold the same root.
      return new ActivityFunGameRecordBinding((ConstraintLayout) rootView, clRoot, clTitle,
          flHistory, ivBack, ivTitle, loadingView, rvRecords, spaceStatusBar, tvRecord);
    }
    // Reached only through a break; the failing numeric id is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
