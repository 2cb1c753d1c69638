/*
 * Wraps an inflated human-detection screen in a holder with one final field per required view, so
 * callers reach the camera preview, progress indicators, close button and person overlay without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind resolves each child by id in a fixed order. It either builds the holder
 * or throws, naming the first id it could not find. getRoot returns the same top-level view that
 * bind received.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.PersonBoxView;

public final class ActivityHumanDetectionBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as FrameLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final QMUIFrameLayout flSuccessBox;

  @NonNull
  public final ProgressBar initProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTempBox;

  @NonNull
  public final QMUILinearLayout llRenderProgress;

  @NonNull
  public final PersonBoxView personBox;

  public ActivityHumanDetectionBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull QMUIFrameLayout flSuccessBox,
      @NonNull ProgressBar initProgressBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivTempBox, @NonNull QMUILinearLayout llRenderProgress,
      @NonNull PersonBoxView personBox) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.flSuccessBox = flSuccessBox;
    this.initProgressBar = initProgressBar;
    this.ivClose = ivClose;
    this.ivTempBox = ivTempBox;
    this.llRenderProgress = llRenderProgress;
    this.personBox = personBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is
   * attached with parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityHumanDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // inflater returns the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_human_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanDetectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break out of this labeled block skips the constructor and lands on the error path with
    // id still holding the lookup that failed; if iv_close is absent, for example, the exception
    // text ends with that id's full resource name.
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.fl_success_box;
      QMUIFrameLayout flSuccessBox = (QMUIFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSuccessBox == null) {
        break missingId;
      }

      id = R.id.init_progress_bar;
      ProgressBar initProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (initProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_temp_box;
      ImageView ivTempBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTempBox == null) {
        break missingId;
      }

      id = R.id.ll_render_progress;
      QMUILinearLayout llRenderProgress = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRenderProgress == null) {
        break missingId;
      }

      id = R.id.person_box;
      PersonBoxView personBox = (PersonBoxView) ViewBindings.findChildViewById(rootView, id);
      if (personBox == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityHumanDetectionBinding((FrameLayout) rootView, cameraPreview,
          flSuccessBox, initProgressBar, ivClose, ivTempBox, llRenderProgress, personBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
