/*
 * Inflates or binds the activity_dance_music_finish layout and keeps a final, typed reference to
 * its root ConstraintLayout and to 26 named descendant views, so callers never repeat
 * findViewById. Both inflate overloads end in bind, which resolves every child id in a fixed order
 * and calls the constructor only after all of them are found. An instance built by bind therefore
 * has every field set. A layout that lacks any listed id fails inside bind instead of later when
 * the field is used, and so does a root that is not a ConstraintLayout. The instance holds no
 * other state, and its fields never change after construction.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public
 * constructor stores whatever it is given, so only instances returned by bind are known to have
 * every view present.
 */
public final class ActivityDanceMusicFinishBinding implements ViewBinding {
  /**
   * The layout root itself: bind casts the view it was handed to ConstraintLayout and stores that
   * same object here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnExerciseAgain;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clUploadVideo;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * A ConstraintLayout Group has no visible content of its own. Changing its visibility applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group groupProcess;

  /**
   * Another Group, separate from groupProcess. Its visibility is driven the same way, through the
   * views it references.
   */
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
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * space_status_bar and space_status_bar1 are distinct ids, and bind requires both to exist.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceStatusBar1;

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

  public ActivityDanceMusicFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnExerciseAgain, @NonNull QMUIConstraintLayout clContent,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clUploadVideo,
      @NonNull ConstraintLayout clVideo, @NonNull Group groupProcess,
      @NonNull Group groupUploadFailed, @NonNull ImageView ivClose, @NonNull ImageView ivCloseUpload,
      @NonNull ImageView ivTempEnergyBean, @NonNull ImageView ivTempPlay,
      @NonNull ImageView ivTitleBg, @NonNull ImageView ivUploadFailed,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull QMUILinearLayout llBeanBg,
      @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWechatCircle,
      @NonNull LottieAnimationView lottieView, @NonNull Space spaceStatusBar,
      @NonNull Space spaceStatusBar1, @NonNull TextView tvBeanCount, @NonNull TextView tvDes,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvProcessText,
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
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.lottieView = lottieView;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBar1 = spaceStatusBar1;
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
    // Returns the stored root. This is the same view that was inflated or passed to bind, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static ActivityDanceMusicFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to build the root's LayoutParams
    // from. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceMusicFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from the
    // parent without attaching. Attaching here instead would make inflate return the parent, and
    // bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_dance_music_finish, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceMusicFinishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    // The labeled block ends in the only successful return. Code after it is reached only through
    // a break, and at that point id still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order. If both iv_close and tv_des were absent, the break at
      // iv_close would come first, and only iv_close would be reported.
      id = R.id.btn_exercise_again;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // id. The result is cast to the variable's type, so a view of another class carrying this id
      // fails with ClassCastException.
      QMUIRoundButton btnExerciseAgain = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_circle;
      LinearLayout llShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // The Lottie view is only looked up here; loading or playing any animation is left to
      // whoever holds the binding.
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

      // Reached only after all 26 lookups succeed. The cast still throws ClassCastException when
      // the layout root is not a ConstraintLayout, even with every child present.
      return new ActivityDanceMusicFinishBinding((ConstraintLayout) rootView, btnExerciseAgain,
          clContent, clResult, clUploadVideo, clVideo, groupProcess, groupUploadFailed, ivClose,
          ivCloseUpload, ivTempEnergyBean, ivTempPlay, ivTitleBg, ivUploadFailed, ivVideoCover,
          llBeanBg, llShareWechat, llShareWechatCircle, lottieView, spaceStatusBar, spaceStatusBar1,
          tvBeanCount, tvDes, tvErrorMsg, tvProcessText, tvTempPreview, tvUploadAgain);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // message. getResourceName throws Resources.NotFoundException if the resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as NullPointerException at bind time, never as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
