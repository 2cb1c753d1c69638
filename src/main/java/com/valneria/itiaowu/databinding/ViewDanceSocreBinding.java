/*
 * Binds R.layout.view_dance_socre, a FrameLayout root holding nine children that include three
 * circle background images, the progress images, a score text view and a DanceCircleView. inflate
 * creates the tree and passes it to bind, which looks up each child in a fixed order. bind returns
 * the holder only when all nine are found. Otherwise it throws a NullPointerException naming the
 * first id that is not found, and the cast of the root to FrameLayout must also succeed.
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

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.dance.DanceCircleView;

public final class ViewDanceSocreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * clProgressCursor is a ConstraintLayout nested under the FrameLayout root and is a separate
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout clProgressCursor;

  /**
   * The three circle background images differ only by the suffix of their ids, iv_circle_bg1 to
   * iv_circle_bg3.
   */
  @NonNull
  public final ImageView ivCircleBg1;

  @NonNull
  public final ImageView ivCircleBg2;

  @NonNull
  public final ImageView ivCircleBg3;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivProgressScoreBg;

  @NonNull
  public final ImageView ivTypeText;

  /**
   * tvScore is the only TextView in this layout. ivTypeText, despite its name, is bound as an
   * ImageView.
   */
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final DanceCircleView viewDanceCircle;

  public ViewDanceSocreBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProgressCursor, @NonNull ImageView ivCircleBg1,
      @NonNull ImageView ivCircleBg2, @NonNull ImageView ivCircleBg3,
      @NonNull ImageView ivProgressBg, @NonNull ImageView ivProgressScoreBg,
      @NonNull ImageView ivTypeText, @NonNull TextView tvScore,
      @NonNull DanceCircleView viewDanceCircle) {
    // The fields are final and are set once here, so the binding never switches to other views.
    // Only bind supplies views that are known to come from one root.
    this.rootView = rootView;
    this.clProgressCursor = clProgressCursor;
    this.ivCircleBg1 = ivCircleBg1;
    this.ivCircleBg2 = ivCircleBg2;
    this.ivCircleBg3 = ivCircleBg3;
    this.ivProgressBg = ivProgressBg;
    this.ivProgressScoreBg = ivProgressScoreBg;
    this.ivTypeText = ivTypeText;
    this.tvScore = tvScore;
    this.viewDanceCircle = viewDanceCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanceSocreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanceSocreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dance_socre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanceSocreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups stop at the first one that is not found. Example: if cl_progress_cursor and
    // iv_circle_bg1 are found but iv_circle_bg2 is not, id is R.id.iv_circle_bg2 and the other six
    // lookups are skipped.
    missingId: {
      id = R.id.cl_progress_cursor;
      ConstraintLayout clProgressCursor = ViewBindings.findChildViewById(rootView, id);
      if (clProgressCursor == null) {
        break missingId;
      }

      id = R.id.iv_circle_bg1;
      ImageView ivCircleBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBg1 == null) {
        break missingId;
      }

      id = R.id.iv_circle_bg2;
      ImageView ivCircleBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBg2 == null) {
        break missingId;
      }

      id = R.id.iv_circle_bg3;
      ImageView ivCircleBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBg3 == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_progress_score_bg;
      ImageView ivProgressScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_type_text;
      ImageView ivTypeText = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_dance_circle;
      DanceCircleView viewDanceCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewDanceCircle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. It throws ClassCastException if the root is
      // not a FrameLayout.
      return new ViewDanceSocreBinding((FrameLayout) rootView, clProgressCursor, ivCircleBg1,
          ivCircleBg2, ivCircleBg3, ivProgressBg, ivProgressScoreBg, ivTypeText, tvScore,
          viewDanceCircle);
    }
    // The numeric id is turned into its resource name so the message shows which of the nine views
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
