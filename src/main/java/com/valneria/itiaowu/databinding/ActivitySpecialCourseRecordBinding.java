/*
 * Binds the views of the activity_special_course_record layout, which includes a media3 PlayerView
 * among its controls, to typed final fields. inflate builds the tree from the layout and passes
 * its root to bind. bind resolves thirteen children by id in a fixed order and hands them, with
 * the root, to the constructor. The root is stored twice, as rootView and as clRoot, because bind
 * takes clRoot from the root itself instead of searching for it. A missing child aborts bind with
 * a NullPointerException naming its id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Each field is final and assigned once in the constructor. bind supplies the same object for
 * rootView and clRoot.
 */
public final class ActivitySpecialCourseRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clPlayerView;

  /**
   * Same object as rootView when built by bind, so code may use either reference for the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * A ConstraintLayout Group is a View that draws nothing itself. Its visibility applies to the
   * views it references, so bind needs it present even though it shows no content.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoBtn;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * PlayerView from media3; bind only checks that a view of this class exists under player_view.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvTitle;

  public ActivitySpecialCourseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clPlayerView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flVideo, @NonNull Group groupContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoBtn, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llShare, @NonNull LoadingStatusView loadingView,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvVideo, @NonNull Space spaceStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPlayerView = clPlayerView;
    this.clRoot = clRoot;
    this.flVideo = flVideo;
    this.groupContent = groupContent;
    this.ivBack = ivBack;
    this.ivVideoBtn = ivVideoBtn;
    this.llDownload = llDownload;
    this.llShare = llShare;
    this.loadingView = loadingView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rvVideo = rvVideo;
    this.spaceStatusBar = spaceStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment. The caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, which bind casts and
    // searches. The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_special_course_record, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id set to the failing id. Only when all
    // thirteen succeed does control reach the return.
    missingId: {
      id = R.id.cl_player_view;
      QMUIConstraintLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerView == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root itself is cast for clRoot instead
      // of searched. Because this cast runs after the first lookup but before the rest, a
      // non-ConstraintLayout root fails here with ClassCastException even if later children are
      // missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_btn;
      ImageView ivVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBtn == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The lookup checks only that a view with this id exists and can be cast to
      // LoadingStatusView. Any other class fails with ClassCastException, not the missing-view
      // exception.
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for clRoot, which is why both fields end up referencing the
      // same view.
      return new ActivitySpecialCourseRecordBinding((ConstraintLayout) rootView, clPlayerView, clRoot,
          flVideo, groupContent, ivBack, ivVideoBtn, llDownload, llShare, loadingView, playerView,
          progressBar, rvVideo, spaceStatusBar, tvTitle);
    }
    // Example: if ll_share and rv_video are both absent, the break happens at ll_share because it
    // is checked first. id holds R.id.ll_share, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
