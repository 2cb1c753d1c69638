/*
 * Wraps a view inflated from R.layout.view_sensor_orientation with final, typed references to its
 * root ConstraintLayout and seven descendants, among them a FrameLayout, a QMUIProgressBar and a
 * TextView. The single-argument inflate delegates with no parent. The three-argument inflate
 * inflates without attaching, adds the root to the parent by hand when asked, then hands it to
 * bind. bind resolves the seven ids in a fixed order and throws a NullPointerException naming the
 * first one absent. Otherwise it passes every view to the constructor, which stores them as given.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class ViewSensorOrientationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSensorContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSensorArrow;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvSensorTip;

  /**
   * Stores the arguments without checking them; only bind verifies that every view exists.
   */
  public ViewSensorOrientationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSensorContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivSensorArrow, @NonNull ImageView ivTarget,
      @NonNull QMUIProgressBar progressBar, @NonNull Space spaceStatusBar,
      @NonNull TextView tvSensorTip) {
    this.rootView = rootView;
    this.flSensorContainer = flSensorContainer;
    this.ivBack = ivBack;
    this.ivSensorArrow = ivSensorArrow;
    this.ivTarget = ivTarget;
    this.progressBar = progressBar;
    this.spaceStatusBar = spaceStatusBar;
    this.tvSensorTip = tvSensorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSensorOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSensorOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is given;
    // attachToParent true with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.view_sensor_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSensorOrientationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the failed view. If the
    // first four resolve but progress_bar does not, the error names progress_bar and the last two
    // lookups are skipped.
    missingId: {
      id = R.id.fl_sensor_container;
      // findChildViewById looks through rootView's children and their descendants only; a view of
      // another class under this id fails with a ClassCastException at the assignment.
      FrameLayout flSensorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSensorContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sensor_arrow;
      ImageView ivSensorArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorArrow == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sensor_tip;
      TextView tvSensorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewSensorOrientationBinding((ConstraintLayout) rootView, flSensorContainer, ivBack,
          ivSensorArrow, ivTarget, progressBar, spaceStatusBar, tvSensorTip);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
