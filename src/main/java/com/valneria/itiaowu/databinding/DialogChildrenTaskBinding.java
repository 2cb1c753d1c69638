/*
 * Holds typed references to the views of the dialog_children_task layout: a FrameLayout root, a
 * ConstraintLayout content area, three numbered sets of frame, game cover, task-name text, arrow
 * and Group views, and sticker, stage, other-cover, award-count, temp, close and start views. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order. It
 * either builds the binding or throws naming the first id it could not find. Every field is final
 * and set once by the constructor, so a binding always points at the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

/**
 * Instances come from the constructor or from bind, and inflate goes through bind. The fields are
 * public and final, so callers read views directly without repeating the lookups.
 */
public final class DialogChildrenTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final QMUIFrameLayout stickerFrame;

  @NonNull
  public final QMUIFrameLayout video1Frame;

  @NonNull
  public final QMUIFrameLayout video2Frame;

  @NonNull
  public final QMUIFrameLayout video3Frame;

  @NonNull
  public final Group taskGroup1;

  @NonNull
  public final Group taskGroup2;

  @NonNull
  public final Group taskGroup3;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView gameCover1;

  @NonNull
  public final ImageView gameCover2;

  @NonNull
  public final ImageView gameCover3;

  @NonNull
  public final ImageView otherCover;

  @NonNull
  public final QMUIRadiusImageView stageCover;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final ImageView stickerCover;

  @NonNull
  public final TextView awardCountText;

  @NonNull
  public final TextView taskName1Text;

  @NonNull
  public final TextView taskName2Text;

  @NonNull
  public final TextView taskName3Text;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final View arrow1View;

  @NonNull
  public final View arrow2View;

  @NonNull
  public final View arrow3View;

  public DialogChildrenTaskBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull QMUIFrameLayout stickerFrame,
      @NonNull QMUIFrameLayout video1Frame, @NonNull QMUIFrameLayout video2Frame,
      @NonNull QMUIFrameLayout video3Frame, @NonNull Group taskGroup1, @NonNull Group taskGroup2,
      @NonNull Group taskGroup3, @NonNull ImageView closeButton, @NonNull ImageView gameCover1,
      @NonNull ImageView gameCover2, @NonNull ImageView gameCover3, @NonNull ImageView otherCover,
      @NonNull QMUIRadiusImageView stageCover, @NonNull ImageView startButton,
      @NonNull ImageView stickerCover, @NonNull TextView awardCountText,
      @NonNull TextView taskName1Text, @NonNull TextView taskName2Text,
      @NonNull TextView taskName3Text, @NonNull TextView tempText, @NonNull View arrow1View,
      @NonNull View arrow2View, @NonNull View arrow3View) {
    // Each view is stored as given, with no checks. bind supplies only non-null views because it
    // checks every lookup before calling this constructor.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stickerFrame = stickerFrame;
    this.video1Frame = video1Frame;
    this.video2Frame = video2Frame;
    this.video3Frame = video3Frame;
    this.taskGroup1 = taskGroup1;
    this.taskGroup2 = taskGroup2;
    this.taskGroup3 = taskGroup3;
    this.closeButton = closeButton;
    this.gameCover1 = gameCover1;
    this.gameCover2 = gameCover2;
    this.gameCover3 = gameCover3;
    this.otherCover = otherCover;
    this.stageCover = stageCover;
    this.startButton = startButton;
    this.stickerCover = stickerCover;
    this.awardCountText = awardCountText;
    this.taskName1Text = taskName1Text;
    this.taskName2Text = taskName2Text;
    this.taskName3Text = taskName3Text;
    this.tempText = tempText;
    this.arrow1View = arrow1View;
    this.arrow2View = arrow2View;
    this.arrow3View = arrow3View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which is the view to hand to whatever hosts this layout. The
    // narrower return type saves callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogChildrenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout_ attributes then get no
    // LayoutParams from a parent, and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildrenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the new root rather than the
    // parent. The parent still supplies LayoutParams for the root's layout attributes.
    View root = inflater.inflate(R.layout.dialog_children_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildrenTaskBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the return inside it and falls through to the error
    // path below. Finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class with this id
      // throws ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      QMUIFrameLayout stickerFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickerFrame == null) {
        break missingId;
      }

      id = R.id.fl_video1;
      QMUIFrameLayout video1Frame = ViewBindings.findChildViewById(rootView, id);
      if (video1Frame == null) {
        break missingId;
      }

      id = R.id.fl_video2;
      QMUIFrameLayout video2Frame = ViewBindings.findChildViewById(rootView, id);
      if (video2Frame == null) {
        break missingId;
      }

      id = R.id.fl_video3;
      QMUIFrameLayout video3Frame = ViewBindings.findChildViewById(rootView, id);
      if (video3Frame == null) {
        break missingId;
      }

      id = R.id.group1;
      // Groups are looked up like any other view, so a layout without group1 fails here even
      // though a Group draws nothing.
      Group taskGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group taskGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group taskGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_game_cover1;
      ImageView gameCover1 = ViewBindings.findChildViewById(rootView, id);
      if (gameCover1 == null) {
        break missingId;
      }

      id = R.id.iv_game_cover2;
      ImageView gameCover2 = ViewBindings.findChildViewById(rootView, id);
      if (gameCover2 == null) {
        break missingId;
      }

      id = R.id.iv_game_cover3;
      ImageView gameCover3 = ViewBindings.findChildViewById(rootView, id);
      if (gameCover3 == null) {
        break missingId;
      }

      id = R.id.iv_other_cover;
      ImageView otherCover = ViewBindings.findChildViewById(rootView, id);
      if (otherCover == null) {
        break missingId;
      }

      id = R.id.iv_stage_cover;
      QMUIRadiusImageView stageCover = ViewBindings.findChildViewById(rootView, id);
      if (stageCover == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.iv_sticker_cover;
      ImageView stickerCover = ViewBindings.findChildViewById(rootView, id);
      if (stickerCover == null) {
        break missingId;
      }

      id = R.id.tv_award_count;
      TextView awardCountText = ViewBindings.findChildViewById(rootView, id);
      if (awardCountText == null) {
        break missingId;
      }

      id = R.id.tv_task_name1;
      TextView taskName1Text = ViewBindings.findChildViewById(rootView, id);
      if (taskName1Text == null) {
        break missingId;
      }

      id = R.id.tv_task_name2;
      TextView taskName2Text = ViewBindings.findChildViewById(rootView, id);
      if (taskName2Text == null) {
        break missingId;
      }

      id = R.id.tv_task_name3;
      TextView taskName3Text = ViewBindings.findChildViewById(rootView, id);
      if (taskName3Text == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.view_arrow1;
      View arrow1View = ViewBindings.findChildViewById(rootView, id);
      if (arrow1View == null) {
        break missingId;
      }

      id = R.id.view_arrow2;
      View arrow2View = ViewBindings.findChildViewById(rootView, id);
      if (arrow2View == null) {
        break missingId;
      }

      id = R.id.view_arrow3;
      View arrow3View = ViewBindings.findChildViewById(rootView, id);
      if (arrow3View == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null, so every constructor argument is a
      // real view. The root cast requires the layout's top element to be a FrameLayout.
      return new DialogChildrenTaskBinding((FrameLayout) rootView, contentLayout, stickerFrame,
          video1Frame, video2Frame, video3Frame, taskGroup1, taskGroup2, taskGroup3, closeButton,
          gameCover1, gameCover2, gameCover3, otherCover, stageCover, startButton, stickerCover,
          awardCountText, taskName1Text, taskName2Text, taskName3Text, tempText, arrow1View,
          arrow2View, arrow3View);
    }
    // Example: if fl_video2 is absent, the first four lookups succeed and the fifth breaks with id
    // equal to R.id.fl_video2. getResourceName then turns that id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
