/*
 * Holds direct references to the views of the item_dance_part layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout and
 * passes its root to bind. bind finds each required child by ID, stops at the first one that is
 * absent and throws with that ID's resource name; otherwise it wraps all of them in one instance.
 * getRoot returns the FrameLayout root, which is the view a parent or list displays.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemDancePartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvGoExercise;

  @NonNull
  public final TextView star1;

  @NonNull
  public final TextView star2;

  @NonNull
  public final TextView star3;

  @NonNull
  public final TextView partName;

  @NonNull
  public final QMUIFrameLayout viewVideoMask;

  /**
   * Parameters come in a different order from the field declarations. tvDancePartName comes before
   * tvGoExercise and is stored in partName, and tvStar1 to tvStar3 go to star1 to star3, so a
   * caller passing arguments by position must follow this signature.
   */
  public ItemDancePartBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvDancePartName, @NonNull TextView tvGoExercise, @NonNull TextView tvStar1,
      @NonNull TextView tvStar2, @NonNull TextView tvStar3,
      @NonNull QMUIFrameLayout viewVideoMask) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.partName = tvDancePartName;
    this.tvGoExercise = tvGoExercise;
    this.star1 = tvStar1;
    this.star2 = tvStar2;
    this.star3 = tvStar3;
    this.viewVideoMask = viewVideoMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDancePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDancePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item's own root rather than the
    // parent, while a given parent still supplies that root's layout parameters. Adding the view
    // by hand afterward keeps the return value the item root either way, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dance_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDancePartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is set before
    // each lookup, so after a break it holds the first missing view's ID. For example, with only
    // tv_go_exercise absent, the four earlier views pass and the message names tv_go_exercise.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_dance_part_name;
      TextView tvDancePartName = ViewBindings.findChildViewById(rootView, id);
      if (tvDancePartName == null) {
        break missingId;
      }

      id = R.id.tv_go_exercise;
      TextView tvGoExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExercise == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star3;
      TextView tvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.view_video_mask;
      QMUIFrameLayout viewVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException even when every child is present.
      return new ItemDancePartBinding((FrameLayout) rootView, clContent, ivVideoCover, ivVideoPlay,
          tvDancePartName, tvGoExercise, tvStar1, tvStar2, tvStar3, viewVideoMask);
    }
    // getResourceName turns the numeric ID into its package-qualified name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
