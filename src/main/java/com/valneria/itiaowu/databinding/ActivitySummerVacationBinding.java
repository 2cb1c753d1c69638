/*
 * Inflates the activity_summer_vacation layout and gives typed, final access to its root and to
 * each of its 50 ID-bearing child views. The data path runs inflate, then bind, then the
 * constructor, with getRoot handing back the root afterwards. bind looks up every ID in a fixed
 * order under the root and stops at the first one that cannot be found. Only a complete set of
 * views reaches the constructor, so a built instance never has a null field. No state is shared
 * between instances, and the fields are set once and never reassigned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * The getRoot contract of ViewBinding is met by returning the layout's top view; the other fields
 * are direct handles to children, so callers skip repeated ID searches.
 */
public final class ActivitySummerVacationBinding implements ViewBinding {
  /**
   * This is the view passed to bind; it becomes a ConstraintLayout only through the cast in bind,
   * which runs after all child lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here on holds the view whose layout ID is the field name in snake case, for
   * example btnCountry for btn_country and v1Top1 for v1_top1.
   */
  @NonNull
  public final QMUIRoundButton btnCountry;

  @NonNull
  public final QMUIRoundButton btnOrg;

  @NonNull
  public final QMUIConstraintLayout clRank;

  @NonNull
  public final QMUIConstraintLayout clShare;

  @NonNull
  public final QMUIConstraintLayout clTop1;

  @NonNull
  public final QMUIConstraintLayout clTop2;

  @NonNull
  public final QMUIConstraintLayout clTop3;

  @NonNull
  public final QMUIFrameLayout flLeftTime;

  @NonNull
  public final QMUIRadiusImageView ivAvatarTop1;

  @NonNull
  public final QMUIRadiusImageView ivAvatarTop2;

  @NonNull
  public final QMUIRadiusImageView ivAvatarTop3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final QMUIRadiusImageView ivMineAvatar;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivRealReward;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareTime;

  @NonNull
  public final LoadingStatusView rankLoadingView;

  @NonNull
  public final RecyclerView rvAward;

  /**
   * A ConstraintLayout Barrier is a helper view rather than drawn content, yet it carries an ID
   * here and is looked up and required like any other child.
   */
  @NonNull
  public final Barrier rvBarrier;

  @NonNull
  public final RecyclerView rvRanking;

  /**
   * A Space draws nothing, but bind still fails if it is absent, so removing it from the layout
   * breaks binding.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvDurationTop1;

  @NonNull
  public final TextView tvDurationTop2;

  @NonNull
  public final TextView tvDurationTop3;

  @NonNull
  public final GradientTextView tvEndDate;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvMineRank;

  @NonNull
  public final TextView tvNameTop1;

  @NonNull
  public final TextView tvNameTop2;

  @NonNull
  public final TextView tvNameTop3;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTimeDes;

  @NonNull
  public final GradientTextView tvStartDate;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final TextView tvUserDuration;

  @NonNull
  public final TextView tvUsername;

  /**
   * This is typed as a plain View, so whatever view class the layout uses under this ID satisfies
   * the lookup.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v1Bg;

  @NonNull
  public final ImageView v1Top1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v2Bg;

  @NonNull
  public final ImageView v2Top2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v3Bg;

  @NonNull
  public final ImageView v3Top3;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewPoint;

  /**
   * No argument is checked here, and the NonNull marks are a contract only; bind is the path that
   * guarantees every reference is present before this runs.
   */
  public ActivitySummerVacationBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCountry, @NonNull QMUIRoundButton btnOrg,
      @NonNull QMUIConstraintLayout clRank, @NonNull QMUIConstraintLayout clShare,
      @NonNull QMUIConstraintLayout clTop1, @NonNull QMUIConstraintLayout clTop2,
      @NonNull QMUIConstraintLayout clTop3, @NonNull QMUIFrameLayout flLeftTime,
      @NonNull QMUIRadiusImageView ivAvatarTop1, @NonNull QMUIRadiusImageView ivAvatarTop2,
      @NonNull QMUIRadiusImageView ivAvatarTop3, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelp, @NonNull QMUIRadiusImageView ivMineAvatar,
      @NonNull ImageView ivPageBg, @NonNull ImageView ivRealReward, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareTime, @NonNull LoadingStatusView rankLoadingView,
      @NonNull RecyclerView rvAward, @NonNull Barrier rvBarrier, @NonNull RecyclerView rvRanking,
      @NonNull Space spaceStatusBar, @NonNull TextView tvDurationTop1,
      @NonNull TextView tvDurationTop2, @NonNull TextView tvDurationTop3,
      @NonNull GradientTextView tvEndDate, @NonNull TextView tvGo, @NonNull TextView tvLeftTime,
      @NonNull TextView tvMineRank, @NonNull TextView tvNameTop1, @NonNull TextView tvNameTop2,
      @NonNull TextView tvNameTop3, @NonNull TextView tvShareTime, @NonNull TextView tvShareTimeDes,
      @NonNull GradientTextView tvStartDate, @NonNull GradientTextView tvTitle,
      @NonNull TextView tvUserDuration, @NonNull TextView tvUsername, @NonNull View v1,
      @NonNull View v1Bg, @NonNull ImageView v1Top1, @NonNull View v2, @NonNull View v2Bg,
      @NonNull ImageView v2Top2, @NonNull View v3, @NonNull View v3Bg, @NonNull ImageView v3Top3,
      @NonNull View viewBottomBg, @NonNull View viewPoint) {
    // These are plain reference assignments; the binding shares the views with the hierarchy and
    // does not copy them.
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnOrg = btnOrg;
    this.clRank = clRank;
    this.clShare = clShare;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.clTop3 = clTop3;
    this.flLeftTime = flLeftTime;
    this.ivAvatarTop1 = ivAvatarTop1;
    this.ivAvatarTop2 = ivAvatarTop2;
    this.ivAvatarTop3 = ivAvatarTop3;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivMineAvatar = ivMineAvatar;
    this.ivPageBg = ivPageBg;
    this.ivRealReward = ivRealReward;
    this.ivShare = ivShare;
    this.ivShareTime = ivShareTime;
    this.rankLoadingView = rankLoadingView;
    this.rvAward = rvAward;
    this.rvBarrier = rvBarrier;
    this.rvRanking = rvRanking;
    this.spaceStatusBar = spaceStatusBar;
    this.tvDurationTop1 = tvDurationTop1;
    this.tvDurationTop2 = tvDurationTop2;
    this.tvDurationTop3 = tvDurationTop3;
    this.tvEndDate = tvEndDate;
    this.tvGo = tvGo;
    this.tvLeftTime = tvLeftTime;
    this.tvMineRank = tvMineRank;
    this.tvNameTop1 = tvNameTop1;
    this.tvNameTop2 = tvNameTop2;
    this.tvNameTop3 = tvNameTop3;
    this.tvShareTime = tvShareTime;
    this.tvShareTimeDes = tvShareTimeDes;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
    this.tvUserDuration = tvUserDuration;
    this.tvUsername = tvUsername;
    this.v1 = v1;
    this.v1Bg = v1Bg;
    this.v1Top1 = v1Top1;
    this.v2 = v2;
    this.v2Bg = v2Bg;
    this.v2Top2 = v2Top2;
    this.v3 = v3;
    this.v3Bg = v3Bg;
    this.v3Top3 = v3Top3;
    this.viewBottomBg = viewBottomBg;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This always returns the instance handed to the constructor, which is the same view that
    // inflate produced or that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySummerVacationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, so the root's own
    // layout_width and layout_height take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummerVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build layout params suited to it, while
    // attaching is always left off here and done by hand below.
    View root = inflater.inflate(R.layout.activity_summer_vacation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup and failure path as a caller-supplied root.
    return bind(root);
  }

  @NonNull
  public static ActivitySummerVacationBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its ID.
    int id;
    // The labeled block gives a single exit on failure: any break jumps past it with id still
    // holding the ID that was not found, while success returns from inside, so the code after the
    // block runs only on failure.
    missingId: {
      // The id is assigned before each lookup so that, on a break, it names exactly the view that
      // failed.
      id = R.id.btn_country;
      // findChildViewById is generic and infers its type from this variable, so a view of another
      // class under this ID ends in a ClassCastException at this assignment, not in the
      // missing-view error.
      QMUIRoundButton btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btn_org;
      QMUIRoundButton btnOrg = ViewBindings.findChildViewById(rootView, id);
      if (btnOrg == null) {
        break missingId;
      }

      id = R.id.cl_rank;
      QMUIConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      // Lookups follow ID order, so when several views are absent, the one earliest in this
      // sequence is reported; if cl_share and view_point are both missing, only cl_share appears
      // in the message.
      id = R.id.cl_share;
      QMUIConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_top1;
      QMUIConstraintLayout clTop1 = ViewBindings.findChildViewById(rootView, id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top2;
      QMUIConstraintLayout clTop2 = ViewBindings.findChildViewById(rootView, id);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.cl_top3;
      QMUIConstraintLayout clTop3 = ViewBindings.findChildViewById(rootView, id);
      if (clTop3 == null) {
        break missingId;
      }

      id = R.id.fl_left_time;
      QMUIFrameLayout flLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTime == null) {
        break missingId;
      }

      // The three top avatars are looked up one by one; a layout that keeps iv_avatar_top1 but
      // drops iv_avatar_top2 still fails here.
      id = R.id.iv_avatar_top1;
      QMUIRadiusImageView ivAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top2;
      QMUIRadiusImageView ivAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top3;
      QMUIRadiusImageView ivAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      QMUIRadiusImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.iv_real_reward;
      ImageView ivRealReward = ViewBindings.findChildViewById(rootView, id);
      if (ivRealReward == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_time;
      ImageView ivShareTime = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTime == null) {
        break missingId;
      }

      // The custom LoadingStatusView type has to match the class the layout declares under this
      // ID, or the typed assignment fails.
      id = R.id.rank_loading_view;
      LoadingStatusView rankLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rankLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      // This lookup succeeds only if the Barrier keeps its rv_barrier ID in the layout.
      id = R.id.rv_barrier;
      Barrier rvBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rvBarrier == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      // The status-bar Space is required in the same way as visible views.
      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_duration_top1;
      TextView tvDurationTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTop1 == null) {
        break missingId;
      }

      id = R.id.tv_duration_top2;
      TextView tvDurationTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTop2 == null) {
        break missingId;
      }

      id = R.id.tv_duration_top3;
      TextView tvDurationTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTop3 == null) {
        break missingId;
      }

      // The date and title fields use the custom GradientTextView type, so the layout must declare
      // that class for tv_end_date, tv_start_date and tv_title.
      id = R.id.tv_end_date;
      GradientTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_rank;
      TextView tvMineRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRank == null) {
        break missingId;
      }

      id = R.id.tv_name_top1;
      TextView tvNameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top2;
      TextView tvNameTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop2 == null) {
        break missingId;
      }

      id = R.id.tv_name_top3;
      TextView tvNameTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop3 == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_time_des;
      TextView tvShareTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      GradientTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_duration;
      TextView tvUserDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDuration == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The short IDs v1, v2 and v3 go through the same required lookup as the descriptive ones.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v1_bg;
      View v1Bg = ViewBindings.findChildViewById(rootView, id);
      if (v1Bg == null) {
        break missingId;
      }

      id = R.id.v1_top1;
      ImageView v1Top1 = ViewBindings.findChildViewById(rootView, id);
      if (v1Top1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v2_bg;
      View v2Bg = ViewBindings.findChildViewById(rootView, id);
      if (v2Bg == null) {
        break missingId;
      }

      id = R.id.v2_top2;
      ImageView v2Top2 = ViewBindings.findChildViewById(rootView, id);
      if (v2Top2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v3_bg;
      View v3Bg = ViewBindings.findChildViewById(rootView, id);
      if (v3Bg == null) {
        break missingId;
      }

      // This is the last of the ranked trio, so past this point all nine v1, v2 and v3 views are
      // in hand.
      id = R.id.v3_top3;
      ImageView v3Top3 = ViewBindings.findChildViewById(rootView, id);
      if (v3Top3 == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // This is the 50th and last lookup; once it passes, every field the constructor needs is
      // non-null.
      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout fails with a ClassCastException and never with the missing-view message.
      return new ActivitySummerVacationBinding((ConstraintLayout) rootView, btnCountry, btnOrg,
          clRank, clShare, clTop1, clTop2, clTop3, flLeftTime, ivAvatarTop1, ivAvatarTop2,
          ivAvatarTop3, ivBack, ivHelp, ivMineAvatar, ivPageBg, ivRealReward, ivShare, ivShareTime,
          rankLoadingView, rvAward, rvBarrier, rvRanking, spaceStatusBar, tvDurationTop1,
          tvDurationTop2, tvDurationTop3, tvEndDate, tvGo, tvLeftTime, tvMineRank, tvNameTop1,
          tvNameTop2, tvNameTop3, tvShareTime, tvShareTimeDes, tvStartDate, tvTitle, tvUserDuration,
          tvUsername, v1, v1Bg, v1Top1, v2, v2Bg, v2Top2, v3, v3Bg, v3Top3, viewBottomBg, viewPoint);
    }
    // getResourceName yields the full "package:type/entry" form, such as
    // "com.valneria.itiaowu:id/tv_go" when tv_go is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the full resource name, so
    // callers that catch a different exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
