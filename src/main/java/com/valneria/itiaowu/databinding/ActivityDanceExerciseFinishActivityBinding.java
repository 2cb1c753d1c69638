/*
 * Holds direct references to the views of the dance-exercise finish screen, so callers reach them
 * through fields instead of repeated ID lookups. A binding is built by inflate, which inflates the
 * layout resource and hands its root to bind, or by calling bind alone on a view that is already
 * inflated. bind resolves each child ID in a fixed order and constructs the instance only when
 * every one is found. Otherwise it throws a NullPointerException that names the first missing ID.
 * All fields are final and set once in the constructor, so a binding reflects exactly the views
 * present when bind ran.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the view fields can
 * be treated as non-null only because bind refuses to construct an instance when a lookup fails.
 */
public final class ActivityDanceExerciseFinishActivityBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the passed view to ConstraintLayout, so the layout's
   * outermost element must be that type.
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

  @NonNull
  public final QMUIFrameLayout flStarBg;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so several views can be shown or hidden together.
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
  public final ImageView ivUploadFailed;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * Filled from the resource ID space_status_bar1, so the field name and the ID differ; renaming
   * either one means updating the lookup in bind as well.
   */
  @NonNull
  public final Space spaceStatusBarSecond;

  @NonNull
  public final LottieAnimationView starAnimView;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvNextFun;

  @NonNull
  public final TextView tvProcessText;

  @NonNull
  public final TextView tvStarTitle;

  @NonNull
  public final TextView tvTempPreview;

  @NonNull
  public final TextView tvUploadAgain;

  /**
   * Stores each argument as given, with no checks of its own; callers that use this constructor
   * directly instead of bind must supply real views themselves.
   */
  public ActivityDanceExerciseFinishActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnExerciseAgain, @NonNull QMUIConstraintLayout clContent,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clUploadVideo,
      @NonNull ConstraintLayout clVideo, @NonNull QMUIFrameLayout flStarBg,
      @NonNull Group groupProcess, @NonNull Group groupUploadFailed, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseUpload, @NonNull ImageView ivTempEnergyBean,
      @NonNull ImageView ivTempPlay, @NonNull ImageView ivUploadFailed,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull LinearLayout llShareWechat,
      @NonNull LinearLayout llShareWechatCircle, @NonNull LottieAnimationView lottieView,
      @NonNull Space spaceStatusBar, @NonNull Space spaceStatusBarSecond,
      @NonNull LottieAnimationView starAnimView, @NonNull TextView tvBeanCount,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvGoHome, @NonNull TextView tvNextFun,
      @NonNull TextView tvProcessText, @NonNull TextView tvStarTitle,
      @NonNull TextView tvTempPreview, @NonNull TextView tvUploadAgain) {
    this.rootView = rootView;
    this.btnExerciseAgain = btnExerciseAgain;
    this.clContent = clContent;
    this.clResult = clResult;
    this.clUploadVideo = clUploadVideo;
    this.clVideo = clVideo;
    this.flStarBg = flStarBg;
    this.groupProcess = groupProcess;
    this.groupUploadFailed = groupUploadFailed;
    this.ivClose = ivClose;
    this.ivCloseUpload = ivCloseUpload;
    this.ivTempEnergyBean = ivTempEnergyBean;
    this.ivTempPlay = ivTempPlay;
    this.ivUploadFailed = ivUploadFailed;
    this.ivVideoCover = ivVideoCover;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.lottieView = lottieView;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceStatusBarSecond = spaceStatusBarSecond;
    this.starAnimView = starAnimView;
    this.tvBeanCount = tvBeanCount;
    this.tvErrorMsg = tvErrorMsg;
    this.tvGoHome = tvGoHome;
    this.tvNextFun = tvNextFun;
    this.tvProcessText = tvProcessText;
    this.tvStarTitle = tvStarTitle;
    this.tvTempPreview = tvTempPreview;
    this.tvUploadAgain = tvUploadAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to its layout type, for the caller to place
    // on screen.
    return this.rootView;
  }

  @NonNull
  public static ActivityDanceExerciseFinishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceExerciseFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_dance_exercise_finish_activity, parent, false);
    // Attaching is done by hand after inflation, so passing true for attachToParent requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDanceExerciseFinishActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the exception below while id still holds the ID that failed.
    missingId: {
      // The lookup order decides which ID is reported when several are absent: if both cl_result
      // and tv_go_home were missing, the search stops at cl_result and only that name appears in
      // the message.
      id = R.id.btn_exercise_again;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches; the result is cast to the variable's type, so a view of another
      // class under this ID fails here with ClassCastException instead of returning null.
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

      id = R.id.fl_star_bg;
      QMUIFrameLayout flStarBg = ViewBindings.findChildViewById(rootView, id);
      if (flStarBg == null) {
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
      Space spaceStatusBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBarSecond == null) {
        break missingId;
      }

      id = R.id.star_anim_view;
      LottieAnimationView starAnimView = ViewBindings.findChildViewById(rootView, id);
      if (starAnimView == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_next_fun;
      TextView tvNextFun = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFun == null) {
        break missingId;
      }

      id = R.id.tv_process_text;
      TextView tvProcessText = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessText == null) {
        break missingId;
      }

      id = R.id.tv_star_title;
      TextView tvStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTitle == null) {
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

      // Reached only when all lookups succeeded; the cast of rootView throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityDanceExerciseFinishActivityBinding((ConstraintLayout) rootView,
          btnExerciseAgain, clContent, clResult, clUploadVideo, clVideo, flStarBg, groupProcess,
          groupUploadFailed, ivClose, ivCloseUpload, ivTempEnergyBean, ivTempPlay, ivUploadFailed,
          ivVideoCover, llShareWechat, llShareWechatCircle, lottieView, spaceStatusBar,
          spaceStatusBarSecond, starAnimView, tvBeanCount, tvErrorMsg, tvGoHome, tvNextFun,
          tvProcessText, tvStarTitle, tvTempPreview, tvUploadAgain);
    }
    // getResourceName turns the numeric ID into its full resource name, e.g. one ending in
    // id/cl_result, so the message identifies the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
