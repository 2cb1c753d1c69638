/*
 * Binds the activity_new_detection layout, whose views include a CameraX PreviewView, a
 * ProgressBar, a QMUILinearLayout and a BorderProgressTextView from the app's widget package.
 * inflate creates the tree and passes its root to bind. bind looks up the six required children by
 * ID in order and throws on the first absent one; otherwise it stores them with the root in final
 * fields. getRoot returns that root ConstraintLayout.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.BorderProgressTextView;

public final class ActivityNewDetectionBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ProgressBar initProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout llRenderProgress;

  @NonNull
  public final BorderProgressTextView progressView;

  @NonNull
  public final Space space;

  /**
   * Assigns each argument to its field unchanged; bind is the usual caller and has already checked
   * that each one is non-null.
   */
  public ActivityNewDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ProgressBar initProgressBar,
      @NonNull ImageView ivBack, @NonNull QMUILinearLayout llRenderProgress,
      @NonNull BorderProgressTextView progressView, @NonNull Space space) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.initProgressBar = initProgressBar;
    this.ivBack = ivBack;
    this.llRenderProgress = llRenderProgress;
    this.progressView = progressView;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; the addView below is the sole way the tree
    // gets attached.
    View root = inflater.inflate(R.layout.activity_new_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required ID is absent, the exception from bind propagates out of inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Reaching the statement after this block means a break happened, with id naming the view
    // whose lookup returned null.
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.init_progress_bar;
      ProgressBar initProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (initProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_render_progress;
      QMUILinearLayout llRenderProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRenderProgress == null) {
        break missingId;
      }

      id = R.id.progress_view;
      BorderProgressTextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The lookup goes by ID alone, so if a view of another type carries this ID, the assignment
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ActivityNewDetectionBinding((ConstraintLayout) rootView, cameraPreview,
          initProgressBar, ivBack, llRenderProgress, progressView, space);
    }
    // Turns the numeric ID into its resource name so the message identifies the absent view, for
    // example one ending in id/progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
