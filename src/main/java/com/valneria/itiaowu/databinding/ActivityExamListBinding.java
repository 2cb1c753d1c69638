/*
 * Maps the activity_exam_list layout onto typed fields: inflate creates the tree, bind looks up 14
 * child ids beneath its root in a fixed order, and the constructor stores what bind found. The
 * first id that cannot be found stops bind with a NullPointerException carrying its resource name,
 * so every returned instance has all fields set. getRoot exposes the root ConstraintLayout.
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

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityExamListBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind rather than looked up, and cast to ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final LinearLayout llScanRegister;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvExam;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBg;

  public ActivityExamListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llMyInfo, @NonNull LinearLayout llScanRegister,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvExam,
      @NonNull ShapeView shapeBg, @NonNull Space spaceStatusBar, @NonNull TextView tvAddress,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llCertificate = llCertificate;
    this.llMyInfo = llMyInfo;
    this.llScanRegister = llScanRegister;
    this.loadingView = loadingView;
    this.rvExam = rvExam;
    this.shapeBg = shapeBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvAddress = tvAddress;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout's root; a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is attached before its
      // children are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block by break and bypasses the return inside it.
    missingId: {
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

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.ll_scan_register;
      LinearLayout llScanRegister = ViewBindings.findChildViewById(rootView, id);
      if (llScanRegister == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_exam;
      // Only the reference is kept here; nothing in this class sets an adapter or layout manager
      // on the list.
      RecyclerView rvExam = ViewBindings.findChildViewById(rootView, id);
      if (rvExam == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      // Assignment casts the found view to ShapeView, so a different class under this id throws
      // ClassCastException rather than the missing-id exception.
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last lookup and typed as plain View, so any class with view_bg passes. If only tv_tip were
      // absent, the 12 lookups before it succeed and the exception names tv_tip.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityExamListBinding((ConstraintLayout) rootView, ivBack, ivTitle,
          llCertificate, llMyInfo, llScanRegister, loadingView, rvExam, shapeBg, spaceStatusBar,
          tvAddress, tvStatus, tvTime, tvTip, viewBg);
    }
    // id is whatever was assigned just before the lookup that returned null, so the message names
    // the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
