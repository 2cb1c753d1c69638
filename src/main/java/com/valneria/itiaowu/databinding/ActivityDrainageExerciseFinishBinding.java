/*
 * Wraps the inflated activity_drainage_exercise_finish layout in one object that holds a typed
 * reference to the root ConstraintLayout and to each required child view. Callers normally go
 * through inflate, which builds the view tree from the layout resource, optionally adds it to a
 * parent, and hands the tree to bind; bind can also be called directly on a tree inflated
 * elsewhere. bind looks up each child by id and throws at the first one absent; otherwise it
 * passes every view to the constructor, so a binding returned by bind holds no null field. The
 * object keeps no other state, and its fields never change once built.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

/**
 * Every field is final and set once by the constructor, and bind fills them only after each lookup
 * has succeeded.
 */
public final class ActivityDrainageExerciseFinishBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, and the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExerciseAgain;

  /**
   * Declared as the QMUI subclass rather than plain ConstraintLayout, so the view under cl_content
   * must be a QMUIConstraintLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clUploadVideo;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to all the views it references, so they show or hide together.
   */
  @NonNull
  public final Group groupProcess;

  @NonNull
  public final Group groupUploadFailed;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseUpload;

  @NonNull
  public final ImageView ivTempEnergyBean;

  @NonNull
  public final ImageView ivTempPlay;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivUploadFailed;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final QMUILinearLayout llBeanBg;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareDownload;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvProcessText;

  @NonNull
  public final TextView tvTempPreview;

  @NonNull
  public final TextView tvUploadAgain;

  public ActivityDrainageExerciseFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExerciseAgain, @NonNull QMUIConstraintLayout clContent,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clUploadVideo,
      @NonNull ConstraintLayout clVideo, @NonNull Group groupProcess,
      @NonNull Group groupUploadFailed, @NonNull ImageView ivClose, @NonNull ImageView ivCloseUpload,
      @NonNull ImageView ivTempEnergyBean, @NonNull ImageView ivTempPlay,
      @NonNull ImageView ivTitleBg, @NonNull ImageView ivUploadFailed,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull QMUILinearLayout llBeanBg,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareDownload,
      @NonNull LottieAnimationView lottieView, @NonNull Space spaceStatusBar,
      @NonNull Space spaceStatusBar1, @NonNull TextView tvBack, @NonNull TextView tvBeanCount,
      @NonNull TextView tvDes, @NonNull TextView tvErrorMsg, @NonNull TextView tvProcessText,
      @NonNull TextView tvTempPreview, @NonNull TextView tvUploadAgain) {
    this.rootView = rootView;
    this.btnExerciseAgain = btnExerciseAgain;
    this.clContent = clContent;
    this.clResult = clResult;
    this.clUploadVideo = clUploadVideo;
    this.clVideo = clVideo;
    this.groupProcess = groupProcess;
    this.groupUploadFailed = groupUploadFailed;
    this.ivClose = ivClose;
    this.ivCloseUpload = ivCloseUpload;
    this.ivTempEnergyBean = ivTempEnergyBean;
    this.ivTempPlay = ivTempPlay;
    this.ivTitleBg = ivTitleBg;
    this.ivUploadFailed = ivUploadFailed;
    this.ivVideoCover = ivVideoCover;
    this.llBeanBg = llBeanBg;
    this.llShare = llShare;
    this.llShareDownload = llShareDownload;
    this.lottieView = lottieView;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
    this.tvBack = tvBack;
    this.tvBeanCount = tvBeanCount;
    this.tvDes = tvDes;
    this.tvErrorMsg = tvErrorMsg;
    this.tvProcessText = tvProcessText;
    this.tvTempPreview = tvTempPreview;
    this.tvUploadAgain = tvUploadAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrainageExerciseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageExerciseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is used only to build the root's
    // LayoutParams. With true, LayoutInflater would return the parent instead of the layout's
    // root, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_drainage_exercise_finish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageExerciseFinishBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first in that order is
    // named. For example, if both tv_des and tv_back are absent, tv_back is reported because it is
    // checked first.
    missingId: {
      id = R.id.btn_exercise_again;
      // findChildViewById returns null when rootView is not a ViewGroup, and otherwise searches
      // each child's subtree but not rootView itself. Its generic result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // rather than breaking out.
      TextView btnExerciseAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseAgain == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_upload_video;
      ConstraintLayout clUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (clUploadVideo == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.group_process;
      Group groupProcess = ViewBindings.findChildViewById(rootView, id);
      if (groupProcess == null) {
        break missingId;
      }

      id = R.id.group_upload_failed;
      Group groupUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadFailed == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_upload;
      ImageView ivCloseUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUpload == null) {
        break missingId;
      }

      id = R.id.iv_temp_energy_bean;
      ImageView ivTempEnergyBean = ViewBindings.findChildViewById(rootView, id);
      if (ivTempEnergyBean == null) {
        break missingId;
      }

      id = R.id.iv_temp_play;
      ImageView ivTempPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTempPlay == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_upload_failed;
      ImageView ivUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFailed == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_bean_bg;
      QMUILinearLayout llBeanBg = ViewBindings.findChildViewById(rootView, id);
      if (llBeanBg == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_download;
      LinearLayout llShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (llShareDownload == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.space_status_bar1;
      Space spaceStatusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar1 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_process_text;
      TextView tvProcessText = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessText == null) {
        break missingId;
      }

      id = R.id.tv_temp_preview;
      TextView tvTempPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPreview == null) {
        break missingId;
      }

      id = R.id.tv_upload_again;
      TextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after every child has been found.
      return new ActivityDrainageExerciseFinishBinding((ConstraintLayout) rootView,
          btnExerciseAgain, clContent, clResult, clUploadVideo, clVideo, groupProcess,
          groupUploadFailed, ivClose, ivCloseUpload, ivTempEnergyBean, ivTempPlay, ivTitleBg,
          ivUploadFailed, ivVideoCover, llBeanBg, llShare, llShareDownload, lottieView,
          spaceStatusBar, spaceStatusBar1, tvBack, tvBeanCount, tvDes, tvErrorMsg, tvProcessText,
          tvTempPreview, tvUploadAgain);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.valneria.itiaowu:id/tv_back" when tv_back is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. The NullPointerException is raised on purpose with that name, not by dereferencing
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
