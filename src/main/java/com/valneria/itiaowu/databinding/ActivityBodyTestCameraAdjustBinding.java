/*
 * Binds the views of the activity_body_test_camera_adjust layout, including a camera PreviewView
 * and a DualCircleView, to final typed fields. inflate creates the tree from that layout and
 * forwards its root to bind. bind looks up seven required views under the root in a fixed
 * sequence. It returns a complete binding or throws a NullPointerException that carries the
 * resource name of the first view it failed to find.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.DualCircleView;

public final class ActivityBodyTestCameraAdjustBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * PreviewView from the AndroidX camera view library, stored here only as a reference; this class
   * does not start or configure any camera.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final DualCircleView viewCircle;

  /**
   * Simply copies each reference into its field; nothing here checks the arguments.
   */
  public ActivityBodyTestCameraAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ImageView ivBack, @NonNull Space space,
      @NonNull TextView tvDegree, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull DualCircleView viewCircle) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivBack = ivBack;
    this.space = space;
    this.tvDegree = tvDegree;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTestCameraAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the resulting root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTestCameraAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, when given, is only used for layout params, and
    // the root is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_body_test_camera_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTestCameraAdjustBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // id always holds the id of the lookup in progress; e.g. if camera_preview and iv_back resolve
    // but space does not, the break leaves id as R.id.space and tv_degree onward are not searched.
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.view_circle;
      DualCircleView viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // Runs only after all seven checks pass; the root must really be a ConstraintLayout or the
      // cast throws.
      return new ActivityBodyTestCameraAdjustBinding((ConstraintLayout) rootView, cameraPreview,
          ivBack, space, tvDegree, tvMsg1, tvMsg2, viewCircle);
    }
    // The resource name, not the raw integer, goes into the exception text, so a missing tv_msg2
    // shows up by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
