/*
 * Binds the activity_exam_share layout. inflate or bind looks up seven child views under a
 * ConstraintLayout root and keeps them in final fields, throwing with the resource name of the
 * first id whose lookup returns null. The flow from inflate to bind, and the error handling, match
 * the exam-register binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityExamShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group refers to other views by id to set their visibility together. Here it
   * is looked up and held like any child.
   */
  @NonNull
  public final Group groupShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivShareImg;

  /**
   * Typed as a framework ProgressBar in this layout, although the exam-register layout uses the
   * same loading_view id with LoadingStatusView.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewTemp;

  /**
   * Stores references without checks. bind calls it only after all seven lookups succeed, and the
   * argument order must match that call.
   */
  public ActivityExamShareBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupShare,
      @NonNull ImageView ivBack, @NonNull QMUIRadiusImageView ivShareImg,
      @NonNull ProgressBar loadingView, @NonNull Space spaceStatusBar, @NonNull TextView tvShare,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.groupShare = groupShare;
    this.ivBack = ivBack;
    this.ivShareImg = ivShareImg;
    this.loadingView = loadingView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvShare = tvShare;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and attaching happens through addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    // A break from any null check skips the return and falls through to the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share_img;
      QMUIRadiusImageView ivShareImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given a root of
      // another class.
      return new ActivityExamShareBinding((ConstraintLayout) rootView, groupShare, ivBack,
          ivShareImg, loadingView, spaceStatusBar, tvShare, viewTemp);
    }
    // Turns the int id into its package:id/name form. A missing tv_share, for instance, is
    // reported with :id/tv_share at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
