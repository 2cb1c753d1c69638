/*
 * Gives typed, final access to the views of the activity_my_exercise_mid layout, whose root is a
 * FrameLayout. Both inflate overloads create the tree and pass it to bind. bind looks up
 * twenty-eight required child ids in a fixed order and feeds the found views to the constructor.
 * The constructor stores several of them under field names that differ from their resource ids:
 * for example, cl_camera_init is stored in cameraInitLayout and fl_count_down in countDownLayout.
 * If a single id is missing, the lookup stops and bind throws, so a partly filled binding is never
 * returned.
 */
package com.valneria.itiaowu.databinding;

import android.opengl.GLSurfaceView;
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityMyExerciseMidBinding implements ViewBinding {
  /**
   * Top-level FrameLayout of the layout. bind casts the inflated root to this type, and getRoot
   * hands back this same instance.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Filled from the cl_camera_init id. The constructor takes it as clCameraInit, so searching by
   * field name will not find the resource id.
   */
  @NonNull
  public final ConstraintLayout cameraInitLayout;

  /**
   * Typed as QMUIConstraintLayout rather than the plain ConstraintLayout, and filled from
   * cl_camera_preview. The view under that id must be of this class or a subclass.
   */
  @NonNull
  public final QMUIConstraintLayout cameraPreviewLayout;

  @NonNull
  public final ConstraintLayout exerciseLayout;

  @NonNull
  public final ConstraintLayout midLayout;

  /**
   * Filled from cl_player_view and, like cameraPreviewLayout, typed as QMUIConstraintLayout.
   */
  @NonNull
  public final QMUIConstraintLayout playerViewLayout;

  @NonNull
  public final View coverBg;

  /**
   * Filled from fl_count_down; the constructor parameter is flCountDown.
   */
  @NonNull
  public final FrameLayout countDownLayout;

  /**
   * Filled from fl_image_tip; the constructor parameter is flImageTip.
   */
  @NonNull
  public final FrameLayout imageTipLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackMid;

  @NonNull
  public final ImageView ivCameraInitBack;

  @NonNull
  public final ImageView ivCameraInitCamera;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final QMUIRadiusImageView ivImgTip;

  /**
   * Media3 PlayerView. The binding only holds the view and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final Slider slider;

  /**
   * One of three Space fields, each with its own id: space_status_bar, space_status_bar1 and
   * space_status_bar_mid. All three are required.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

  @NonNull
  public final Space spaceStatusBarMid;

  /**
   * Typed as GLSurfaceView, so the view under surface_view must be that class or a subclass.
   */
  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView tvCameraInit;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as ShapeTextView rather than plain TextView, so code that reads it gets that class's
   * extra members.
   */
  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final View viewStar;

  /**
   * The argument order must match the call in bind exactly. There are three plain
   * ConstraintLayouts, four ImageViews, four TextViews, three Spaces and two plain Views among the
   * parameters, so swapping two arguments of one type compiles and puts the wrong view in a field.
   */
  public ActivityMyExerciseMidBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCameraInit, @NonNull QMUIConstraintLayout clCameraPreview,
      @NonNull ConstraintLayout clExercise, @NonNull ConstraintLayout clMid,
      @NonNull QMUIConstraintLayout clPlayerView, @NonNull View coverBg,
      @NonNull FrameLayout flCountDown, @NonNull FrameLayout flImageTip, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackMid, @NonNull ImageView ivCameraInitBack,
      @NonNull ImageView ivCameraInitCamera, @NonNull QMUIRadiusImageView ivCover,
      @NonNull QMUIRadiusImageView ivImgTip, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvLine, @NonNull ShapeView shapeView, @NonNull Slider slider,
      @NonNull Space spaceStatusBar, @NonNull Space spaceStatusBar1,
      @NonNull Space spaceStatusBarMid, @NonNull GLSurfaceView surfaceView,
      @NonNull TextView tvCameraInit, @NonNull TextView tvCountDown, @NonNull TextView tvSkip,
      @NonNull TextView tvTime, @NonNull ShapeTextView tvTitle, @NonNull View viewStar) {
    this.root = rootView;
    this.cameraInitLayout = clCameraInit;
    this.cameraPreviewLayout = clCameraPreview;
    this.exerciseLayout = clExercise;
    this.midLayout = clMid;
    this.playerViewLayout = clPlayerView;
    this.coverBg = coverBg;
    this.countDownLayout = flCountDown;
    this.imageTipLayout = flImageTip;
    this.ivBack = ivBack;
    this.ivBackMid = ivBackMid;
    this.ivCameraInitBack = ivCameraInitBack;
    this.ivCameraInitCamera = ivCameraInitCamera;
    this.ivCover = ivCover;
    this.ivImgTip = ivImgTip;
    this.playerView = playerView;
    this.rvLine = rvLine;
    this.shapeView = shapeView;
    this.slider = slider;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
    this.spaceStatusBarMid = spaceStatusBarMid;
    this.surfaceView = surfaceView;
    this.tvCameraInit = tvCameraInit;
    this.tvCountDown = tvCountDown;
    this.tvSkip = tvSkip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewStar = viewStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root stored at construction; it does not look the view up again.
    return root;
  }

  @NonNull
  public static ActivityMyExerciseMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * binding wraps the layout's own FrameLayout root, never the parent.
   */
  @NonNull
  public static ActivityMyExerciseMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build layout params for the root
    // from the parent's type.
    View root = inflater.inflate(R.layout.activity_my_exercise_mid, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the tree stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in the order below. Any views after it are not checked, so
   * only one id is ever reported per call.
   */
  @NonNull
  public static ActivityMyExerciseMidBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The only way out of this block is a break to the throw, or the return at its end once all
    // twenty-eight lookups succeed.
    missingId: {
      id = R.id.cl_camera_init;
      ConstraintLayout clCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (clCameraInit == null) {
        break missingId;
      }

      id = R.id.cl_camera_preview;
      QMUIConstraintLayout clCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (clCameraPreview == null) {
        break missingId;
      }

      id = R.id.cl_exercise;
      ConstraintLayout clExercise = ViewBindings.findChildViewById(rootView, id);
      if (clExercise == null) {
        break missingId;
      }

      id = R.id.cl_mid;
      ConstraintLayout clMid = ViewBindings.findChildViewById(rootView, id);
      if (clMid == null) {
        break missingId;
      }

      // For example, if every view up to cl_mid exists but cl_player_view does not, id holds
      // R.id.cl_player_view when this break runs, and the message names that entry.
      id = R.id.cl_player_view;
      QMUIConstraintLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerView == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      View coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.fl_count_down;
      FrameLayout flCountDown = ViewBindings.findChildViewById(rootView, id);
      if (flCountDown == null) {
        break missingId;
      }

      id = R.id.fl_image_tip;
      FrameLayout flImageTip = ViewBindings.findChildViewById(rootView, id);
      if (flImageTip == null) {
        break missingId;
      }

      // Each bind searches only below its own rootView, so the same iv_back id name in another
      // layout does not clash with this one.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_mid;
      ImageView ivBackMid = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMid == null) {
        break missingId;
      }

      id = R.id.iv_camera_init_back;
      ImageView ivCameraInitBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraInitBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_init_camera;
      ImageView ivCameraInitCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraInitCamera == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img_tip;
      QMUIRadiusImageView ivImgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTip == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_line;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.space_status_bar1;
      Space spaceStatusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar1 == null) {
        break missingId;
      }

      id = R.id.space_status_bar_mid;
      Space spaceStatusBarMid = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBarMid == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // The generic lookup does not check the class. If the view under surface_view is not a
      // GLSurfaceView, the assignment here throws a ClassCastException instead of the missing-view
      // error.
      GLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_camera_init;
      TextView tvCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInit == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_star;
      View viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityMyExerciseMidBinding((FrameLayout) rootView, clCameraInit,
          clCameraPreview, clExercise, clMid, clPlayerView, coverBg, flCountDown, flImageTip, ivBack,
          ivBackMid, ivCameraInitBack, ivCameraInitCamera, ivCover, ivImgTip, playerView, rvLine,
          shapeView, slider, spaceStatusBar, spaceStatusBar1, spaceStatusBarMid, surfaceView,
          tvCameraInit, tvCountDown, tvSkip, tvTime, tvTitle, viewStar);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
