/*
 * Wraps the message center screen's layout as typed view references, so callers reach its eleven
 * child views through final fields instead of repeated id lookups. Either inflate overload builds
 * the view tree from R.layout.activity_message_center and hands the root to bind. bind looks up
 * each required id in a fixed order and only then calls the constructor. A caller keeps the
 * binding and uses getRoot as the content view; the fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flBg;

  @NonNull
  public final QMUIFrameLayout flLine1;

  @NonNull
  public final QMUIFrameLayout flLine2;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvGameInvite;

  @NonNull
  public final TextView tvSystem;

  /**
   * Filled from the id viewPager2, not from an id named viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  /**
   * Stores the references without any checks of its own; the non-null guarantee on each field
   * comes from bind, which calls this only after every lookup has succeeded.
   */
  public ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBg, @NonNull QMUIFrameLayout flLine1,
      @NonNull QMUIFrameLayout flLine2, @NonNull ConstraintLayout indicator,
      @NonNull ImageView ivBack, @NonNull Space spaceStatusBar, @NonNull TextView tvGameInvite,
      @NonNull TextView tvSystem, @NonNull ViewPager2 viewPager, @NonNull View viewTab1,
      @NonNull View viewTab2) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flLine1 = flLine1;
    this.flLine2 = flLine2;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.spaceStatusBar = spaceStatusBar;
    this.tvGameInvite = tvGameInvite;
    this.tvSystem = tvSystem;
    this.viewPager = viewPager;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can still build layout params
    // for the root from it, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, and the
    // code after the block turns that into an error; the return inside is reached only when all
    // eleven views were found.
    missingId: {
      id = R.id.fl_bg;
      // findChildViewById returns the view cast to the local's type, so a view with this id of
      // another class fails with ClassCastException here rather than later at use.
      ConstraintLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_line1;
      QMUIFrameLayout flLine1 = ViewBindings.findChildViewById(rootView, id);
      if (flLine1 == null) {
        break missingId;
      }

      id = R.id.fl_line2;
      QMUIFrameLayout flLine2 = ViewBindings.findChildViewById(rootView, id);
      if (flLine2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.tv_game_invite;
      TextView tvGameInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInvite == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab1;
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }

      id = R.id.view_tab2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }

      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, flBg, flLine1, flLine2,
          indicator, ivBack, spaceStatusBar, tvGameInvite, tvSystem, viewPager, viewTab1, viewTab2);
    }
    // getResourceName gives the full package:type/entry name; for example, if fl_line2 is absent,
    // flBg and flLine1 were found but are discarded, and the message ends in id/fl_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
