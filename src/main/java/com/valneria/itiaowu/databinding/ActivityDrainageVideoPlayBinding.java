/*
 * Binds the activity_drainage_video_play layout and exposes each required view as a typed final
 * field. These include a media3 PlayerView, a Material Slider, a ProgressBar, text views, image
 * views, a ConstraintLayout Group and shape-styled views. inflate builds the layout from its
 * resource, optionally adds it to a parent, and passes the root to bind, which can also be called
 * on an existing tree. bind first treats the root itself as clRoot, then looks up fourteen
 * children by ID in a fixed order. It constructs the binding only if all of them are present, and
 * otherwise throws with the resource name of the first missing ID. No state is kept beyond the
 * view references.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

/**
 * Every field is assigned once in the constructor and never changes. A binding therefore stays
 * tied to the single view tree it was bound from.
 */
public final class ActivityDrainageVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child. bind assigns the root view here, so clRoot and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group holds no child views of its own. It applies visibility and similar
   * settings to the views it references by ID elsewhere in the same layout.
   */
  @NonNull
  public final Group groupVideoControl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivStartPlay;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ShapeLinearLayout llQrCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final ShapeTextView tvStartInfo;

  @NonNull
  public final TextView tvVideoCurPos;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * The binding only holds this view. A player has to be set on it through the media3 API before
   * any video shows.
   */
  @NonNull
  public final PlayerView videoPlayerView;

  public ActivityDrainageVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Group groupVideoControl,
      @NonNull ImageView ivBack, @NonNull ImageView ivQrCode, @NonNull ImageView ivStartPlay,
      @NonNull ImageView ivVideoPause, @NonNull ShapeLinearLayout llQrCode,
      @NonNull ProgressBar progressBar, @NonNull Slider slider, @NonNull Space spaceStatusBar,
      @NonNull TextView tvOrgName, @NonNull ShapeTextView tvStartInfo,
      @NonNull TextView tvVideoCurPos, @NonNull TextView tvVideoDuration,
      @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupVideoControl = groupVideoControl;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.ivStartPlay = ivStartPlay;
    this.ivVideoPause = ivVideoPause;
    this.llQrCode = llQrCode;
    this.progressBar = progressBar;
    this.slider = slider;
    this.spaceStatusBar = spaceStatusBar;
    this.tvOrgName = tvOrgName;
    this.tvStartInfo = tvStartInfo;
    this.tvVideoCurPos = tvVideoCurPos;
    this.tvVideoDuration = tvVideoDuration;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrainageVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root with no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build matching layout params, and the view is
    // added below only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_drainage_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageVideoPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this block, skipping construction and landing on the error
    // path.
    missingId: {
      // The root is cast before any lookup. A layout whose top view is not a ConstraintLayout
      // therefore fails with ClassCastException before a single ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.group_video_control;
      Group groupVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoControl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView ivStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_pause;
      ImageView ivVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      ShapeLinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The lookup finds the Slider by ID alone, so the layout must give it this ID.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_start_info;
      ShapeTextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_cur_pos;
      TextView tvVideoCurPos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurPos == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, which is why the two fields
      // always match.
      return new ActivityDrainageVideoPlayBinding((ConstraintLayout) rootView, clRoot,
          groupVideoControl, ivBack, ivQrCode, ivStartPlay, ivVideoPause, llQrCode, progressBar,
          slider, spaceStatusBar, tvOrgName, tvStartInfo, tvVideoCurPos, tvVideoDuration,
          videoPlayerView);
    }
    // id holds the failed lookup, e.g. "com.valneria.itiaowu:id/slider" if the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, it never returns a binding with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
