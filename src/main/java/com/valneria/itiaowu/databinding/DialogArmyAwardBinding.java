/*
 * Binds the views of the dialog_army_award layout to typed, final fields. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up ten child views by
 * id in a fixed order and stops at the first one it cannot find, throwing an error that names that
 * id. When all ten are found, it returns an instance that holds the root and every view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogArmyAwardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also sets the visibility of every
   * view it references in the layout. groupCer and groupMedal can therefore show or hide a whole
   * set of views with one call.
   */
  @NonNull
  public final Group groupCer;

  @NonNull
  public final Group groupMedal;

  @NonNull
  public final QMUIRadiusImageView ivCer;

  @NonNull
  public final ImageView ivCerBg;

  @NonNull
  public final ImageView ivCerTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final ImageView ivMedalTitle;

  /**
   * The constructor stores the references without checking them. bind is the only code shown that
   * guarantees every argument is a found, non-null view.
   */
  public DialogArmyAwardBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull Group groupCer, @NonNull Group groupMedal,
      @NonNull QMUIRadiusImageView ivCer, @NonNull ImageView ivCerBg, @NonNull ImageView ivCerTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivMedal, @NonNull ImageView ivMedalBg,
      @NonNull ImageView ivMedalTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupCer = groupCer;
    this.groupMedal = groupMedal;
    this.ivCer = ivCer;
    this.ivCerBg = ivCerBg;
    this.ivCerTitle = ivCerTitle;
    this.ivClose = ivClose;
    this.ivMedal = ivMedal;
    this.ivMedalBg = ivMedalBg;
    this.ivMedalTitle = ivMedalTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArmyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so the container
    // that later adds the root sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArmyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so inflate returns the layout root rather
    // than parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_army_award, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArmyAwardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // findChildViewById searches through rootView's children, so the root itself never matches. If
    // rootView is not a ViewGroup, the first lookup fails and the error reports cl_content.
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_cer;
      Group groupCer = ViewBindings.findChildViewById(rootView, id);
      if (groupCer == null) {
        break missingId;
      }

      id = R.id.group_medal;
      Group groupMedal = ViewBindings.findChildViewById(rootView, id);
      if (groupMedal == null) {
        break missingId;
      }

      id = R.id.iv_cer;
      QMUIRadiusImageView ivCer = ViewBindings.findChildViewById(rootView, id);
      if (ivCer == null) {
        break missingId;
      }

      id = R.id.iv_cer_bg;
      ImageView ivCerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCerBg == null) {
        break missingId;
      }

      id = R.id.iv_cer_title;
      ImageView ivCerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCerTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      id = R.id.iv_medal_title;
      ImageView ivMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout. Any other root type throws ClassCastException here,
      // after all ten lookups have succeeded.
      return new DialogArmyAwardBinding((FrameLayout) rootView, clContent, groupCer, groupMedal,
          ivCer, ivCerBg, ivCerTitle, ivClose, ivMedal, ivMedalBg, ivMedalTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so a layout without iv_close produces a message ending in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
