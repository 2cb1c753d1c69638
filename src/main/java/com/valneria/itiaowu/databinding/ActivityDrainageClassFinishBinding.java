/*
 * Binds the views of the activity_drainage_class_finish layout to typed final fields, so calling
 * code can reach them without its own findViewById calls. A binding comes either from inflate,
 * which inflates the layout and hands the new root to bind, or from calling bind on an existing
 * root. bind looks up 28 child views by resource id in a fixed order and passes them to the
 * constructor, together with the root cast to ConstraintLayout. If any lookup returns null,
 * construction stops and a NullPointerException naming that id is thrown, so a binding returned by
 * bind holds no null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot; every field is
 * final and is set once in the constructor.
 */
public final class ActivityDrainageClassFinishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clUploadVideo;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to the views it references,
   * so toggling it shows or hides several views together.
   */
  @NonNull
  public final Group groupProcess;

  @NonNull
  public final Group groupUploadFailed;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivCloseUpload;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScoreBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUploadFailed;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

  @NonNull
  public final TextView tvCool;

  @NonNull
  public final TextView tvCoolScore;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGoodScore;

  @NonNull
  public final TextView tvMiss;

  @NonNull
  public final TextView tvMissScore;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPerfect;

  @NonNull
  public final TextView tvPerfectScore;

  @NonNull
  public final TextView tvProcessText;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUploadAgain;

  public ActivityDrainageClassFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clUploadVideo,
      @NonNull Group groupProcess, @NonNull Group groupUploadFailed, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterBg, @NonNull ImageView ivCloseUpload,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivScoreBg, @NonNull ImageView ivTitle,
      @NonNull ImageView ivUploadFailed, @NonNull LottieAnimationView lottieView,
      @NonNull ShapeView shapeBg, @NonNull Space spaceStatusBar, @NonNull Space spaceStatusBar1,
      @NonNull TextView tvCool, @NonNull TextView tvCoolScore, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvGood, @NonNull TextView tvGoodScore, @NonNull TextView tvMiss,
      @NonNull TextView tvMissScore, @NonNull TextView tvOrgName, @NonNull TextView tvPerfect,
      @NonNull TextView tvPerfectScore, @NonNull TextView tvProcessText, @NonNull TextView tvScore,
      @NonNull TextView tvUploadAgain) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.clUploadVideo = clUploadVideo;
    this.groupProcess = groupProcess;
    this.groupUploadFailed = groupUploadFailed;
    this.ivBack = ivBack;
    this.ivCenterBg = ivCenterBg;
    this.ivCloseUpload = ivCloseUpload;
    this.ivQrCode = ivQrCode;
    this.ivScoreBg = ivScoreBg;
    this.ivTitle = ivTitle;
    this.ivUploadFailed = ivUploadFailed;
    this.lottieView = lottieView;
    this.shapeBg = shapeBg;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
    this.tvCool = tvCool;
    this.tvCoolScore = tvCoolScore;
    this.tvErrorMsg = tvErrorMsg;
    this.tvGood = tvGood;
    this.tvGoodScore = tvGoodScore;
    this.tvMiss = tvMiss;
    this.tvMissScore = tvMissScore;
    this.tvOrgName = tvOrgName;
    this.tvPerfect = tvPerfect;
    this.tvPerfectScore = tvPerfectScore;
    this.tvProcessText = tvProcessText;
    this.tvScore = tvScore;
    this.tvUploadAgain = tvUploadAgain;
  }

  /**
   * Returns the same root instance on every call: the view that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a window or
   * container itself, for example through setContentView.
   */
  @NonNull
  public static ActivityDrainageClassFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageClassFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params for the root and
    // returns the root itself rather than the parent; attaching is done explicitly below, so the
    // view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_drainage_class_finish, parent, false);
    // When attachToParent is true the root is added to parent before binding, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageClassFinishBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message then uses.
    int id;
    // Each lookup breaks out of this block on null; success returns from inside it, so falling
    // past its end is the only way to reach the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if tv_cool and
      // tv_score were both absent, id would hold R.id.tv_cool when the block is left, and only
      // that name would be reported. ViewBindings.findChildViewById searches the children of
      // rootView, not rootView itself.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      ImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_close_upload;
      ImageView ivCloseUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUpload == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_score_bg;
      ImageView ivScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_upload_failed;
      ImageView ivUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFailed == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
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

      id = R.id.tv_cool;
      TextView tvCool = ViewBindings.findChildViewById(rootView, id);
      if (tvCool == null) {
        break missingId;
      }

      id = R.id.tv_cool_score;
      TextView tvCoolScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolScore == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_good_score;
      TextView tvGoodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodScore == null) {
        break missingId;
      }

      id = R.id.tv_miss;
      TextView tvMiss = ViewBindings.findChildViewById(rootView, id);
      if (tvMiss == null) {
        break missingId;
      }

      id = R.id.tv_miss_score;
      TextView tvMissScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMissScore == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_perfect;
      TextView tvPerfect = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfect == null) {
        break missingId;
      }

      id = R.id.tv_perfect_score;
      TextView tvPerfectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectScore == null) {
        break missingId;
      }

      id = R.id.tv_process_text;
      TextView tvProcessText = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_upload_again;
      TextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      // All 28 lookups succeeded; the root is cast here rather than checked earlier, so a root of
      // the wrong type fails only after every child was found.
      return new ActivityDrainageClassFinishBinding((ConstraintLayout) rootView, clResult,
          clUploadVideo, groupProcess, groupUploadFailed, ivBack, ivCenterBg, ivCloseUpload,
          ivQrCode, ivScoreBg, ivTitle, ivUploadFailed, lottieView, shapeBg, spaceStatusBar,
          spaceStatusBar1, tvCool, tvCoolScore, tvErrorMsg, tvGood, tvGoodScore, tvMiss,
          tvMissScore, tvOrgName, tvPerfect, tvPerfectScore, tvProcessText, tvScore,
          tvUploadAgain);
    }
    // Turns the failing numeric id into its full resource name of the form package:id/name, so the
    // message says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers such as inflate need not declare it, and a layout that does
    // not match this binding surfaces when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
