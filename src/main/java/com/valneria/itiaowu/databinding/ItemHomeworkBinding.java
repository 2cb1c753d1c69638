/*
 * Gives typed access to the views of the item_homework layout so callers need not look them up one
 * by one. Both inflate overloads create the layout and pass its root to bind. bind can also be
 * called on a view that is already inflated. It finds eleven required views under the root and
 * stores them, with the root, in final fields of one instance. If any of the eleven is absent, no
 * instance is built and a NullPointerException names the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ItemHomeworkBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout audioLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  /**
   * Filled from R.id.fl_cover, which bind looks up as a QMUIConstraintLayout.
   */
  @NonNull
  public final QMUIConstraintLayout coverLayout;

  /**
   * A FrameLayout found under the root by R.id.fl_root. It is not the root itself; rootView holds
   * the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView homeworkTypeImage;

  @NonNull
  public final TextView audioDurationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeTextView newCommentText;

  @NonNull
  public final ShapeTextView stateText;

  /**
   * Stores each view exactly as passed, with no null or type checks. bind is the path that
   * confirms every view was found, so a direct caller must supply matching views itself.
   */
  public ItemHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clAudio, @NonNull QMUIConstraintLayout clContent,
      @NonNull QMUIConstraintLayout flCover, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCover, @NonNull ImageView ivHomeworkType,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvDate, @NonNull TextView tvDes,
      @NonNull ShapeTextView tvNewComment, @NonNull ShapeTextView tvState) {
    this.rootView = rootView;
    this.audioLayout = clAudio;
    this.contentLayout = clContent;
    this.coverLayout = flCover;
    this.rootLayout = flRoot;
    this.coverImage = ivCover;
    this.homeworkTypeImage = ivHomeworkType;
    this.audioDurationText = tvAudioDuration;
    this.dateText = tvDate;
    this.descriptionText = tvDes;
    this.newCommentText = tvNewComment;
    this.stateText = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent only supplies
    // layout params here, and the add happens in the next step.
    View root = inflater.inflate(R.layout.item_homework, parent, false);
    // A true attachToParent needs a non-null parent, because with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing. The
    // lookups run in a fixed order, so only the first absent view is reported. For example, with
    // cl_audio present and cl_content absent, id ends as R.id.cl_content.
    missingId: {
      id = R.id.cl_audio;
      QMUIConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      QMUIConstraintLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_homework_type;
      ImageView ivHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkType == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_new_comment;
      ShapeTextView tvNewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewComment == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemHomeworkBinding((ConstraintLayout) rootView, clAudio, clContent, flCover,
          flRoot, ivCover, ivHomeworkType, tvAudioDuration, tvDate, tvDes, tvNewComment, tvState);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
