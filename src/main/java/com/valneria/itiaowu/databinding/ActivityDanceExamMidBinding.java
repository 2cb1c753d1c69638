/*
 * Binds the views of the activity_dance_exam_mid layout to typed final fields. Both inflate
 * overloads build the view tree and hand it to bind, which can also be called on a root that is
 * already inflated. bind looks up nineteen named children, throws with the first absent ID, and
 * otherwise builds the binding. The root is bound twice, as rootView for getRoot and as clMid, so
 * those two fields refer to one ConstraintLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.NumberProgressTextView;

public final class ActivityDanceExamMidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills both from the view it receives; changes
   * made through either field reach one layout.
   */
  @NonNull
  public final ConstraintLayout clMid;

  @NonNull
  public final QMUIConstraintLayout clPlayerView;

  @NonNull
  public final View coverBg;

  /**
   * Each of the eight numbered image views is its own required ID, looked up separately, so bind
   * fails if any single one is absent.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv22;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv33;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv44;

  @NonNull
  public final ImageView ivBackMid;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeView shapeLine;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final Space spaceStatusBarMid;

  @NonNull
  public final NumberProgressTextView tvProgress;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final View viewStar;

  /**
   * Assigns the views without checks; the nineteen child lookups and the root cast happen only in
   * bind, so a direct call must pass consistent views, with clMid normally the same object as
   * rootView.
   */
  public ActivityDanceExamMidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMid, @NonNull QMUIConstraintLayout clPlayerView,
      @NonNull View coverBg, @NonNull ImageView iv1, @NonNull ImageView iv11, @NonNull ImageView iv2,
      @NonNull ImageView iv22, @NonNull ImageView iv3, @NonNull ImageView iv33,
      @NonNull ImageView iv4, @NonNull ImageView iv44, @NonNull ImageView ivBackMid,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull ShapeView shapeLine, @NonNull ShapeView shapeView,
      @NonNull Space spaceStatusBarMid, @NonNull NumberProgressTextView tvProgress,
      @NonNull ShapeTextView tvTitle, @NonNull View viewStar) {
    this.rootView = rootView;
    this.clMid = clMid;
    this.clPlayerView = clPlayerView;
    this.coverBg = coverBg;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv2 = iv2;
    this.iv22 = iv22;
    this.iv3 = iv3;
    this.iv33 = iv33;
    this.iv4 = iv4;
    this.iv44 = iv44;
    this.ivBackMid = ivBackMid;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.shapeLine = shapeLine;
    this.shapeView = shapeView;
    this.spaceStatusBarMid = spaceStatusBarMid;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewStar = viewStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceExamMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceExamMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_dance_exam_mid, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceExamMidBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root view itself is the cl_mid layout.
      ConstraintLayout clMid = (ConstraintLayout) rootView;

      // findChildViewById looks only beneath the root, which is why clMid is taken from the root
      // itself instead of a lookup; the cast above already throws ClassCastException for a root
      // that is not a ConstraintLayout, before any ID is checked.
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv22;
      ImageView iv22 = ViewBindings.findChildViewById(rootView, id);
      if (iv22 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv33;
      ImageView iv33 = ViewBindings.findChildViewById(rootView, id);
      if (iv33 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv44;
      ImageView iv44 = ViewBindings.findChildViewById(rootView, id);
      if (iv44 == null) {
        break missingId;
      }

      id = R.id.iv_back_mid;
      ImageView ivBackMid = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMid == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shape_line;
      ShapeView shapeLine = ViewBindings.findChildViewById(rootView, id);
      if (shapeLine == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.space_status_bar_mid;
      Space spaceStatusBarMid = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBarMid == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      NumberProgressTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // clMid and the cast rootView are passed as separate arguments but are the same view, so the
      // binding's rootView and clMid fields end up equal.
      return new ActivityDanceExamMidBinding((ConstraintLayout) rootView, clMid, clPlayerView,
          coverBg, iv1, iv11, iv2, iv22, iv3, iv33, iv4, iv44, ivBackMid, playerView, progressBar,
          shapeLine, shapeView, spaceStatusBarMid, tvProgress, tvTitle, viewStar);
    }
    // id holds whichever lookup broke out of the block; if both iv2 and view_star were absent, iv2
    // is checked first, so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
