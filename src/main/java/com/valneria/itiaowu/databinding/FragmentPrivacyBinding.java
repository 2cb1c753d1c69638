/*
 * Gives typed access to a ConstraintLayout root and seven descendants: a QMUIConstraintLayout,
 * four QMUIFrameLayouts and two ImageViews. The inflate overloads build the tree and delegate to
 * bind, which finds each descendant by id in the order the fields are declared. An instance is
 * built only when all seven resolve. Otherwise the first unresolved id is turned into its resource
 * name and thrown as a NullPointerException, leaving no partially filled binding.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind obtains it by casting its argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final QMUIFrameLayout flChildrenPrivacy;

  @NonNull
  public final QMUIFrameLayout flLogout;

  @NonNull
  public final QMUIFrameLayout flPrivacyProtectedService;

  @NonNull
  public final QMUIFrameLayout flUserService;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  public FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIFrameLayout flChildrenPrivacy,
      @NonNull QMUIFrameLayout flLogout, @NonNull QMUIFrameLayout flPrivacyProtectedService,
      @NonNull QMUIFrameLayout flUserService, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTopBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flChildrenPrivacy = flChildrenPrivacy;
    this.flLogout = flLogout;
    this.flPrivacyProtectedService = flPrivacyProtectedService;
    this.flUserService = flUserService;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree unattached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind requires. The parent still supplies layout parameters, and addView handles
    // attaching.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the failing id in it. With cl_content
    // and fl_children_privacy present but fl_logout absent, the four remaining lookups are skipped
    // and fl_logout is named.
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_children_privacy;
      QMUIFrameLayout flChildrenPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flChildrenPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_logout;
      QMUIFrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
      if (flLogout == null) {
        break missingId;
      }

      id = R.id.fl_privacy_protected_service;
      QMUIFrameLayout flPrivacyProtectedService = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacyProtectedService == null) {
        break missingId;
      }

      id = R.id.fl_user_service;
      QMUIFrameLayout flUserService = ViewBindings.findChildViewById(rootView, id);
      if (flUserService == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; every child lookup has
      // already passed by then.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, clContent, flChildrenPrivacy,
          flLogout, flPrivacyProtectedService, flUserService, ivTitle, ivTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
