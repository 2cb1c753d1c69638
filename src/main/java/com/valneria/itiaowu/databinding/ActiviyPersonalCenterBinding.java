/*
 * Holds typed references to the seventeen child views of a ConstraintLayout-rooted layout: a
 * QMUIFrameLayout, a QMUIRadiusImageView, four FrameLayouts, four TextViews, four plain Views, a
 * back ImageView, a status-bar Space and a ViewPager2. Callers get an instance from inflate, which
 * creates the tree from the layout resource and ends in bind, or from bind on an existing tree.
 * bind checks all seventeen ids in order and builds the object only if each one is found, throwing
 * on the first that is not.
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
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActiviyPersonalCenterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind finds every other field beneath it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIFrameLayout flAvatarBg;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flProfile;

  @NonNull
  public final FrameLayout flSettings;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final View viewFeedbackBg;

  /**
   * ViewPager2 shows no pages until an adapter is set on it, and this binding only exposes the
   * widget without setting one.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewPrivacyBg;

  @NonNull
  public final View viewProfileBg;

  @NonNull
  public final View viewSettingsBg;

  /**
   * Stores the references unchecked, in the same order as the call in bind. Several arguments
   * share the FrameLayout, TextView or View types, so a swapped pair still compiles but points
   * fields at the wrong views.
   */
  public ActiviyPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flAvatarBg, @NonNull FrameLayout flFeedback,
      @NonNull FrameLayout flPrivacy, @NonNull FrameLayout flProfile,
      @NonNull FrameLayout flSettings, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull Space spaceStatusBar, @NonNull TextView tvFeedback,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProfile, @NonNull TextView tvSettings,
      @NonNull View viewFeedbackBg, @NonNull ViewPager2 viewPager2, @NonNull View viewPrivacyBg,
      @NonNull View viewProfileBg, @NonNull View viewSettingsBg) {
    this.root = rootView;
    this.flAvatarBg = flAvatarBg;
    this.flFeedback = flFeedback;
    this.flPrivacy = flPrivacy;
    this.flProfile = flProfile;
    this.flSettings = flSettings;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.spaceStatusBar = spaceStatusBar;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvProfile = tvProfile;
    this.tvSettings = tvSettings;
    this.viewFeedbackBg = viewFeedbackBg;
    this.viewPager2 = viewPager2;
    this.viewPrivacyBg = viewPrivacyBg;
    this.viewProfileBg = viewProfileBg;
    this.viewSettingsBg = viewSettingsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActiviyPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout attributes yield no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviyPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which is what bind needs, and a
    // given parent still supplies LayoutParams. A true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activiy_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviyPersonalCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Search order follows field order. For example, with iv_avatar found and iv_back missing, the
    // search stops before space_status_bar and only iv_back is reported.
    missingId: {
      id = R.id.fl_avatar_bg;
      QMUIFrameLayout flAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarBg == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.fl_privacy;
      FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_profile;
      FrameLayout flProfile = ViewBindings.findChildViewById(rootView, id);
      if (flProfile == null) {
        break missingId;
      }

      id = R.id.fl_settings;
      FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is typed to the variable, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.view_feedback_bg;
      // A plain View lookup accepts any view class with this id, so the only way this step can
      // fail is if the view is absent.
      View viewFeedbackBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackBg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_privacy_bg;
      View viewPrivacyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyBg == null) {
        break missingId;
      }

      id = R.id.view_profile_bg;
      View viewProfileBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBg == null) {
        break missingId;
      }

      id = R.id.view_settings_bg;
      View viewSettingsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsBg == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new ActiviyPersonalCenterBinding((ConstraintLayout) rootView, flAvatarBg, flFeedback,
          flPrivacy, flProfile, flSettings, ivAvatar, ivBack, spaceStatusBar, tvFeedback, tvPrivacy,
          tvProfile, tvSettings, viewFeedbackBg, viewPager2, viewPrivacyBg, viewProfileBg,
          viewSettingsBg);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/entry form, so
    // the message names the XML id, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
