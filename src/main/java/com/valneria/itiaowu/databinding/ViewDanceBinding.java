/*
 * Binds the dance screen layout R.layout.view_dance to twenty typed child references plus its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up every child
 * in a fixed order and builds the holder only when all twenty are found. The first id that is not
 * found stops the search and becomes the name in a NullPointerException. actionView and rhythmView
 * share the DanceScoreView type, and lineView1 and lineView2 share DanceMusicLineView, so each
 * pair is told apart only by its id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;
import com.valneria.itiaowu.widget.dance.DanceMusicLineView;
import com.valneria.itiaowu.widget.dance.DanceNodeView;
import com.valneria.itiaowu.widget.dance.DanceScoreView;

public final class ViewDanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DanceScoreView actionView;

  @NonNull
  public final DanceNodeView danceNodeView;

  /**
   * flBean is a ConstraintLayout nested inside the root and is a separate view from rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout flBean;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views it
   * references, so hiding groupNode hides those views as well as itself.
   */
  @NonNull
  public final Group groupNode;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivBeanBag;

  @NonNull
  public final ImageView ivBeanBg;

  @NonNull
  public final ImageView ivJudgementBg;

  @NonNull
  public final ImageView ivNodeView;

  @NonNull
  public final ImageView ivScoreMark1;

  @NonNull
  public final ImageView ivScoreMark2;

  /**
   * line1 and line2 are ImageViews with their own ids, distinct from the DanceMusicLineView fields
   * lineView1 and lineView2 below.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final DanceMusicLineView lineView1;

  @NonNull
  public final DanceMusicLineView lineView2;

  @NonNull
  public final LinearLayout llMusicLine;

  @NonNull
  public final DanceScoreView rhythmView;

  /**
   * scoreBg is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View scoreBg;

  /**
   * spaceStatusBar is an android.widget.Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final GradientTextView tvBeanCount;

  public ViewDanceBinding(@NonNull ConstraintLayout rootView, @NonNull DanceScoreView actionView,
      @NonNull DanceNodeView danceNodeView, @NonNull ConstraintLayout flBean,
      @NonNull Group groupNode, @NonNull ImageView ivBean, @NonNull ImageView ivBeanBag,
      @NonNull ImageView ivBeanBg, @NonNull ImageView ivJudgementBg,
      @NonNull ImageView ivNodeView, @NonNull ImageView ivScoreMark1,
      @NonNull ImageView ivScoreMark2, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull DanceMusicLineView lineView1, @NonNull DanceMusicLineView lineView2,
      @NonNull LinearLayout llMusicLine, @NonNull DanceScoreView rhythmView, @NonNull View scoreBg,
      @NonNull Space spaceStatusBar, @NonNull GradientTextView tvBeanCount) {
    // Each field is assigned once and is final, so a binding always refers to the views it was
    // built with. The constructor does not check that the views share a root; bind is the path
    // that guarantees it.
    this.rootView = rootView;
    this.actionView = actionView;
    this.danceNodeView = danceNodeView;
    this.flBean = flBean;
    this.groupNode = groupNode;
    this.ivBean = ivBean;
    this.ivBeanBag = ivBeanBag;
    this.ivBeanBg = ivBeanBg;
    this.ivJudgementBg = ivJudgementBg;
    this.ivNodeView = ivNodeView;
    this.ivScoreMark1 = ivScoreMark1;
    this.ivScoreMark2 = ivScoreMark2;
    this.line1 = line1;
    this.line2 = line2;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.llMusicLine = llMusicLine;
    this.rhythmView = rhythmView;
    this.scoreBg = scoreBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBeanCount = tvBeanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added at most once, by the explicit addView. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in declaration order and stop at the first one that is not found. Example:
    // if the first twelve ids, up to line1, are all found but line2 is not, id is R.id.line2 when
    // the block is left, and the remaining seven lookups, from lineView1 to tv_bean_count, never
    // run.
    missingId: {
      id = R.id.action_view;
      DanceScoreView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.dance_node_view;
      DanceNodeView danceNodeView = ViewBindings.findChildViewById(rootView, id);
      if (danceNodeView == null) {
        break missingId;
      }

      id = R.id.fl_bean;
      ConstraintLayout flBean = ViewBindings.findChildViewById(rootView, id);
      if (flBean == null) {
        break missingId;
      }

      id = R.id.group_node;
      Group groupNode = ViewBindings.findChildViewById(rootView, id);
      if (groupNode == null) {
        break missingId;
      }

      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_bean_bag;
      ImageView ivBeanBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBeanBag == null) {
        break missingId;
      }

      id = R.id.iv_bean_bg;
      ImageView ivBeanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBeanBg == null) {
        break missingId;
      }

      id = R.id.iv_judgement_bg;
      ImageView ivJudgementBg = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgementBg == null) {
        break missingId;
      }

      id = R.id.iv_node_view;
      ImageView ivNodeView = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeView == null) {
        break missingId;
      }

      id = R.id.iv_score_mark1;
      ImageView ivScoreMark1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreMark1 == null) {
        break missingId;
      }

      id = R.id.iv_score_mark2;
      ImageView ivScoreMark2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreMark2 == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Ids such as lineView1 mix camel case with the snake_case ids used elsewhere. They are used
      // exactly as they are declared in R.
      id = R.id.lineView1;
      DanceMusicLineView lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      DanceMusicLineView lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.ll_music_line;
      LinearLayout llMusicLine = ViewBindings.findChildViewById(rootView, id);
      if (llMusicLine == null) {
        break missingId;
      }

      id = R.id.rhythm_view;
      DanceScoreView rhythmView = ViewBindings.findChildViewById(rootView, id);
      if (rhythmView == null) {
        break missingId;
      }

      id = R.id.score_bg;
      View scoreBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreBg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      GradientTextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      // Runs only after all twenty lookups have succeeded. It throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewDanceBinding((ConstraintLayout) rootView, actionView, danceNodeView, flBean,
          groupNode, ivBean, ivBeanBag, ivBeanBg, ivJudgementBg, ivNodeView, ivScoreMark1,
          ivScoreMark2, line1, line2, lineView1, lineView2, llMusicLine, rhythmView, scoreBg,
          spaceStatusBar, tvBeanCount);
    }
    // getResourceName gives the full resource name for the id held when the block was left, so the
    // exception message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
