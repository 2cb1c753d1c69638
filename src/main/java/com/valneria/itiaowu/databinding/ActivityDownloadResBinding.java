/*
 * Binds the views of the activity_download_res layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up eight child views by ID in a fixed order and hands them to the constructor, with
 * the root cast to ConstraintLayout. A lookup that finds nothing stops binding with an exception
 * naming that ID, so a binding returned by bind never holds a null view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.indicator.CoolIndicator;

public final class ActivityDownloadResBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Held as the custom CoolIndicator type, so the layout's view with ID indicator must be of that
   * class; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CoolIndicator indicator;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView planeImage;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final ProgressBar subProgressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTipText;

  /**
   * Arguments are matched by position only, and the two ImageViews and the two TextViews share a
   * type, so swapping them compiles but binds the wrong views. The constructor checks nothing,
   * while bind confirms each view exists before calling it.
   */
  public ActivityDownloadResBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressContainer, @NonNull CoolIndicator indicator,
      @NonNull ImageView backImage, @NonNull ImageView planeImage, @NonNull Space statusBarSpace,
      @NonNull ProgressBar subProgressBar, @NonNull TextView progressText,
      @NonNull TextView progressTipText) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.indicator = indicator;
    this.backImage = backImage;
    this.planeImage = planeImage;
    this.statusBarSpace = statusBarSpace;
    this.subProgressBar = subProgressBar;
    this.progressText = progressText;
    this.progressTipText = progressTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadResBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left unattached, so the caller must place
    // getRoot() itself, for instance through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets a non-null parent supply layout params while still
    // returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_download_res, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadResBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and a failed lookup breaks out of this labeled block,
    // skipping the return. id therefore still names the first view that was not found when control
    // reaches the error path below.
    missingId: {
      id = R.id.fl_progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CoolIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_plane;
      ImageView planeImage = ViewBindings.findChildViewById(rootView, id);
      if (planeImage == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.sub_progress_bar;
      ProgressBar subProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_progress_tip;
      TextView progressTipText = ViewBindings.findChildViewById(rootView, id);
      if (progressTipText == null) {
        break missingId;
      }

      return new ActivityDownloadResBinding((ConstraintLayout) rootView, progressContainer,
          indicator, backImage, planeImage, statusBarSpace, subProgressBar, progressText,
          progressTipText);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/tv_progress, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
