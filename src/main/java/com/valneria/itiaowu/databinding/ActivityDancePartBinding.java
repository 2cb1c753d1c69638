/*
 * Binds the activity_dance_part layout and holds its ConstraintLayout root plus nine descendant
 * views in final fields: a RecyclerView, image and text views, a Space and two plain Views. Both
 * inflate overloads funnel into bind. bind looks up each id in a fixed order and constructs the
 * binding only when all nine are found; otherwise it throws, naming the first absent id.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityDancePartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivStoryCover;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The binding only holds this RecyclerView and sets no adapter on it; it draws no items until a
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView rvDancePart;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvGoStory;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind still requires
   * the id to exist.
   */
  @NonNull
  public final View viewStoryBg;

  @NonNull
  public final View viewStoryBottom;

  public ActivityDancePartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStory, @NonNull ImageView ivBack,
      @NonNull QMUIRadiusImageView ivStoryCover, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvDancePart, @NonNull Space spaceStatusBar,
      @NonNull TextView tvGoStory, @NonNull View viewStoryBg, @NonNull View viewStoryBottom) {
    this.rootView = rootView;
    this.clStory = clStory;
    this.ivBack = ivBack;
    this.ivStoryCover = ivStoryCover;
    this.ivTitle = ivTitle;
    this.rvDancePart = rvDancePart;
    this.spaceStatusBar = spaceStatusBar;
    this.tvGoStory = tvGoStory;
    this.viewStoryBg = viewStoryBg;
    this.viewStoryBottom = viewStoryBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDancePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDancePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so LayoutParams come from the parent while
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_dance_part, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDancePartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      // The check order decides which id gets reported when several are absent: cl_story is
      // checked first, so its absence hides every later one.
      id = R.id.cl_story;
      ConstraintLayout clStory = ViewBindings.findChildViewById(rootView, id);
      if (clStory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_story_cover;
      QMUIRadiusImageView ivStoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryCover == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_dance_part;
      RecyclerView rvDancePart = ViewBindings.findChildViewById(rootView, id);
      if (rvDancePart == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_go_story;
      TextView tvGoStory = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStory == null) {
        break missingId;
      }

      id = R.id.view_story_bg;
      View viewStoryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryBg == null) {
        break missingId;
      }

      id = R.id.view_story_bottom;
      View viewStoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewStoryBottom == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The cast assumes a ConstraintLayout root, and
      // any other root type throws ClassCastException here.
      return new ActivityDancePartBinding((ConstraintLayout) rootView, clStory, ivBack, ivStoryCover,
          ivTitle, rvDancePart, spaceStatusBar, tvGoStory, viewStoryBg, viewStoryBottom);
    }
    // Builds the error text from the full resource name of the last id tried, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
