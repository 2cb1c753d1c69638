/*
 * Maps the views of the activity_body_test_select_camera layout onto final typed fields for
 * callers. Both inflate overloads produce the view tree and delegate to bind. bind resolves nine
 * required children in a set order and keeps the id of the current search in a local. If all are
 * found, a binding is built around the root cast to ConstraintLayout. Otherwise the first absent
 * id is converted to its resource name and thrown in a NullPointerException, and no binding is
 * produced.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityBodyTestSelectCameraBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Exposed only as a plain View, so code using it gets View behaviour without a cast, whatever
   * concrete class the layout uses.
   */
  @NonNull
  public final View btnStart;

  /**
   * Declared as ConstraintLayout, so the view found under cl_back_camera must be a
   * ConstraintLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clBackCamera;

  @NonNull
  public final ConstraintLayout clFrontCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackDes;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvFrontDes;

  /**
   * Assigns the ten references directly; it relies on its caller, normally bind, to pass views
   * that exist.
   */
  public ActivityBodyTestSelectCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnStart, @NonNull ConstraintLayout clBackCamera,
      @NonNull ConstraintLayout clFrontCamera, @NonNull ImageView ivBack,
      @NonNull Space spaceStatusBar, @NonNull TextView tvBack, @NonNull TextView tvBackDes,
      @NonNull TextView tvFront, @NonNull TextView tvFrontDes) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.clBackCamera = clBackCamera;
    this.clFrontCamera = clFrontCamera;
    this.ivBack = ivBack;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBack = tvBack;
    this.tvBackDes = tvBackDes;
    this.tvFront = tvFront;
    this.tvFrontDes = tvFrontDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTestSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTestSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching under this method's own control; with
    // attachToParent true and parent null the addView call throws.
    View root = inflater.inflate(R.layout.activity_body_test_select_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTestSelectCameraBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Searches stop at the first failure, so with tv_back and tv_front both missing only tv_back
    // is reported, because it is checked earlier.
    missingId: {
      id = R.id.btn_start;
      View btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_back_camera;
      ConstraintLayout clBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (clBackCamera == null) {
        break missingId;
      }

      id = R.id.cl_front_camera;
      ConstraintLayout clFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (clFrontCamera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_back_des;
      TextView tvBackDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDes == null) {
        break missingId;
      }

      id = R.id.tv_front;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      id = R.id.tv_front_des;
      TextView tvFrontDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontDes == null) {
        break missingId;
      }

      // Reached only once every lookup above has returned a view; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityBodyTestSelectCameraBinding((ConstraintLayout) rootView, btnStart,
          clBackCamera, clFrontCamera, ivBack, spaceStatusBar, tvBack, tvBackDes, tvFront,
          tvFrontDes);
    }
    // Reads the name for the id left by the failed step, giving a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
