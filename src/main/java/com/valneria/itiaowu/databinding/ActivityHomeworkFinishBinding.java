/*
 * Binds the activity_homework_finish layout: inflate creates the tree from that layout and passes
 * it to bind, which looks up thirteen required children by ID and gives them, with the root, to
 * the constructor that fills the final fields. The only state is those fields, set once and never
 * changed. A caller uses getRoot as the screen's view and the fields to reach children. bind
 * returns only when every child exists and otherwise throws, so there is no partly filled binding.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class ActivityHomeworkFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the btn_exercise_again ID; contentLayout, videoLayout and uploadHomeworkLayout
   * likewise come from cl_content, cl_video and ll_upload_homework.
   */
  @NonNull
  public final QMUIRoundButton exerciseAgainButton;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTempPlay;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final LinearLayout uploadHomeworkLayout;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTempPreview;

  @NonNull
  public final TextView tvUpload;

  /**
   * bind passes the views in this parameter order; several parameters share a type (three
   * ImageViews, four TextViews), so swapping two of them would compile yet bind the wrong views.
   */
  public ActivityHomeworkFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnExerciseAgain, @NonNull QMUIConstraintLayout clContent,
      @NonNull ConstraintLayout clVideo, @NonNull ImageView ivClose, @NonNull ImageView ivStatus,
      @NonNull ImageView ivTempPlay, @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull LinearLayout llUploadHomework, @NonNull Space spaceStatusBar,
      @NonNull TextView tvBeanCount, @NonNull TextView tvFinish, @NonNull TextView tvTempPreview,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.exerciseAgainButton = btnExerciseAgain;
    this.contentLayout = clContent;
    this.videoLayout = clVideo;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.ivTempPlay = ivTempPlay;
    this.ivVideoCover = ivVideoCover;
    this.uploadHomeworkLayout = llUploadHomework;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBeanCount = tvBeanCount;
    this.tvFinish = tvFinish;
    this.tvTempPreview = tvTempPreview;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; the manual addView below
    // is what honours attachToParent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_homework_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID before the lookup, so breaking out leaves the failing ID in id; the
    // lookup order fixes which ID is reported when several are missing, btn_exercise_again first.
    missingId: {
      id = R.id.btn_exercise_again;
      QMUIRoundButton exerciseAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAgainButton == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_video;
      // findChildViewById casts to the declared type, so a cl_video view that is not a
      // ConstraintLayout fails with ClassCastException here rather than giving a null.
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_temp_play;
      ImageView ivTempPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTempPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_upload_homework;
      LinearLayout uploadHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadHomeworkLayout == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_temp_preview;
      TextView tvTempPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPreview == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups succeed, so the
      // root's type is checked last.
      return new ActivityHomeworkFinishBinding((ConstraintLayout) rootView, exerciseAgainButton,
          contentLayout, videoLayout, ivClose, ivStatus, ivTempPlay, ivVideoCover,
          uploadHomeworkLayout, spaceStatusBar, tvBeanCount, tvFinish, tvTempPreview, tvUpload);
    }
    // Only reached through a break; getResourceName gives the ID's package:type/name form for the
    // message, for example the tv_upload entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
