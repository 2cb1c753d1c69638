/*
 * Exposes the five required views of the activity_special_course_exercise layout, among them a
 * media3 PlayerView and a Material Slider, as final typed fields. Calls flow from inflate to bind,
 * which resolves each ID in sequence and constructs the binding once all are found. The first ID
 * with no matching descendant ends the lookups with a NullPointerException that carries its
 * resource name.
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

import com.google.android.material.slider.Slider;
import com.valneria.itiaowu.R;

public final class ActivitySpecialCourseExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Space statusBarSpace;

  /**
   * Filled from the view with ID video_player_view; the constructor parameter is videoPlayerView
   * but the field is playerView.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Each argument goes straight into the same-position field; bind is the only caller shown, and
   * it passes views already checked for null.
   */
  public ActivitySpecialCourseExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull Slider slider,
      @NonNull Space spaceStatusBar, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.backIcon = ivBack;
    this.progressBar = progressBar;
    this.slider = slider;
    this.statusBarSpace = spaceStatusBar;
    this.playerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to take layout params from, and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here, but not attaching yet, gives the root layout params from parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_special_course_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseExerciseBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside this block so the throw below can name whichever lookup broke out.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.video_player_view;
      // Declared as PlayerView, so the layout must place a PlayerView (or subclass) at this ID for
      // the assignment to hold.
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout, or the cast throws even though every child was
      // found.
      return new ActivitySpecialCourseExerciseBinding((ConstraintLayout) rootView, ivBack,
          progressBar, slider, spaceStatusBar, videoPlayerView);
    }
    // For example, if slider is missing, id holds R.id.slider, and getResourceName turns it into
    // the string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
