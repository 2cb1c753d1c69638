/*
 * Binds the views of the activity_exam_my_info layout to typed final fields, so callers reach each
 * view without their own lookups. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every required child id under that root and only then calls the constructor,
 * which just stores the references. A binding is therefore built with all its views or not at all:
 * the first absent id aborts with a NullPointerException that names the id. getRoot returns the
 * top ConstraintLayout, the view a caller displays or adds to a parent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Holds one reference per required view of the layout; every field is final and assigned only in
 * the constructor, so a binding cannot later be pointed at other views.
 */
public final class ActivityExamMyInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout for this field, so a layout whose root is
   * another type fails there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnModify;

  @NonNull
  public final ShapeButton btnUnbind;

  /**
   * Exposed as contentLayout, while the view id and the constructor parameter are cl_content and
   * clContent; the constructor does the renaming.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStudentPic;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvCertificateNum;

  @NonNull
  public final TextView tvCertificateNumTitle;

  @NonNull
  public final TextView tvCertificateSelect;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvCountryValue;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEthicTitle;

  @NonNull
  public final TextView tvEthicValue;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameSpelling;

  @NonNull
  public final TextView tvRealNameSpellingTemp;

  @NonNull
  public final TextView tvRealNameTemp;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final View viewBg;

  public ActivityExamMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnModify, @NonNull ShapeButton btnUnbind,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guideLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivStudentPic, @NonNull ImageView ivTitle,
      @NonNull LoadingStatusView loadingView, @NonNull Space spaceStatusBar,
      @NonNull TextView tvBirthdayTitle, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvCertificateNum, @NonNull TextView tvCertificateNumTitle,
      @NonNull TextView tvCertificateSelect, @NonNull TextView tvCertificateType,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvCountryValue, @NonNull TextView tvDes,
      @NonNull TextView tvEthicTitle, @NonNull TextView tvEthicValue, @NonNull TextView tvRealName,
      @NonNull TextView tvRealNameSpelling, @NonNull TextView tvRealNameSpellingTemp,
      @NonNull TextView tvRealNameTemp, @NonNull TextView tvSexTitle, @NonNull TextView tvSexValue,
      @NonNull TextView tvStar, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnUnbind = btnUnbind;
    this.contentLayout = clContent;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.ivStudentPic = ivStudentPic;
    this.ivTitle = ivTitle;
    this.loadingView = loadingView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvCertificateNum = tvCertificateNum;
    this.tvCertificateNumTitle = tvCertificateNumTitle;
    this.tvCertificateSelect = tvCertificateSelect;
    this.tvCertificateType = tvCertificateType;
    this.tvCountryTitle = tvCountryTitle;
    this.tvCountryValue = tvCountryValue;
    this.tvDes = tvDes;
    this.tvEthicTitle = tvEthicTitle;
    this.tvEthicValue = tvEthicValue;
    this.tvRealName = tvRealName;
    this.tvRealNameSpelling = tvRealNameSpelling;
    this.tvRealNameSpellingTemp = tvRealNameSpellingTemp;
    this.tvRealNameTemp = tvRealNameTemp;
    this.tvSexTitle = tvSexTitle;
    this.tvSexValue = tvSexValue;
    this.tvStar = tvStar;
    this.viewBg = viewBg;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutInflater has nothing to resolve the root's layout_
   * attributes against, and nothing is attached.
   */
  @NonNull
  public static ActivityExamMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies the layout
    // params, and attaching is left to addView below. If attachToParent is true while parent is
    // null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exam_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a bind
    // failure leaves the inflated view attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. Lookups search the descendants of rootView through
   * ViewBindings.findChildViewById, and each result is cast to the declared local type.
   */
  @NonNull
  public static ActivityExamMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the error path with id still holding the
    // failing id. The String variable of the same name below does not clash with the label,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Checks run in this fixed order and stop at the first null, so only one absent view is ever
      // reported. For example, with both btn_modify and tv_des absent, the message names
      // btn_modify alone.
      id = R.id.btn_modify;
      // findChildViewById is generic, and the cast to ShapeButton happens at this assignment. A
      // view with this id but another class therefore throws ClassCastException here rather than
      // reaching the missing-view message.
      ShapeButton btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      ShapeButton btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_student_pic;
      ImageView ivStudentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentPic == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // LoadingStatusView is one of the project's own widgets, yet it is required exactly like the
      // framework views; a layout without loading_view cannot be bound.
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_certificate_num;
      TextView tvCertificateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNum == null) {
        break missingId;
      }

      id = R.id.tv_certificate_num_title;
      TextView tvCertificateNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_select;
      TextView tvCertificateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateSelect == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type;
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.tv_country_title;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_value;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_ethic_title;
      TextView tvEthicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEthicTitle == null) {
        break missingId;
      }

      id = R.id.tv_ethic_value;
      TextView tvEthicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEthicValue == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_spelling;
      TextView tvRealNameSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSpelling == null) {
        break missingId;
      }

      id = R.id.tv_real_name_spelling_temp;
      TextView tvRealNameSpellingTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSpellingTemp == null) {
        break missingId;
      }

      id = R.id.tv_real_name_temp;
      TextView tvRealNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTemp == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed as plain View, so any kind of view carrying view_bg satisfies this lookup and no
      // type mismatch is possible here.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null; the cast of rootView is the one check
      // left that can still fail.
      return new ActivityExamMyInfoBinding((ConstraintLayout) rootView, btnModify, btnUnbind,
          clContent, guideLine, ivBack, ivStudentPic, ivTitle, loadingView, spaceStatusBar,
          tvBirthdayTitle, tvBirthdayValue, tvCertificateNum, tvCertificateNumTitle,
          tvCertificateSelect, tvCertificateType, tvCountryTitle, tvCountryValue, tvDes,
          tvEthicTitle, tvEthicValue, tvRealName, tvRealNameSpelling, tvRealNameSpellingTemp,
          tvRealNameTemp, tvSexTitle, tvSexValue, tvStar, viewBg);
    }
    // Turns the numeric id into its full resource name, for example
    // com.valneria.itiaowu:id/btn_modify, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates unchanged through both inflate overloads, and no partial binding is
    // ever returned, so callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
