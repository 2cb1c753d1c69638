/*
 * Holds typed references for the course-center item layout: a root ConstraintLayout and thirteen
 * children. These cover a lock frame, a cover image, a difficulty icon, a tag background image, a
 * star row with its count text, age-range and type-name shape texts, a name text and four plain
 * tag views. Both inflate overloads inflate the layout and then call bind. bind looks up every
 * child once by id, in the same order as the constructor parameters, and either returns the holder
 * or throws with the first missing id. The instance keeps only these final references and shares
 * no state with other bindings.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemCourseCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flLock;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivDifficult;

  @NonNull
  public final ImageView ivTagBg;

  @NonNull
  public final ShapeLinearLayout llDanceStar;

  @NonNull
  public final ShapeTextView tvAgeRange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final ShapeTextView tvTypeName;

  /**
   * This and the next three tag fields are typed only as View. The binding exposes nothing
   * narrower, so callers work with them through the View API.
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
   * Takes the root first and then all thirteen children, in the order bind finds them. Several
   * parameters share a type, such as tvName and tvStarCount, or the four tag views, so swapping
   * two of them still compiles but wires the wrong views.
   */
  public ItemCourseCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flLock, @NonNull QMUIRadiusImageView ivCover,
      @NonNull ImageView ivDifficult, @NonNull ImageView ivTagBg,
      @NonNull ShapeLinearLayout llDanceStar, @NonNull ShapeTextView tvAgeRange,
      @NonNull TextView tvName, @NonNull TextView tvStarCount, @NonNull ShapeTextView tvTypeName,
      @NonNull View viewTagBean, @NonNull View viewTagDiamond, @NonNull View viewTagFree,
      @NonNull View viewTagVip) {
    this.rootView = rootView;
    this.flLock = flLock;
    this.ivCover = ivCover;
    this.ivDifficult = ivDifficult;
    this.ivTagBg = ivTagBg;
    this.llDanceStar = llDanceStar;
    this.tvAgeRange = tvAgeRange;
    this.tvName = tvName;
    this.tvStarCount = tvStarCount;
    this.tvTypeName = tvTypeName;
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
  public static ItemCourseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching happens once through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // id is updated before each of the thirteen checks, so the break leaves the failing child's id
    // behind. A layout missing only view_tag_free passes eleven lookups, breaks at the twelfth,
    // and the message names view_tag_free. If several children are missing, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.fl_lock;
      ShapeFrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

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

      id = R.id.ll_dance_star;
      ShapeLinearLayout llDanceStar = ViewBindings.findChildViewById(rootView, id);
      if (llDanceStar == null) {
        break missingId;
      }

      id = R.id.tv_age_range;
      ShapeTextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      ShapeTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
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

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces as ClassCastException here and not as a missing-id error.
      return new ItemCourseCenterBinding((ConstraintLayout) rootView, flLock, ivCover, ivDifficult,
          ivTagBg, llDanceStar, tvAgeRange, tvName, tvStarCount, tvTypeName, viewTagBean,
          viewTagDiamond, viewTagFree, viewTagVip);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
