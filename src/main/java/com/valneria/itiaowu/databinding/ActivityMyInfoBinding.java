/*
 * Gives typed access to the views of the activity_my_info layout. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind looks up each required child by
 * resource ID in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. When every lookup succeeds, bind passes the root and all the found views to the
 * constructor, which stores them in final public fields, and getRoot returns that same root
 * ConstraintLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * The view that bind received, kept as the top of the tree; getRoot returns it, and clRoot holds
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When the binding comes from bind, each view field from here down holds a view that its lookup
   * actually found, so none of them is null and callers can read them without checks.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not looked up by ID: bind fills it with the root itself cast to ConstraintLayout, so clRoot
   * and rootView always refer to one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etBabyHeight;

  @NonNull
  public final EditText etBabyWeight;

  @NonNull
  public final QMUIFrameLayout flBabyBirthday;

  @NonNull
  public final QMUIFrameLayout flBabyHeight;

  @NonNull
  public final QMUIFrameLayout flBabyWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llAlwaysShow;

  @NonNull
  public final LinearLayout llBoy;

  @NonNull
  public final LinearLayout llGirl;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvBabyBirthdayTemp;

  @NonNull
  public final TextView tvBabyHeight;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGender1;

  @NonNull
  public final TextView tvGenderNameBoy;

  @NonNull
  public final TextView tvGenderNameGirl;

  @NonNull
  public final View viewBg;

  /**
   * Stores each argument in its field unchanged, without checking it; callers other than bind must
   * supply the root and the matching children themselves.
   */
  public ActivityMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etBabyHeight, @NonNull EditText etBabyWeight,
      @NonNull QMUIFrameLayout flBabyBirthday, @NonNull QMUIFrameLayout flBabyHeight,
      @NonNull QMUIFrameLayout flBabyWeight, @NonNull ImageView ivBack, @NonNull ImageView ivBoy,
      @NonNull ImageView ivCheck, @NonNull ImageView ivGirl, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llAlwaysShow, @NonNull LinearLayout llBoy, @NonNull LinearLayout llGirl,
      @NonNull Space spaceStatusBar, @NonNull TextView tvBabyBirthdayTemp,
      @NonNull TextView tvBabyHeight, @NonNull TextView tvBabyWeight, @NonNull TextView tvBirthday,
      @NonNull TextView tvConfirm, @NonNull TextView tvGender1, @NonNull TextView tvGenderNameBoy,
      @NonNull TextView tvGenderNameGirl, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.etBabyHeight = etBabyHeight;
    this.etBabyWeight = etBabyWeight;
    this.flBabyBirthday = flBabyBirthday;
    this.flBabyHeight = flBabyHeight;
    this.flBabyWeight = flBabyWeight;
    this.ivBack = ivBack;
    this.ivBoy = ivBoy;
    this.ivCheck = ivCheck;
    this.ivGirl = ivGirl;
    this.ivTitle = ivTitle;
    this.llAlwaysShow = llAlwaysShow;
    this.llBoy = llBoy;
    this.llGirl = llGirl;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBabyBirthdayTemp = tvBabyBirthdayTemp;
    this.tvBabyHeight = tvBabyHeight;
    this.tvBabyWeight = tvBabyWeight;
    this.tvBirthday = tvBirthday;
    this.tvConfirm = tvConfirm;
    this.tvGender1 = tvGender1;
    this.tvGenderNameBoy = tvGenderNameBoy;
    this.tvGenderNameGirl = tvGenderNameGirl;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent nothing is attached and the root gets no layout
   * params from a container, so the caller must add getRoot to the screen itself.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // left to the explicit addView below, so the binding's root is the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind, by which point the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these IDs, including one inflated elsewhere; the root
   * must be a ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The block can only complete by returning, so reaching the code after it means a break
    // happened, with id holding the ID whose lookup returned null.
    missingId: {
      // Lookups run in this fixed order, so if both cl_content and view_bg were missing, only
      // cl_content would be reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The cast comes after the cl_content check, so a root lacking cl_content fails with the
      // missing-view exception before a wrong root type could fail here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_baby_height;
      EditText etBabyHeight = ViewBindings.findChildViewById(rootView, id);
      if (etBabyHeight == null) {
        break missingId;
      }

      id = R.id.et_baby_weight;
      EditText etBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (etBabyWeight == null) {
        break missingId;
      }

      id = R.id.fl_baby_birthday;
      QMUIFrameLayout flBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBabyBirthday == null) {
        break missingId;
      }

      id = R.id.fl_baby_height;
      QMUIFrameLayout flBabyHeight = ViewBindings.findChildViewById(rootView, id);
      if (flBabyHeight == null) {
        break missingId;
      }

      id = R.id.fl_baby_weight;
      QMUIFrameLayout flBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (flBabyWeight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_always_show;
      LinearLayout llAlwaysShow = ViewBindings.findChildViewById(rootView, id);
      if (llAlwaysShow == null) {
        break missingId;
      }

      id = R.id.ll_boy;
      LinearLayout llBoy = ViewBindings.findChildViewById(rootView, id);
      if (llBoy == null) {
        break missingId;
      }

      id = R.id.ll_girl;
      LinearLayout llGirl = ViewBindings.findChildViewById(rootView, id);
      if (llGirl == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday_temp;
      TextView tvBabyBirthdayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirthdayTemp == null) {
        break missingId;
      }

      id = R.id.tv_baby_height;
      TextView tvBabyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyHeight == null) {
        break missingId;
      }

      id = R.id.tv_baby_weight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gender1;
      TextView tvGender1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGender1 == null) {
        break missingId;
      }

      id = R.id.tv_gender_name_boy;
      TextView tvGenderNameBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNameBoy == null) {
        break missingId;
      }

      id = R.id.tv_gender_name_girl;
      TextView tvGenderNameGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNameGirl == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field,
      // yielding the same object already stored as clRoot.
      return new ActivityMyInfoBinding((ConstraintLayout) rootView, clContent, clRoot,
          etBabyHeight, etBabyWeight, flBabyBirthday, flBabyHeight, flBabyWeight, ivBack, ivBoy,
          ivCheck, ivGirl, ivTitle, llAlwaysShow, llBoy, llGirl, spaceStatusBar, tvBabyBirthdayTemp,
          tvBabyHeight, tvBabyWeight, tvBirthday, tvConfirm, tvGender1, tvGenderNameBoy,
          tvGenderNameGirl, viewBg);
    }
    // getResourceName turns the numeric id into its package-qualified name, so when tv_confirm is
    // absent the message ends with a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return; a bad layout fails at bind
    // time rather than as a null view later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
