/*
 * Gives typed access to the item_season_rewords layout: a FrameLayout root and eleven children.
 * The children are a ConstraintLayout Group, reward and unaccalimed images, a count background
 * view, progress and reward count labels, and five further plain Views. inflate creates the tree,
 * attaches it to a parent only when asked, and hands it to bind. bind resolves every child id in
 * declaration order and builds the holder in one constructor call. As soon as one id is missing,
 * it throws an exception naming that id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemSeasonRewordsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * groupStart is typed as the androidx Group helper from ConstraintLayout, yet bind finds it by
   * id like any other child view.
   */
  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivUnaccalimed;

  @NonNull
  public final View tempViewCountBg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewFrontLine;

  @NonNull
  public final View viewMiddlePoint;

  @NonNull
  public final View viewStartLine;

  @NonNull
  public final View viewStartPoint;

  /**
   * All eleven children plus the root are passed by position, and several share the View type, so
   * swapping two of them would still compile but store the wrong views in the fields.
   */
  public ItemSeasonRewordsBinding(@NonNull FrameLayout rootView, @NonNull Group groupStart,
      @NonNull ImageView ivReward, @NonNull ImageView ivUnaccalimed,
      @NonNull View tempViewCountBg, @NonNull TextView tvProgress,
      @NonNull TextView tvRewardCount, @NonNull View viewEndLine, @NonNull View viewFrontLine,
      @NonNull View viewMiddlePoint, @NonNull View viewStartLine, @NonNull View viewStartPoint) {
    this.rootView = rootView;
    this.groupStart = groupStart;
    this.ivReward = ivReward;
    this.ivUnaccalimed = ivUnaccalimed;
    this.tempViewCountBg = tempViewCountBg;
    this.tvProgress = tvProgress;
    this.tvRewardCount = tvRewardCount;
    this.viewEndLine = viewEndLine;
    this.viewFrontLine = viewFrontLine;
    this.viewMiddlePoint = viewMiddlePoint;
    this.viewStartLine = viewStartLine;
    this.viewStartPoint = viewStartPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonRewordsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonRewordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_season_rewords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonRewordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then looks it up; the null check is the only way out of the
      // block other than the final return.
      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_unaccalimed;
      ImageView ivUnaccalimed = ViewBindings.findChildViewById(rootView, id);
      if (ivUnaccalimed == null) {
        break missingId;
      }

      id = R.id.temp_view_count_bg;
      View tempViewCountBg = ViewBindings.findChildViewById(rootView, id);
      if (tempViewCountBg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.view_end_line;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.view_front_line;
      View viewFrontLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFrontLine == null) {
        break missingId;
      }

      id = R.id.view_middle_point;
      View viewMiddlePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddlePoint == null) {
        break missingId;
      }

      id = R.id.view_start_line;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // view_start_point is the last lookup, so an error naming it means the ten before it were
      // all found.
      id = R.id.view_start_point;
      View viewStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewStartPoint == null) {
        break missingId;
      }

      // The FrameLayout cast of rootView comes only after all eleven lookups succeed.
      return new ItemSeasonRewordsBinding((FrameLayout) rootView, groupStart, ivReward,
          ivUnaccalimed, tempViewCountBg, tvProgress, tvRewardCount, viewEndLine, viewFrontLine,
          viewMiddlePoint, viewStartLine, viewStartPoint);
    }
    // Example: if only tv_progress is absent, id still holds R.id.tv_progress at the break, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
