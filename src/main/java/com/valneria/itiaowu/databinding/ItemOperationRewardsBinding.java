/*
 * Binds the item_operation_rewards layout, holding typed references to its ConstraintLayout root
 * and nine descendants: three QMUIFrameLayouts, two ImageViews, two TextViews and two plain Views.
 * Data flows one way: inflate produces the view tree, bind finds each required child by ID, and
 * the constructor stores them in final fields. The root is cast only after all nine lookups
 * succeed, and getRoot returns that same view.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ItemOperationRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout acquireLayout;

  @NonNull
  public final ImageView boxIcon;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final QMUIFrameLayout pointLayout;

  /**
   * Typed as a plain View, so callers can use only View members on it, such as visibility or
   * background.
   */
  @NonNull
  public final View pinkLine;

  @NonNull
  public final View redLine;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final QMUIFrameLayout rewardCountLayout;

  @NonNull
  public final TextView rewardCountText;

  /**
   * Several parameters share a type (three QMUIFrameLayouts, two ImageViews, two TextViews, two
   * Views), so a swapped argument still compiles and wires the wrong view to a field; the order
   * must match the call in bind.
   */
  public ItemOperationRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flAcquire, @NonNull QMUIFrameLayout flPoint,
      @NonNull QMUIFrameLayout flRewardCount, @NonNull ImageView ivBox, @NonNull ImageView ivReward,
      @NonNull TextView tvDay, @NonNull TextView tvRewardCount, @NonNull View viewPinkLine,
      @NonNull View viewRedLine) {
    this.rootView = rootView;
    this.acquireLayout = flAcquire;
    this.pointLayout = flPoint;
    this.rewardCountLayout = flRewardCount;
    this.boxIcon = ivBox;
    this.rewardIcon = ivReward;
    this.dayText = tvDay;
    this.rewardCountText = tvRewardCount;
    this.pinkLine = viewPinkLine;
    this.redLine = viewRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_acquire, fl_point, fl_reward_count, iv_box, iv_reward, tv_day,
    // tv_reward_count, view_pink_line, view_red_line. id is overwritten before each one, so when a
    // check breaks out, id still holds the ID that was not found. Only the first missing view is
    // reported, even if several are absent.
    missingId: {
      id = R.id.fl_acquire;
      QMUIFrameLayout acquireLayout = ViewBindings.findChildViewById(rootView, id);
      if (acquireLayout == null) {
        break missingId;
      }

      id = R.id.fl_point;
      QMUIFrameLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.fl_reward_count;
      QMUIFrameLayout rewardCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountLayout == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView rewardCountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountText == null) {
        break missingId;
      }

      id = R.id.view_pink_line;
      View pinkLine = ViewBindings.findChildViewById(rootView, id);
      if (pinkLine == null) {
        break missingId;
      }

      id = R.id.view_red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that has all nine children but is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-ID error.
      return new ItemOperationRewardsBinding((ConstraintLayout) rootView, acquireLayout, pointLayout,
          rewardCountLayout, boxIcon, rewardIcon, dayText, rewardCountText, pinkLine, redLine);
    }
    // Reached only through a break; the int ID is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOperationRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no layout params from a container, and the caller adds it
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; passing
    // parent still gives it the parent's layout params. Attaching, if asked for, happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.item_operation_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
