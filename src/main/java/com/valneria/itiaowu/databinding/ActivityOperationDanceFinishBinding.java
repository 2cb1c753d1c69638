/*
 * Binds the dance-finish layout's views to typed final fields. These include two ConstraintLayout
 * Groups, a Lottie animation view and three ViewStubs that are inflated later. inflate builds the
 * layout and hands its root to bind. bind looks up thirteen child views by ID in a fixed order,
 * builds the binding only when all are found, and otherwise throws naming the first missing ID.
 * getRoot returns the ConstraintLayout given to the constructor.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.valneria.itiaowu.R;

/**
 * Activity运营舞蹈完成页面的视图绑定类
 */
public final class ActivityOperationDanceFinishBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final ConstraintLayout uploadVideoLayout;

/**
 * A ConstraintLayout Group changes the visibility of every view it references, so toggling this
 * field shows or hides all of those views together.
 */
@NonNull
public final Group processGroup;

@NonNull
public final Group uploadFailedGroup;

@NonNull
public final ImageView backIcon;

@NonNull
public final ImageView uploadFailedIcon;

@NonNull
public final LottieAnimationView lottieAnimation;

@NonNull
public final Space statusBarSpace;

/**
 * This field holds the stub itself, not the layout it inflates. After inflate() the stub leaves
 * the hierarchy, so the inflated view must be taken from that call's return value.
 */
@NonNull
public final ViewStub failedStub;

@NonNull
public final ViewStub scoreStub;

@NonNull
public final ViewStub victoryStub;

@NonNull
public final TextView errorMessageText;

@NonNull
public final TextView processText;

@NonNull
public final TextView uploadAgainText;

/**
 * bind passes the views in this order, and several share a type: the two Groups, the two
 * ImageViews, the three ViewStubs and the three TextViews. Reordering either side would bind the
 * wrong views without a compile error.
 */
public ActivityOperationDanceFinishBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clUploadVideo, @NonNull Group groupProcess,
    @NonNull Group groupUploadFailed, @NonNull ImageView ivBack, @NonNull ImageView ivUploadFailed,
    @NonNull LottieAnimationView lottieView, @NonNull Space spaceStatusBar,
    @NonNull ViewStub stubFailed, @NonNull ViewStub stubScore, @NonNull ViewStub stubVictory,
    @NonNull TextView tvErrorMsg, @NonNull TextView tvProcessText,
    @NonNull TextView tvUploadAgain) {
  this.root = rootView;
  this.uploadVideoLayout = clUploadVideo;
  this.processGroup = groupProcess;
  this.uploadFailedGroup = groupUploadFailed;
  this.backIcon = ivBack;
  this.uploadFailedIcon = ivUploadFailed;
  this.lottieAnimation = lottieView;
  this.statusBarSpace = spaceStatusBar;
  this.failedStub = stubFailed;
  this.scoreStub = stubScore;
  this.victoryStub = stubVictory;
  this.errorMessageText = tvErrorMsg;
  this.processText = tvProcessText;
  this.uploadAgainText = tvUploadAgain;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static ActivityOperationDanceFinishBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityOperationDanceFinishBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating without attaching makes the inflater return the layout root rather than parent,
  // which is what bind expects. When attachToParent is true, parent must be non-null.
  View root = inflater.inflate(R.layout.activity_operation_dance_finish, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityOperationDanceFinishBinding bind(@NonNull View rootView) {
  int id;
  // The labeled block lets any failed lookup jump to the throw with id still set. For example, a
  // missing stub_score leaves id equal to R.id.stub_score, and the eight views already found are
  // dropped.
  missingId: {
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

    id = R.id.space_status_bar;
    Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
    if (spaceStatusBar == null) {
      break missingId;
    }

    // The ViewStubs are found only while they are still in the tree. Calling bind on a root whose
    // stubs were already inflated fails at the first of them.
    id = R.id.stub_failed;
    ViewStub stubFailed = ViewBindings.findChildViewById(rootView, id);
    if (stubFailed == null) {
      break missingId;
    }

    id = R.id.stub_score;
    ViewStub stubScore = ViewBindings.findChildViewById(rootView, id);
    if (stubScore == null) {
      break missingId;
    }

    id = R.id.stub_victory;
    ViewStub stubVictory = ViewBindings.findChildViewById(rootView, id);
    if (stubVictory == null) {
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

    id = R.id.tv_upload_again;
    TextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
    if (tvUploadAgain == null) {
      break missingId;
    }

    // This is reached only when all thirteen lookups succeeded. The cast throws ClassCastException
    // if the root is not a ConstraintLayout.
    return new ActivityOperationDanceFinishBinding((ConstraintLayout) rootView, clUploadVideo,
        groupProcess, groupUploadFailed, ivBack, ivUploadFailed, lottieView, spaceStatusBar,
        stubFailed, stubScore, stubVictory, tvErrorMsg, tvProcessText, tvUploadAgain);
  }
  // The numeric ID is resolved to its resource name, so the NullPointerException message names the
  // layout entry.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
