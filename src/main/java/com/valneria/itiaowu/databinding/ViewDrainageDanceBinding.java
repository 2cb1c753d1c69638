/*
 * Wraps a view inflated from R.layout.view_drainage_dance in an object whose final fields hold
 * typed references to the root ConstraintLayout and twenty descendant views, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind. bind looks up each required id
 * in a fixed order, stops at the first one absent and throws a NullPointerException naming it.
 * Only when all twenty are found does it call the constructor. The constructor only stores what it
 * receives, so an instance built through bind never holds a null field, while direct construction
 * carries no such check.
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
import com.valneria.itiaowu.widget.dance.DanceScoreView;
import com.valneria.itiaowu.widget.dance.DrainageDanceNodeView;

public final class ViewDrainageDanceBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DanceScoreView actionView;

  @NonNull
  public final DrainageDanceNodeView danceNodeView;

  @NonNull
  public final ConstraintLayout flBean;

  /**
   * A ConstraintLayout Group, which by that library's rules applies its visibility to the views
   * whose ids it references in the layout.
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

  @NonNull
  public final View scoreBg;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final GradientTextView tvBeanCount;

  /**
   * Assigns the arguments unchanged with no null checks; bind is the path that guarantees each
   * argument was found in the layout.
   */
  public ViewDrainageDanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanceScoreView actionView, @NonNull DrainageDanceNodeView danceNodeView,
      @NonNull ConstraintLayout flBean, @NonNull Group groupNode, @NonNull ImageView ivBean,
      @NonNull ImageView ivBeanBag, @NonNull ImageView ivBeanBg, @NonNull ImageView ivJudgementBg,
      @NonNull ImageView ivNodeView, @NonNull ImageView ivScoreMark1,
      @NonNull ImageView ivScoreMark2, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull DanceMusicLineView lineView1, @NonNull DanceMusicLineView lineView2,
      @NonNull LinearLayout llMusicLine, @NonNull DanceScoreView rhythmView,
      @NonNull View scoreBg, @NonNull Space spaceStatusBar, @NonNull GradientTextView tvBeanCount) {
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
  public static ViewDrainageDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the returned root parentless, and LayoutInflater then
    // ignores the root's layout_ attributes because there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrainageDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, when given, only supplies
    // LayoutParams for the root, and the root is added by hand below, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_drainage_dance, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrainageDanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if action_view and dance_node_view resolve but fl_bean does not, the break
    // carries R.id.fl_bean to the error path and the remaining seventeen lookups never run.
    missingId: {
      id = R.id.action_view;
      // ViewBindings.findChildViewById searches only rootView's children and their descendants,
      // never rootView itself. A view of another class under this id fails at the assignment with
      // a ClassCastException.
      DanceScoreView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.dance_node_view;
      DrainageDanceNodeView danceNodeView = ViewBindings.findChildViewById(rootView, id);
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
      // Typed as a plain View, so a view of any class under this id is accepted.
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

      // Reached only when all twenty lookups succeed; the cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewDrainageDanceBinding((ConstraintLayout) rootView, actionView, danceNodeView,
          flBean, groupNode, ivBean, ivBeanBag, ivBeanBg, ivJudgementBg, ivNodeView, ivScoreMark1,
          ivScoreMark2, line1, line2, lineView1, lineView2, llMusicLine, rhythmView, scoreBg,
          spaceStatusBar, tvBeanCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
