/*
 * Holds typed references for the certificate screen's layout: the root and ten child views, among
 * them a ShapeButton, a constraint Group and a ViewPager2. inflate builds the tree from
 * R.layout.activity_my_certificate and delegates to bind. bind looks up every id in turn and
 * constructs the binding only after the last one is found; a missing id ends in an exception
 * naming it.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeButton;
import com.valneria.itiaowu.R;

public final class ActivityMyCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnModifyAuth;

  /**
   * A ConstraintLayout Group is a View in the hierarchy, so it is found by id like the others even
   * though it draws nothing.
   */
  @NonNull
  public final Group groupAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final View viewActivity;

  @NonNull
  public final View viewDance;

  @NonNull
  public final View viewOrg;

  @NonNull
  public final View viewPageTitle;

  /**
   * Comes from the id view_pager2; the field name drops the digit.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTitle;

  /**
   * Assigns each argument to its field in order; nothing is checked here.
   */
  public ActivityMyCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnModifyAuth, @NonNull Group groupAll, @NonNull ImageView ivBack,
      @NonNull Space spaceStatusBar, @NonNull View viewActivity, @NonNull View viewDance,
      @NonNull View viewOrg, @NonNull View viewPageTitle, @NonNull ViewPager2 viewPager,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnModifyAuth = btnModifyAuth;
    this.groupAll = groupAll;
    this.ivBack = ivBack;
    this.spaceStatusBar = spaceStatusBar;
    this.viewActivity = viewActivity;
    this.viewDance = viewDance;
    this.viewOrg = viewOrg;
    this.viewPageTitle = viewPageTitle;
    this.viewPager = viewPager;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the root's layout
    // params, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_my_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block early with id set to the one that failed; control cannot
    // fall off the end because the last statement inside returns.
    missingId: {
      id = R.id.btn_modify_auth;
      ShapeButton btnModifyAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyAuth == null) {
        break missingId;
      }

      id = R.id.group_all;
      // If the element with id group_all is not a Group, the generic lookup's implicit cast throws
      // ClassCastException on this assignment.
      Group groupAll = ViewBindings.findChildViewById(rootView, id);
      if (groupAll == null) {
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

      id = R.id.view_activity;
      View viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }

      id = R.id.view_dance;
      View viewDance = ViewBindings.findChildViewById(rootView, id);
      if (viewDance == null) {
        break missingId;
      }

      id = R.id.view_org;
      View viewOrg = ViewBindings.findChildViewById(rootView, id);
      if (viewOrg == null) {
        break missingId;
      }

      id = R.id.view_page_title;
      View viewPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPageTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityMyCertificateBinding((ConstraintLayout) rootView, btnModifyAuth, groupAll,
          ivBack, spaceStatusBar, viewActivity, viewDance, viewOrg, viewPageTitle, viewPager,
          viewTitle);
    }
    // For a missing btn_modify_auth, which is the first lookup, no other view is searched at all,
    // and the message names id/btn_modify_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
