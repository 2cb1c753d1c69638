/*
 * Binds the views of the activity_download_res_new layout to typed final fields, in place of
 * per-view lookups in the calling screen. Inflation always ends in bind, which looks up eight
 * child views by ID one after another. It stops at the first missing view and reports that view by
 * name; otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valneria.itiaowu.widget.ImageProgressView;

public final class ActivityDownloadResNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView picImage;

  /**
   * Custom progress view; the layout's progress_view must be this class, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageProgressView progressView;

  /**
   * Filled from the view with ID space, so this field name does not follow that ID.
   */
  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final ProgressBar subProgressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTipText;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View progressBgView;

  /**
   * Stores the views by position without checks, and two ImageViews and two TextViews share a
   * type, so a swapped argument compiles silently.
   */
  public ActivityDownloadResNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView picImage,
      @NonNull ImageProgressView progressView, @NonNull Space statusBarSpace,
      @NonNull ProgressBar subProgressBar, @NonNull TextView progressText,
      @NonNull TextView progressTipText, @NonNull View progressBgView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.picImage = picImage;
    this.progressView = progressView;
    this.statusBarSpace = statusBarSpace;
    this.subProgressBar = subProgressBar;
    this.progressText = progressText;
    this.progressTipText = progressTipText;
    this.progressBgView = progressBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadResNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadResNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_download_res_new, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadResNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it at the missing view's ID for the
    // message below. Views after that one are never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ImageProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.space;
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

      id = R.id.view_progress_bg;
      View progressBgView = ViewBindings.findChildViewById(rootView, id);
      if (progressBgView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDownloadResNewBinding((ConstraintLayout) rootView, backImage, picImage,
          progressView, statusBarSpace, subProgressBar, progressText, progressTipText,
          progressBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
