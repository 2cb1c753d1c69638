/*
 * Collects the views of the fun-game item layout behind typed final fields. inflate creates the
 * tree from R.layout.item_fun_game and calls bind, which resolves nine children by id in a fixed
 * order and fails fast on the first one missing. The four tag views are separate required
 * children, so the layout must contain all of them. getRoot returns the ConstraintLayout root that
 * every lookup searched.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemFunGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  /**
   * ivDifficult and ivTagBg are looked up as ImageView. A child with one of those ids but of
   * another type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivDifficult;

  @NonNull
  public final ImageView ivTagBg;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTarget;

  /**
   * The tag views are typed only as View, and bind checks nothing about them beyond their
   * presence.
   */
  @NonNull
  public final View viewTagBean;

  @NonNull
  public final View viewTagDiamond;

  @NonNull
  public final View viewTagFree;

  @NonNull
  public final View viewTagVip;

  /**
   * Parameters follow field order; the nine children after the root are not null-checked here,
   * only by bind.
   */
  public ItemFunGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivCover, @NonNull ImageView ivDifficult,
      @NonNull ImageView ivTagBg, @NonNull TextView tvGameName, @NonNull TextView tvGameTarget,
      @NonNull View viewTagBean, @NonNull View viewTagDiamond, @NonNull View viewTagFree,
      @NonNull View viewTagVip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDifficult = ivDifficult;
    this.ivTagBg = ivTagBg;
    this.tvGameName = tvGameName;
    this.tvGameTarget = tvGameTarget;
    this.viewTagBean = viewTagBean;
    this.viewTagDiamond = viewTagDiamond;
    this.viewTagFree = viewTagFree;
    this.viewTagVip = viewTagVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater. A requested attach goes through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fun_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunGameBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the exception names the
      // earliest one, for example iv_difficult before view_tag_vip.
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_difficult;
      ImageView ivDifficult = ViewBindings.findChildViewById(rootView, id);
      if (ivDifficult == null) {
        break missingId;
      }

      id = R.id.iv_tag_bg;
      ImageView ivTagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_target;
      TextView tvGameTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTarget == null) {
        break missingId;
      }

      id = R.id.view_tag_bean;
      View viewTagBean = ViewBindings.findChildViewById(rootView, id);
      if (viewTagBean == null) {
        break missingId;
      }

      id = R.id.view_tag_diamond;
      View viewTagDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewTagDiamond == null) {
        break missingId;
      }

      id = R.id.view_tag_free;
      View viewTagFree = ViewBindings.findChildViewById(rootView, id);
      if (viewTagFree == null) {
        break missingId;
      }

      id = R.id.view_tag_vip;
      View viewTagVip = ViewBindings.findChildViewById(rootView, id);
      if (viewTagVip == null) {
        break missingId;
      }

      return new ItemFunGameBinding((ConstraintLayout) rootView, ivCover, ivDifficult, ivTagBg,
          tvGameName, tvGameTarget, viewTagBean, viewTagDiamond, viewTagFree, viewTagVip);
    }
    // The saved int id is turned into its resource name only on this failure path, so the success
    // path makes no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
