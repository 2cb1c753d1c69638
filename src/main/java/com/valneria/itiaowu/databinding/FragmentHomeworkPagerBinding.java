/*
 * Wraps the views of the fragment_homework_pager layout in one object with a final, typed field
 * for each, so a fragment can use them without its own lookups. Control runs one way. Either
 * inflate overload inflates the layout and passes the new root to bind. bind looks up each
 * required child by id and calls the constructor only after every lookup succeeds, so an instance
 * built this way has no null field. A layout that lacks any of these ids, or whose root is not a
 * FrameLayout, makes bind throw instead of returning a partial binding.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Instances keep no state beyond the view references set once in the constructor, and they
 * register no listeners. Each field is public and final, so callers read the views directly.
 */
public final class FragmentHomeworkPagerBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout, which getRoot returns. bind casts the view it is given to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a ConstraintLayout Barrier, whose position follows the views it references in the
   * layout rather than a fixed constraint.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as the library's QMUIConstraintLayout rather than ConstraintLayout, so its extra methods
   * are reachable without a cast. The layout must declare that class, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final QMUIConstraintLayout clAudio;

  @NonNull
  public final QMUIConstraintLayout clContent;

  /**
   * This is a ConstraintLayout found beneath the root, so it is a different view from rootView,
   * the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QMUIFrameLayout flDeleteTip;

  @NonNull
  public final FrameLayout flFirstUseStickerNotice;

  @NonNull
  public final QMUIFrameLayout flVideoMusic;

  /**
   * This is a ConstraintLayout Group. Changing its visibility changes the visibility of every view
   * it references, so setting those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final LottieAnimationView homeworkHistoryAnim;

  @NonNull
  public final ImageView ivHasNewSticker;

  @NonNull
  public final ImageView ivHistoryNewComment;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPlayVideoBtn;

  @NonNull
  public final ImageView ivStartRecord;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Typed as QMUIRadiusImageView rather than ImageView; a plain ImageView under this id would make
   * bind throw a ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivTypeImage;

  @NonNull
  public final ImageView ivUploadLocal;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivWatchVideo;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final LottieAnimationView lottieAudio;

  @NonNull
  public final RecyclerView rvMyVideos;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView tvHomeworkAudio;

  @NonNull
  public final TextView tvHomeworkContent;

  @NonNull
  public final TextView tvHomeworkDes;

  /**
   * Typed as ShapeTextView, so the id must belong to that class in the layout, not to a plain
   * TextView.
   */
  @NonNull
  public final ShapeTextView tvHomeworkType;

  @NonNull
  public final TextView tvMyVideos;

  @NonNull
  public final TextView tvStartExercise;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Declared as plain View, so any view class with this id satisfies bind. The same holds for the
   * three View fields after it.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewMusicMask;

  @NonNull
  public final View viewStickerBox;

  @NonNull
  public final View viewVideoMask;

  public FragmentHomeworkPagerBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull QMUIConstraintLayout clAudio, @NonNull QMUIConstraintLayout clContent,
      @NonNull ConstraintLayout clRoot, @NonNull QMUIFrameLayout flDeleteTip,
      @NonNull FrameLayout flFirstUseStickerNotice, @NonNull QMUIFrameLayout flVideoMusic,
      @NonNull Group groupAudio, @NonNull LottieAnimationView homeworkHistoryAnim,
      @NonNull ImageView ivHasNewSticker, @NonNull ImageView ivHistoryNewComment,
      @NonNull ImageView ivMusic, @NonNull ImageView ivPlayVideoBtn,
      @NonNull ImageView ivStartRecord, @NonNull ImageView ivSticker,
      @NonNull QMUIRadiusImageView ivTeacherAvatar, @NonNull ImageView ivTypeImage,
      @NonNull ImageView ivUploadLocal, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivWatchVideo, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llScreen,
      @NonNull LoadingStatusView loadingView, @NonNull LottieAnimationView lottieAudio,
      @NonNull RecyclerView rvMyVideos, @NonNull TextView tvAudioDuration, @NonNull TextView tvDate,
      @NonNull TextView tvEmptyText, @NonNull TextView tvHistoryCount,
      @NonNull TextView tvHomeworkAudio, @NonNull TextView tvHomeworkContent,
      @NonNull TextView tvHomeworkDes, @NonNull ShapeTextView tvHomeworkType,
      @NonNull TextView tvMyVideos, @NonNull TextView tvStartExercise,
      @NonNull TextView tvTeacherName, @NonNull TextView tvVideoName, @NonNull View viewBg,
      @NonNull View viewMusicMask, @NonNull View viewStickerBox, @NonNull View viewVideoMask) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAudio = clAudio;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.flDeleteTip = flDeleteTip;
    this.flFirstUseStickerNotice = flFirstUseStickerNotice;
    this.flVideoMusic = flVideoMusic;
    this.groupAudio = groupAudio;
    this.homeworkHistoryAnim = homeworkHistoryAnim;
    this.ivHasNewSticker = ivHasNewSticker;
    this.ivHistoryNewComment = ivHistoryNewComment;
    this.ivMusic = ivMusic;
    this.ivPlayVideoBtn = ivPlayVideoBtn;
    this.ivStartRecord = ivStartRecord;
    this.ivSticker = ivSticker;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivTypeImage = ivTypeImage;
    this.ivUploadLocal = ivUploadLocal;
    this.ivVideoCover = ivVideoCover;
    this.ivWatchVideo = ivWatchVideo;
    this.llEmptyView = llEmptyView;
    this.llHistory = llHistory;
    this.llScreen = llScreen;
    this.loadingView = loadingView;
    this.lottieAudio = lottieAudio;
    this.rvMyVideos = rvMyVideos;
    this.tvAudioDuration = tvAudioDuration;
    this.tvDate = tvDate;
    this.tvEmptyText = tvEmptyText;
    this.tvHistoryCount = tvHistoryCount;
    this.tvHomeworkAudio = tvHomeworkAudio;
    this.tvHomeworkContent = tvHomeworkContent;
    this.tvHomeworkDes = tvHomeworkDes;
    this.tvHomeworkType = tvHomeworkType;
    this.tvMyVideos = tvMyVideos;
    this.tvStartExercise = tvStartExercise;
    this.tvTeacherName = tvTeacherName;
    this.tvVideoName = tvVideoName;
    this.viewBg = viewBg;
    this.viewMusicMask = viewMusicMask;
    this.viewStickerBox = viewStickerBox;
    this.viewVideoMask = viewVideoMask;
  }

  /**
   * Returns the same view that bind received, typed as FrameLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore produce
   * no layout params, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeworkPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when a parent is given lets the inflater build the
    // root's layout params from the parent's type. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_homework_pager, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing an id is already added to the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Checks the ids strictly in the order below and stops at the first one not found, so when
   * several are missing only the first in this order is reported. Example: if only iv_music and
   * tv_date are absent, the lookups succeed through iv_history_new_comment, id becomes
   * R.id.iv_music, the null result breaks out, and the message names iv_music.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static FragmentHomeworkPagerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // The label and the String declared after the block share a name without conflict, because
    // Java keeps labels and variables in separate namespaces. The return at the end of the block
    // is the only way to leave it without a break.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so the result is cast to the local's declared type. A view
      // with the right id but an unrelated class fails here with a ClassCastException, not with
      // the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_audio;
      QMUIConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_delete_tip;
      QMUIFrameLayout flDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteTip == null) {
        break missingId;
      }

      id = R.id.fl_first_use_sticker_notice;
      FrameLayout flFirstUseStickerNotice = ViewBindings.findChildViewById(rootView, id);
      if (flFirstUseStickerNotice == null) {
        break missingId;
      }

      id = R.id.fl_video_music;
      QMUIFrameLayout flVideoMusic = ViewBindings.findChildViewById(rootView, id);
      if (flVideoMusic == null) {
        break missingId;
      }

      id = R.id.group_audio;
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        break missingId;
      }

      id = R.id.homework_history_anim;
      LottieAnimationView homeworkHistoryAnim = ViewBindings.findChildViewById(rootView, id);
      if (homeworkHistoryAnim == null) {
        break missingId;
      }

      id = R.id.iv_has_new_sticker;
      ImageView ivHasNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewSticker == null) {
        break missingId;
      }

      id = R.id.iv_history_new_comment;
      ImageView ivHistoryNewComment = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryNewComment == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_video_btn;
      ImageView ivPlayVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideoBtn == null) {
        break missingId;
      }

      id = R.id.iv_start_record;
      ImageView ivStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRecord == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      QMUIRadiusImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type_image;
      ImageView ivTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_upload_local;
      ImageView ivUploadLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadLocal == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_watch_video;
      ImageView ivWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchVideo == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie_audio;
      LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudio == null) {
        break missingId;
      }

      id = R.id.rv_my_videos;
      RecyclerView rvMyVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVideos == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_history_count;
      TextView tvHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.tv_homework_audio;
      TextView tvHomeworkAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkAudio == null) {
        break missingId;
      }

      id = R.id.tv_homework_content;
      TextView tvHomeworkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkContent == null) {
        break missingId;
      }

      id = R.id.tv_homework_des;
      TextView tvHomeworkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDes == null) {
        break missingId;
      }

      id = R.id.tv_homework_type;
      ShapeTextView tvHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tv_my_videos;
      TextView tvMyVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideos == null) {
        break missingId;
      }

      id = R.id.tv_start_exercise;
      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_music_mask;
      View viewMusicMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicMask == null) {
        break missingId;
      }

      id = R.id.view_sticker_box;
      View viewStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (viewStickerBox == null) {
        break missingId;
      }

      id = R.id.view_video_mask;
      View viewVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMask == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast throws a ClassCastException if
      // the layout's root is not a FrameLayout. The argument order must match the constructor's
      // parameter list exactly.
      return new FragmentHomeworkPagerBinding((FrameLayout) rootView, barrier, clAudio, clContent,
          clRoot, flDeleteTip, flFirstUseStickerNotice, flVideoMusic, groupAudio,
          homeworkHistoryAnim, ivHasNewSticker, ivHistoryNewComment, ivMusic, ivPlayVideoBtn,
          ivStartRecord, ivSticker, ivTeacherAvatar, ivTypeImage, ivUploadLocal, ivVideoCover,
          ivWatchVideo, llEmptyView, llHistory, llScreen, loadingView, lottieAudio, rvMyVideos,
          tvAudioDuration, tvDate, tvEmptyText, tvHistoryCount, tvHomeworkAudio, tvHomeworkContent,
          tvHomeworkDes, tvHomeworkType, tvMyVideos, tvStartExercise, tvTeacherName, tvVideoName,
          viewBg, viewMusicMask, viewStickerBox, viewVideoMask);
    }
    // id still holds the id whose lookup failed, because each id is assigned just before its
    // lookup and the break skips every later assignment. getResourceName gives a
    // package:type/entry name, such as one ending in id/iv_music.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing a view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
