/*
 * Gives typed access to the views of the activity_main_new layout, so callers do not repeat id
 * lookups or casts. The two inflate methods build the view tree from the layout resource,
 * optionally attach it to a parent, and pass its root to bind. bind finds each child by id in a
 * fixed order, casts the root to ConstraintLayout, and passes all the results to the constructor,
 * which only stores them in final fields. If any child is absent, bind throws a
 * NullPointerException that names the id's resource name, so no partly filled binding can be
 * created.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

/**
 * Implements ViewBinding, so any code that works with the generic interface can call getRoot on
 * it. Instances are immutable after construction, and the constructor does no lookups of its own.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; when built through bind it is the same object
   * as clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomFunction;

  @NonNull
  public final ConstraintLayout clGameBigTip;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always mirrors rootView
   * on that path.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QMUIFrameLayout flMsgCount;

  @NonNull
  public final QMUIFrameLayout flTipContent;

  @NonNull
  public final ImageView ivActivity1;

  @NonNull
  public final ImageView ivActivity2;

  @NonNull
  public final ImageView ivActivity3;

  /**
   * Declared as LottieAnimationView rather than ImageView, so callers reach the animation API on
   * it directly. The same holds for the other Lottie-typed fields below.
   */
  @NonNull
  public final LottieAnimationView ivActivityCenter;

  @NonNull
  public final ImageView ivActivityRedPoint;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBodyTest;

  /**
   * Typed as Space despite its prefix; a Space takes part in layout but draws nothing.
   */
  @NonNull
  public final Space ivBottomFunBg;

  @NonNull
  public final LottieAnimationView ivCourseCenter;

  @NonNull
  public final LottieAnimationView ivDanceExam;

  @NonNull
  public final ImageView ivEarthBg;

  @NonNull
  public final ImageView ivExam;

  @NonNull
  public final ImageView ivGameSmallTip;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMusicSwitch;

  @NonNull
  public final LottieAnimationView ivMyHouse;

  @NonNull
  public final LottieAnimationView ivOrg;

  @NonNull
  public final LottieAnimationView ivOrgLock;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LottieAnimationView ivTheater;

  @NonNull
  public final QMUIRadiusImageView ivTipCover;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final QMUILinearLayout llUsername;

  /**
   * A ViewStub inflates its target once and then removes itself from its parent, so after that
   * this field points to a view that is no longer in the tree.
   */
  @NonNull
  public final ViewStub newGuideStub;

  /**
   * A Space, so it can only reserve room in the layout and shows no content.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvBean;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTipName;

  @NonNull
  public final TextView tvTipTag;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final ShapeTextView tvUsername;

  @NonNull
  public final View viewActivityCenterText;

  @NonNull
  public final View viewBean;

  @NonNull
  public final View viewCircle1;

  @NonNull
  public final View viewCircle2;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewCloud1;

  @NonNull
  public final View viewCloud2;

  @NonNull
  public final View viewTagBg;

  @NonNull
  public final View viewTipBg;

  public ActivityMainNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomFunction,
      @NonNull ConstraintLayout clGameBigTip, @NonNull ConstraintLayout clRoot,
      @NonNull QMUIFrameLayout flMsgCount, @NonNull QMUIFrameLayout flTipContent,
      @NonNull ImageView ivActivity1, @NonNull ImageView ivActivity2, @NonNull ImageView ivActivity3,
      @NonNull LottieAnimationView ivActivityCenter, @NonNull ImageView ivActivityRedPoint,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivAvatarBg2, @NonNull ImageView ivBg,
      @NonNull ImageView ivBodyTest, @NonNull Space ivBottomFunBg,
      @NonNull LottieAnimationView ivCourseCenter, @NonNull LottieAnimationView ivDanceExam,
      @NonNull ImageView ivEarthBg, @NonNull ImageView ivExam, @NonNull ImageView ivGameSmallTip,
      @NonNull ImageView ivMsg, @NonNull ImageView ivMusicSwitch,
      @NonNull LottieAnimationView ivMyHouse, @NonNull LottieAnimationView ivOrg,
      @NonNull LottieAnimationView ivOrgLock, @NonNull ImageView ivSetting,
      @NonNull LottieAnimationView ivTheater, @NonNull QMUIRadiusImageView ivTipCover,
      @NonNull ProgressBar levelProgressBar, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llHelp,
      @NonNull QMUILinearLayout llUsername, @NonNull ViewStub newGuideStub,
      @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvBean, @NonNull TextView tvLevel,
      @NonNull TextView tvMsgCount, @NonNull TextView tvOrgName, @NonNull TextView tvTipName,
      @NonNull TextView tvTipTag, @NonNull TextView tvTipTitle, @NonNull ShapeTextView tvUsername,
      @NonNull View viewActivityCenterText, @NonNull View viewBean, @NonNull View viewCircle1,
      @NonNull View viewCircle2, @NonNull View viewClose, @NonNull View viewCloud1,
      @NonNull View viewCloud2, @NonNull View viewTagBg, @NonNull View viewTipBg) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.clGameBigTip = clGameBigTip;
    this.clRoot = clRoot;
    this.flMsgCount = flMsgCount;
    this.flTipContent = flTipContent;
    this.ivActivity1 = ivActivity1;
    this.ivActivity2 = ivActivity2;
    this.ivActivity3 = ivActivity3;
    this.ivActivityCenter = ivActivityCenter;
    this.ivActivityRedPoint = ivActivityRedPoint;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg2 = ivAvatarBg2;
    this.ivBg = ivBg;
    this.ivBodyTest = ivBodyTest;
    this.ivBottomFunBg = ivBottomFunBg;
    this.ivCourseCenter = ivCourseCenter;
    this.ivDanceExam = ivDanceExam;
    this.ivEarthBg = ivEarthBg;
    this.ivExam = ivExam;
    this.ivGameSmallTip = ivGameSmallTip;
    this.ivMsg = ivMsg;
    this.ivMusicSwitch = ivMusicSwitch;
    this.ivMyHouse = ivMyHouse;
    this.ivOrg = ivOrg;
    this.ivOrgLock = ivOrgLock;
    this.ivSetting = ivSetting;
    this.ivTheater = ivTheater;
    this.ivTipCover = ivTipCover;
    this.levelProgressBar = levelProgressBar;
    this.llAlbum = llAlbum;
    this.llCertificate = llCertificate;
    this.llHelp = llHelp;
    this.llUsername = llUsername;
    this.newGuideStub = newGuideStub;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBean = tvBean;
    this.tvLevel = tvLevel;
    this.tvMsgCount = tvMsgCount;
    this.tvOrgName = tvOrgName;
    this.tvTipName = tvTipName;
    this.tvTipTag = tvTipTag;
    this.tvTipTitle = tvTipTitle;
    this.tvUsername = tvUsername;
    this.viewActivityCenterText = viewActivityCenterText;
    this.viewBean = viewBean;
    this.viewCircle1 = viewCircle1;
    this.viewCircle2 = viewCircle2;
    this.viewClose = viewClose;
    this.viewCloud1 = viewCloud1;
    this.viewCloud2 = viewCloud2;
    this.viewTagBg = viewTagBg;
    this.viewTipBg = viewTipBg;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach. With no parent, the inflater
   * ignores the root element's layout attributes, and the caller must attach getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; the attach step below dereferences
   * it.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout's own root and not
    // the parent. A non-null parent still lets the inflater build matching LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    // Attachment is done by hand after inflation; if attachToParent is true and parent is null,
    // this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout root whether or not it was attached, so every lookup searches
    // only that root's subtree.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches activity_main_new, including one inflated elsewhere. It
   * stops at the first absent child, so later ids are never searched. A child that exists but has
   * a different class fails at the generic assignment with a ClassCastException instead of taking
   * the missing-view path.
   */
  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump past the final return with a single break. The
    // block's only normal exit is that return, so reaching the code after the block always means a
    // lookup failed. Example: if iv_bg is absent, the earlier lookups succeed, id holds R.id.iv_bg
    // when the break runs, and the error names that entry.
    missingId: {
      id = R.id.bottom_function;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the result is inferred to the declared local type.
      View bottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunction == null) {
        break missingId;
      }

      // Typing the local as ConstraintLayout makes the generic lookup cast to that class at this
      // assignment.
      id = R.id.cl_game_big_tip;
      ConstraintLayout clGameBigTip = ViewBindings.findChildViewById(rootView, id);
      if (clGameBigTip == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-view path. If the layout's
      // root is not a ConstraintLayout, it throws ClassCastException here before later ids are
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_msg_count;
      QMUIFrameLayout flMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (flMsgCount == null) {
        break missingId;
      }

      id = R.id.fl_tip_content;
      QMUIFrameLayout flTipContent = ViewBindings.findChildViewById(rootView, id);
      if (flTipContent == null) {
        break missingId;
      }

      id = R.id.iv_activity1;
      ImageView ivActivity1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity1 == null) {
        break missingId;
      }

      id = R.id.iv_activity2;
      ImageView ivActivity2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity2 == null) {
        break missingId;
      }

      id = R.id.iv_activity3;
      ImageView ivActivity3 = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity3 == null) {
        break missingId;
      }

      id = R.id.iv_activity_center;
      // The declared type decides the cast inside the generic lookup, so changing this view's
      // class in the layout needs a matching change here and in the field.
      LottieAnimationView ivActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityCenter == null) {
        break missingId;
      }

      id = R.id.iv_activity_red_point;
      ImageView ivActivityRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg2;
      ImageView ivAvatarBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_body_test;
      ImageView ivBodyTest = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyTest == null) {
        break missingId;
      }

      id = R.id.iv_bottom_fun_bg;
      // Looked up like any other child even though a Space draws nothing; its absence still aborts
      // binding.
      Space ivBottomFunBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFunBg == null) {
        break missingId;
      }

      id = R.id.iv_course_center;
      LottieAnimationView ivCourseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCenter == null) {
        break missingId;
      }

      id = R.id.iv_dance_exam;
      LottieAnimationView ivDanceExam = ViewBindings.findChildViewById(rootView, id);
      if (ivDanceExam == null) {
        break missingId;
      }

      id = R.id.iv_earth_bg;
      ImageView ivEarthBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEarthBg == null) {
        break missingId;
      }

      id = R.id.iv_exam;
      ImageView ivExam = ViewBindings.findChildViewById(rootView, id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.iv_game_small_tip;
      ImageView ivGameSmallTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSmallTip == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_music_switch;
      ImageView ivMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSwitch == null) {
        break missingId;
      }

      id = R.id.iv_my_house;
      LottieAnimationView ivMyHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHouse == null) {
        break missingId;
      }

      id = R.id.iv_org;
      LottieAnimationView ivOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrg == null) {
        break missingId;
      }

      id = R.id.iv_org_lock;
      LottieAnimationView ivOrgLock = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgLock == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_theater;
      LottieAnimationView ivTheater = ViewBindings.findChildViewById(rootView, id);
      if (ivTheater == null) {
        break missingId;
      }

      id = R.id.iv_tip_cover;
      QMUIRadiusImageView ivTipCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTipCover == null) {
        break missingId;
      }

      id = R.id.level_progress_bar;
      ProgressBar levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_username;
      QMUILinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.new_guide_stub;
      // bind must run before the stub is inflated. Afterward the stub is gone from the tree, this
      // lookup returns null, and binding throws.
      ViewStub newGuideStub = ViewBindings.findChildViewById(rootView, id);
      if (newGuideStub == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      // The status-bar space is required too; a layout variant without it would make binding fail
      // here.
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_bean;
      ShapeTextView tvBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_tip_name;
      TextView tvTipName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipName == null) {
        break missingId;
      }

      id = R.id.tv_tip_tag;
      TextView tvTipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTag == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      ShapeTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_activity_center_text;
      View viewActivityCenterText = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityCenterText == null) {
        break missingId;
      }

      id = R.id.view_bean;
      View viewBean = ViewBindings.findChildViewById(rootView, id);
      if (viewBean == null) {
        break missingId;
      }

      id = R.id.view_circle1;
      View viewCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle1 == null) {
        break missingId;
      }

      id = R.id.view_circle2;
      View viewCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle2 == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_cloud1;
      View viewCloud1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCloud1 == null) {
        break missingId;
      }

      id = R.id.view_cloud2;
      View viewCloud2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCloud2 == null) {
        break missingId;
      }

      id = R.id.view_tag_bg;
      View viewTagBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTagBg == null) {
        break missingId;
      }

      id = R.id.view_tip_bg;
      // Last lookup; once past this check, every required child has been found and type-checked.
      View viewTipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTipBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for the rootView argument, so rootView
      // and clRoot refer to one object. Argument order must match the constructor's parameter
      // order exactly, since many parameters share the type View or ImageView and a swap would
      // still compile.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, bottomFunction, clGameBigTip,
          clRoot, flMsgCount, flTipContent, ivActivity1, ivActivity2, ivActivity3, ivActivityCenter,
          ivActivityRedPoint, ivAvatar, ivAvatarBg2, ivBg, ivBodyTest, ivBottomFunBg, ivCourseCenter,
          ivDanceExam, ivEarthBg, ivExam, ivGameSmallTip, ivMsg, ivMusicSwitch, ivMyHouse, ivOrg,
          ivOrgLock, ivSetting, ivTheater, ivTipCover, levelProgressBar, llAlbum, llCertificate,
          llHelp, llUsername, newGuideStub, spaceStatusBar, tvBean, tvLevel, tvMsgCount, tvOrgName,
          tvTipName, tvTipTag, tvTipTitle, tvUsername, viewActivityCenterText, viewBean,
          viewCircle1, viewCircle2, viewClose, viewCloud1, viewCloud2, viewTagBg, viewTipBg);
    }
    // Reached only through a break, so id holds the failing view's id. getResourceName turns it
    // into package:type/entry form, and it throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report the absent child, with the resource name appended to a
    // fixed prefix so the log shows which entry the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
