/*
 * Binds the activity_new_year_compound layout's views to typed final fields so callers reach each
 * child without repeated lookups. Callers start from an inflate overload, which inflates the
 * layout and passes its top view to bind. bind looks up all 22 required children by id and fails
 * on the first one that is absent. Only after every lookup succeeds does it cast the top view to
 * ConstraintLayout and call the constructor. The object holds view references only and keeps no
 * other state.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * Every field is public and final and is set once in the constructor, so a binding keeps referring
 * to the same views for its whole life. Binding a fresh view tree needs a new call to bind or
 * inflate.
 */
public final class ActivityNewYearCompoundBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind obtains it by casting the view it was given, so it is the
   * same object that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCompound;

  @NonNull
  public final QMUIRoundButton btnRegenerateBlessing;

  @NonNull
  public final QMUIRoundButton btnRegenerateImg;

  @NonNull
  public final QMUIRoundButton btnRegenerateVideo;

  @NonNull
  public final LottieAnimationView compoundAnim;

  @NonNull
  public final FrameLayout flBlessing;

  @NonNull
  public final FrameLayout flCompoundAnim;

  @NonNull
  public final FrameLayout flImgCover;

  @NonNull
  public final FrameLayout flVideoCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIRadiusImageView ivBlessingCover;

  @NonNull
  public final ImageView ivBlessingDefault;

  @NonNull
  public final ImageView ivBlessingVideoBtn;

  @NonNull
  public final ImageView ivCoverDefault;

  @NonNull
  public final QMUIRadiusImageView ivImgCover;

  @NonNull
  public final ImageView ivVideoBtn;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoDefault;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final View viewBlessingForeground;

  @NonNull
  public final View viewImgForeground;

  @NonNull
  public final View viewVideoForeground;

  public ActivityNewYearCompoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCompound, @NonNull QMUIRoundButton btnRegenerateBlessing,
      @NonNull QMUIRoundButton btnRegenerateImg, @NonNull QMUIRoundButton btnRegenerateVideo,
      @NonNull LottieAnimationView compoundAnim, @NonNull FrameLayout flBlessing,
      @NonNull FrameLayout flCompoundAnim, @NonNull FrameLayout flImgCover,
      @NonNull FrameLayout flVideoCover, @NonNull ImageView ivBack,
      @NonNull QMUIRadiusImageView ivBlessingCover, @NonNull ImageView ivBlessingDefault,
      @NonNull ImageView ivBlessingVideoBtn, @NonNull ImageView ivCoverDefault,
      @NonNull QMUIRadiusImageView ivImgCover, @NonNull ImageView ivVideoBtn,
      @NonNull QMUIRadiusImageView ivVideoCover, @NonNull ImageView ivVideoDefault,
      @NonNull Space spaceStatusBar, @NonNull View viewBlessingForeground,
      @NonNull View viewImgForeground, @NonNull View viewVideoForeground) {
    this.rootView = rootView;
    this.btnCompound = btnCompound;
    this.btnRegenerateBlessing = btnRegenerateBlessing;
    this.btnRegenerateImg = btnRegenerateImg;
    this.btnRegenerateVideo = btnRegenerateVideo;
    this.compoundAnim = compoundAnim;
    this.flBlessing = flBlessing;
    this.flCompoundAnim = flCompoundAnim;
    this.flImgCover = flImgCover;
    this.flVideoCover = flVideoCover;
    this.ivBack = ivBack;
    this.ivBlessingCover = ivBlessingCover;
    this.ivBlessingDefault = ivBlessingDefault;
    this.ivBlessingVideoBtn = ivBlessingVideoBtn;
    this.ivCoverDefault = ivCoverDefault;
    this.ivImgCover = ivImgCover;
    this.ivVideoBtn = ivVideoBtn;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoDefault = ivVideoDefault;
    this.spaceStatusBar = spaceStatusBar;
    this.viewBlessingForeground = viewBlessingForeground;
    this.viewImgForeground = viewImgForeground;
    this.viewVideoForeground = viewVideoForeground;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers get the concrete layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout params for the top view, so its layout_*
   * attributes from the XML are not applied until something else attaches it.
   */
  @NonNull
  public static ActivityNewYearCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityNewYearCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own top view, still using parent to
    // build its layout params. Passing true would return parent instead, and bind would then
    // receive and cast parent.
    View root = inflater.inflate(R.layout.activity_new_year_compound, parent, false);
    // Attaching as a separate step lets the returned binding wrap the inflated view whether or not
    // it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing child, so this either returns a fully populated binding or
    // throws.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. rootView must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityNewYearCompoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // The success path returns from inside this block, so code after the block runs only when a
    // break was taken.
    missingId: {
      // Lookups run in constructor-argument order, so when several views are absent the first in
      // this order is reported. For example, if both btn_compound and iv_back are missing, the
      // message names btn_compound.
      id = R.id.btn_compound;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result is typed by assignment, so a view of another class under this id fails
      // with ClassCastException instead of being reported as missing.
      TextView btnCompound = ViewBindings.findChildViewById(rootView, id);
      if (btnCompound == null) {
        break missingId;
      }

      id = R.id.btn_regenerate_blessing;
      QMUIRoundButton btnRegenerateBlessing = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerateBlessing == null) {
        break missingId;
      }

      id = R.id.btn_regenerate_img;
      QMUIRoundButton btnRegenerateImg = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerateImg == null) {
        break missingId;
      }

      id = R.id.btn_regenerate_video;
      QMUIRoundButton btnRegenerateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerateVideo == null) {
        break missingId;
      }

      id = R.id.compound_anim;
      LottieAnimationView compoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (compoundAnim == null) {
        break missingId;
      }

      id = R.id.fl_blessing;
      FrameLayout flBlessing = ViewBindings.findChildViewById(rootView, id);
      if (flBlessing == null) {
        break missingId;
      }

      id = R.id.fl_compound_anim;
      FrameLayout flCompoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (flCompoundAnim == null) {
        break missingId;
      }

      id = R.id.fl_img_cover;
      FrameLayout flImgCover = ViewBindings.findChildViewById(rootView, id);
      if (flImgCover == null) {
        break missingId;
      }

      id = R.id.fl_video_cover;
      FrameLayout flVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blessing_cover;
      QMUIRadiusImageView ivBlessingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBlessingCover == null) {
        break missingId;
      }

      id = R.id.iv_blessing_default;
      ImageView ivBlessingDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBlessingDefault == null) {
        break missingId;
      }

      id = R.id.iv_blessing_video_btn;
      ImageView ivBlessingVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBlessingVideoBtn == null) {
        break missingId;
      }

      id = R.id.iv_cover_default;
      ImageView ivCoverDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDefault == null) {
        break missingId;
      }

      id = R.id.iv_img_cover;
      QMUIRadiusImageView ivImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCover == null) {
        break missingId;
      }

      id = R.id.iv_video_btn;
      ImageView ivVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_default;
      ImageView ivVideoDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDefault == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.view_blessing_foreground;
      View viewBlessingForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewBlessingForeground == null) {
        break missingId;
      }

      id = R.id.view_img_foreground;
      View viewImgForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewImgForeground == null) {
        break missingId;
      }

      id = R.id.view_video_foreground;
      View viewVideoForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoForeground == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type surfaces only after all 22 children were
      // found.
      return new ActivityNewYearCompoundBinding((ConstraintLayout) rootView, btnCompound,
          btnRegenerateBlessing, btnRegenerateImg, btnRegenerateVideo, compoundAnim, flBlessing,
          flCompoundAnim, flImgCover, flVideoCover, ivBack, ivBlessingCover, ivBlessingDefault,
          ivBlessingVideoBtn, ivCoverDefault, ivImgCover, ivVideoBtn, ivVideoCover, ivVideoDefault,
          spaceStatusBar, viewBlessingForeground, viewImgForeground, viewVideoForeground);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry. A
    // missing iv_back is therefore reported by a name ending in id/iv_back rather than by a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
