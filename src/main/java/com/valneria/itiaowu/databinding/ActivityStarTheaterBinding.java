/*
 * Binds the views of the activity_star_theater layout, a screen with a pager, a history list and
 * music, stage and sticker controls, to typed final fields. inflate builds the tree from that
 * layout and passes its root to bind. bind resolves sixteen children by id in a fixed order and
 * hands them, with the root cast to ConstraintLayout, to the constructor. The first child that
 * cannot be found stops bind with a NullPointerException naming that id, so bind never returns a
 * binding with an unset field.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

/**
 * Every field is final and set only in the constructor, and each holds the exact view bind found
 * for its id.
 */
public final class ActivityStarTheaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under camera_init_progress_bar, a separate id from any other progress view in this
   * layout.
   */
  @NonNull
  public final ProgressBar cameraInitProgressBar;

  @NonNull
  public final QMUIFrameLayout flMoreStage;

  @NonNull
  public final QMUIFrameLayout flMusic;

  @NonNull
  public final QMUIFrameLayout flStage;

  @NonNull
  public final QMUIFrameLayout flSticker;

  /**
   * Typed as QMUIFrameLayout. bind verifies only the class of the view with this id, not anything
   * placed inside it.
   */
  @NonNull
  public final QMUIFrameLayout glSurfaceContainer;

  /**
   * A Guideline is a View that ConstraintLayout uses only as a positioning reference. It must
   * still exist in the tree, or bind fails on it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRenderProgress;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvStageHistory;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityStarTheaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cameraInitProgressBar, @NonNull QMUIFrameLayout flMoreStage,
      @NonNull QMUIFrameLayout flMusic, @NonNull QMUIFrameLayout flStage,
      @NonNull QMUIFrameLayout flSticker, @NonNull QMUIFrameLayout glSurfaceContainer,
      @NonNull Guideline guideline, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRenderProgress, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvStageHistory, @NonNull Space spaceStatusBar,
      @NonNull TextView tvMusic, @NonNull TextView tvStage, @NonNull TextView tvSticker,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cameraInitProgressBar = cameraInitProgressBar;
    this.flMoreStage = flMoreStage;
    this.flMusic = flMusic;
    this.flStage = flStage;
    this.flSticker = flSticker;
    this.glSurfaceContainer = glSurfaceContainer;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.llRenderProgress = llRenderProgress;
    this.llType = llType;
    this.rvStageHistory = rvStageHistory;
    this.spaceStatusBar = spaceStatusBar;
    this.tvMusic = tvMusic;
    this.tvStage = tvStage;
    this.tvSticker = tvSticker;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityStarTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout root instead of the parent, which bind requires.
    // The parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_star_theater, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarTheaterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block gives all sixteen lookups one failure path. A break leaves id set to the
    // lookup that failed, and falling off the end never happens because the last step returns.
    missingId: {
      id = R.id.camera_init_progress_bar;
      // findChildViewById searches only below rootView and returns null when no view has the id. A
      // view with the id but of another class throws ClassCastException at this assignment.
      ProgressBar cameraInitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_more_stage;
      QMUIFrameLayout flMoreStage = ViewBindings.findChildViewById(rootView, id);
      if (flMoreStage == null) {
        break missingId;
      }

      id = R.id.fl_music;
      QMUIFrameLayout flMusic = ViewBindings.findChildViewById(rootView, id);
      if (flMusic == null) {
        break missingId;
      }

      id = R.id.fl_stage;
      QMUIFrameLayout flStage = ViewBindings.findChildViewById(rootView, id);
      if (flStage == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      QMUIFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.gl_surface_container;
      QMUIFrameLayout glSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Same pattern as the other lookups: the variable's declared type is the class the view must
      // have.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_render_progress;
      LinearLayout llRenderProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRenderProgress == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_stage_history;
      RecyclerView rvStageHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvStageHistory == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_sticker;
      TextView tvSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all sixteen lookups have passed.
      return new ActivityStarTheaterBinding((ConstraintLayout) rootView, cameraInitProgressBar,
          flMoreStage, flMusic, flStage, flSticker, glSurfaceContainer, guideline, ivBack,
          llRenderProgress, llType, rvStageHistory, spaceStatusBar, tvMusic, tvStage, tvSticker,
          viewPager2);
    }
    // Example: if view_pager2 is missing, all fifteen earlier lookups succeed first. id is then
    // R.id.view_pager2, and getResourceName yields its full package:id/view_pager2 name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call, since bind stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
