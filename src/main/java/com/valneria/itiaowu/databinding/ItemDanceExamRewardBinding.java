/*
 * Exposes the eleven child views of the exam reward item layout as final typed fields. The inflate
 * overloads build the tree from item_dance_exam_reward and delegate to bind. bind resolves each id
 * in declaration order, from group_index to view_index_bg, and builds the binding only if every
 * lookup succeeds. The first id that fails is turned into its resource name and thrown in a
 * NullPointerException. A layout change that drops an id therefore shows up at bind time, not
 * later as a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

/**
 * 舞蹈考试奖品item
 */
public final class ItemDanceExamRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group found under group_index; a Group sets the visibility of all the views
   * it references together.
   */
  @NonNull
  public final Group indexGroup;

  @NonNull
  public final ImageView rewardCover;

  /**
   * Space view bound from the id space; it draws nothing but is still a required lookup, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView index;

  /**
   * 奖品数量
   */
  @NonNull
  public final ShapeTextView rewardCount;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView status;

  @NonNull
  public final ShapeTextView temp1;

  @NonNull
  public final ShapeTextView temp3;

  /**
   * Bound from view_bg and held as a plain View, so any view class declared for that id is
   * accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View indexBg;

  public ItemDanceExamRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group indexGroup, @NonNull ImageView rewardCover, @NonNull Space space,
      @NonNull ShapeTextView index, @NonNull ShapeTextView rewardCount,
      @NonNull TextView rewardName, @NonNull TextView status, @NonNull ShapeTextView temp1,
      @NonNull ShapeTextView temp3, @NonNull View bg, @NonNull View indexBg) {
    this.rootView = rootView;
    this.indexGroup = indexGroup;
    this.rewardCover = rewardCover;
    this.space = space;
    this.index = index;
    this.rewardCount = rewardCount;
    this.rewardName = rewardName;
    this.status = status;
    this.temp1 = temp1;
    this.temp3 = temp3;
    this.bg = bg;
    this.indexBg = indexBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanceExamRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are ignored, so the caller must give the
    // root layout params or add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceExamRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dance_exam_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceExamRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the one error path with a plain break,
    // while id keeps the failing value; for example, a missing tv_status leaves id equal to
    // R.id.tv_status after six lookups have succeeded.
    missingId: {
      id = R.id.group_index;
      Group indexGroup = ViewBindings.findChildViewById(rootView, id);
      if (indexGroup == null) {
        break missingId;
      }

      id = R.id.iv_reward_cover;
      ImageView rewardCover = ViewBindings.findChildViewById(rootView, id);
      if (rewardCover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_index;
      ShapeTextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      ShapeTextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      ShapeTextView temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp3;
      ShapeTextView temp3 = ViewBindings.findChildViewById(rootView, id);
      if (temp3 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.view_index_bg;
      View indexBg = ViewBindings.findChildViewById(rootView, id);
      if (indexBg == null) {
        break missingId;
      }

      // All eleven children are non-null here; the root cast requires a ConstraintLayout and
      // throws a ClassCastException for any other root type.
      return new ItemDanceExamRewardBinding((ConstraintLayout) rootView, indexGroup, rewardCover,
          space, index, rewardCount, rewardName, status, temp1, temp3, bg, indexBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
