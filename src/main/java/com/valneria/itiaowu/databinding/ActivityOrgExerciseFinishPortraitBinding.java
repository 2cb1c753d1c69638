/*
 * Gives typed access to the views of the activity_org_exercise_finish_portrait layout. It mirrors
 * the landscape binding but has a different set of ids and types: a ScrollView for cl_result, a
 * title row, and a back image instead of close images. inflate creates the view tree and always
 * routes it through bind. bind resolves each required id in turn and either constructs the binding
 * from the found views or throws, naming the first id it could not find.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.valneria.itiaowu.R;

/**
 * All fields are final and assigned only by the constructor, so the references stay tied to the
 * tree passed to bind for the life of the instance.
 */
public final class ActivityOrgExerciseFinishPortraitBinding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same view that bind received, which must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnExerciseAgain;

  /**
   * Despite its name, cl_result is a ScrollView in this layout but a ConstraintLayout in the
   * landscape one, so code working with both must treat it as a View or branch on the binding
   * type.
   */
  @NonNull
  public final ScrollView clResult;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUploadVideo;

  /**
   * Typed as QMUIConstraintLayout here, while the landscape binding types its cl_video as a plain
   * ConstraintLayout.
   */
  @NonNull
  public final QMUIConstraintLayout clVideo;

  @NonNull
  public final Group groupProcess;

  @NonNull
  public final Group groupUploadFailed;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTempEnergyBean;

  @NonNull
  public final ImageView ivTempPlay;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivUploadFailed;

  /**
   * A plain ImageView here, where the landscape layout uses QMUIRadiusImageView for the same id,
   * so only ImageView methods work on both.
   */
  @NonNull
  public final ImageView ivVideoCover;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadAgain;

  /**
   * Stores the given views without checking them. Callers must pass views from one inflated tree
   * in exactly this order, since a swapped pair of same-typed parameters such as two TextViews
   * still compiles.
   */
  public ActivityOrgExerciseFinishPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExerciseAgain, @NonNull ScrollView clResult,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clUploadVideo,
      @NonNull QMUIConstraintLayout clVideo, @NonNull Group groupProcess,
      @NonNull Group groupUploadFailed, @NonNull ImageView ivBack,
      @NonNull ImageView ivTempEnergyBean, @NonNull ImageView ivTempPlay,
      @NonNull ImageView ivTitleBg, @NonNull ImageView ivUploadFailed,
      @NonNull ImageView ivVideoCover, @NonNull QMUILinearLayout llBeanBg,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareDownload,
      @NonNull LottieAnimationView lottieView, @NonNull Space spaceStatusBar, @NonNull TextView tvBack,
      @NonNull TextView tvBeanCount, @NonNull TextView tvDes, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvProcessText, @NonNull TextView tvTempPreview, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadAgain) {
    this.root = rootView;
    this.btnExerciseAgain = btnExerciseAgain;
    this.clResult = clResult;
    this.clTitle = clTitle;
    this.clUploadVideo = clUploadVideo;
    this.clVideo = clVideo;
    this.groupProcess = groupProcess;
    this.groupUploadFailed = groupUploadFailed;
    this.ivBack = ivBack;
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
    this.tvBack = tvBack;
    this.tvBeanCount = tvBeanCount;
    this.tvDes = tvDes;
    this.tvErrorMsg = tvErrorMsg;
    this.tvProcessText = tvProcessText;
    this.tvTempPreview = tvTempPreview;
    this.tvTitle = tvTitle;
    this.tvUploadAgain = tvUploadAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container and
   * must be placed by the caller.
   */
  @NonNull
  public static ActivityOrgExerciseFinishPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given here only informs the layout params of the inflated root; attaching happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityOrgExerciseFinishPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself; with true it
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_org_exercise_finish_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, when requested, has already happened by this point, so a bind failure leaves the
    // new view inside parent.
    return bind(root);
  }

  /**
   * Resolves 26 required children in a fixed order. The first null result ends the search and
   * leads to an exception naming that id; if none is null, a full binding is returned.
   */
  @NonNull
  public static ActivityOrgExerciseFinishPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and id then holds the
    // id of the lookup that returned null.
    missingId: {
      id = R.id.btn_exercise_again;
      TextView btnExerciseAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseAgain == null) {
        break missingId;
      }

      id = R.id.cl_result;
      // The generic lookup is cast to ScrollView on assignment, so a view with this id but another
      // class throws ClassCastException here rather than the missing-view error.
      ScrollView clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_upload_video;
      ConstraintLayout clUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (clUploadVideo == null) {
        break missingId;
      }

      id = R.id.cl_video;
      QMUIConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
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

      // Order decides what is reported: if iv_back and tv_title are both absent, the exception
      // names iv_back, since its lookup runs first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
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

      // tv_title exists only in this binding; the landscape layout is bound without it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_again;
      TextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; the root is cast to ConstraintLayout here, the one
      // type check that happens outside the lookups.
      return new ActivityOrgExerciseFinishPortraitBinding((ConstraintLayout) rootView,
          btnExerciseAgain, clResult, clTitle, clUploadVideo, clVideo, groupProcess,
          groupUploadFailed, ivBack, ivTempEnergyBean, ivTempPlay, ivTitleBg, ivUploadFailed,
          ivVideoCover, llBeanBg, llShare, llShareDownload, lottieView, spaceStatusBar, tvBack,
          tvBeanCount, tvDes, tvErrorMsg, tvProcessText, tvTempPreview, tvTitle, tvUploadAgain);
    }
    // getResourceName maps the stored id to its full name, for example <package>:id/tv_title, so
    // the message names the resource rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and through inflate, so a layout missing any required
    // id never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
