/*
 * Binds the homework rewards item, exposing day and point labels, a reward image with a count
 * badge and its text, and two line views. inflate builds the tree from
 * R.layout.item_operation_homework_rewards and hands it to bind. bind resolves seven children,
 * alphabetically by ID name, and constructs the binding only if each one exists. The first absent
 * child stops the search and becomes a NullPointerException naming its resource.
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

public final class ItemOperationHomeworkRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final View pinkLine;

  @NonNull
  public final TextView point;

  @NonNull
  public final QMUIFrameLayout rewardCountLayout;

  @NonNull
  public final TextView rewardCount;

  @NonNull
  public final ImageView reward;

  @NonNull
  public final View redLine;

  /**
   * Three TextViews and two Views share types, so reordering day, point and rewardCount, or the
   * two lines, compiles but binds the wrong views; the call in bind must match this order.
   */
  public ItemOperationHomeworkRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout rewardCountLayout, @NonNull ImageView reward,
      @NonNull TextView day, @NonNull TextView point, @NonNull TextView rewardCount,
      @NonNull View pinkLine, @NonNull View redLine) {
    this.rootView = rootView;
    this.day = day;
    this.pinkLine = pinkLine;
    this.point = point;
    this.rewardCountLayout = rewardCountLayout;
    this.rewardCount = rewardCount;
    this.reward = reward;
    this.redLine = redLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationHomeworkRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationHomeworkRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached, if at all, by the
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_operation_homework_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationHomeworkRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The count badge is checked first and the red line last; for a layout missing both tv_point
      // and view_red_line, the error names tv_point.
      id = R.id.fl_reward_count;
      QMUIFrameLayout rewardCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountLayout == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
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

      return new ItemOperationHomeworkRewardsBinding((ConstraintLayout) rootView,
          rewardCountLayout, reward, day, point, rewardCount, pinkLine, redLine);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
