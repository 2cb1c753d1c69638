/*
 * Holds typed references to the views of the activity_exam_register layout, so callers can reach
 * them without looking each one up. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up thirty-eight child ids in a fixed order. Only when every one is found does it build the
 * binding through the constructor; otherwise it throws, naming the first missing id. The object
 * keeps every reference in a final field and exposes the root through getRoot.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Meets the ViewBinding contract by returning rootView from getRoot. Every field is public and
 * final, so the set of views is fixed when the binding is built, and a different root needs a new
 * bind call.
 */
public final class ActivityExamRegisterBinding implements ViewBinding {
  /**
   * The root of the layout itself, typed as ConstraintLayout because bind casts the view it
   * receives to that class. It is not one of the looked-up children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPic;

  /**
   * The only editable view in this binding. tvRealNameSpelling is a separate TextView with its own
   * id, so the two must not be mixed up when reading or writing text.
   */
  @NonNull
  public final EditText etRealNameSpelling;

  /**
   * A ConstraintLayout helper kept as a field like any visible child, and bind treats its absence
   * as fatal too.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBirthdayArrow;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCountryArrow;

  @NonNull
  public final ImageView ivEthnicArrow;

  @NonNull
  public final ImageView ivSexArrow;

  @NonNull
  public final ImageView ivStudentPic;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as the QMUI linear layout class, so the view at ll_pic_require must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout llPicRequire;

  /**
   * Uses the app's LoadingStatusView, while the exam-share binding reads the same loading_view id
   * as a ProgressBar. The field type therefore depends on which layout is bound.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * bind only finds this RecyclerView and sets neither an adapter nor a layout manager, so callers
   * must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvDanceLevel;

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
  public final TextView tvDanceLevel;

  @NonNull
  public final TextView tvEthnicGroupTitle;

  @NonNull
  public final TextView tvEthnicGroupValue;

  @NonNull
  public final TextView tvLevelWarn;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameSpellWarn;

  @NonNull
  public final TextView tvRealNameSpelling;

  @NonNull
  public final TextView tvRealNameTemp;

  /**
   * The only ShapeTextView here. The layout must keep that class, or a subclass, at tv_refresh_pic
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvRefreshPic;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvSubmitInfo;

  /**
   * Held as a plain View, so any view class at view_bg satisfies bind.
   */
  @NonNull
  public final View viewBg;

  public ActivityExamRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPic,
      @NonNull EditText etRealNameSpelling, @NonNull Guideline guideLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivBirthdayArrow, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCountryArrow, @NonNull ImageView ivEthnicArrow,
      @NonNull ImageView ivSexArrow, @NonNull ImageView ivStudentPic, @NonNull ImageView ivTitle,
      @NonNull QMUILinearLayout llPicRequire, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvDanceLevel, @NonNull Space spaceStatusBar,
      @NonNull TextView tvBirthdayTitle, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvCertificateNum, @NonNull TextView tvCertificateNumTitle,
      @NonNull TextView tvCertificateSelect, @NonNull TextView tvCertificateType,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvCountryValue,
      @NonNull TextView tvDanceLevel, @NonNull TextView tvEthnicGroupTitle,
      @NonNull TextView tvEthnicGroupValue, @NonNull TextView tvLevelWarn,
      @NonNull TextView tvModify, @NonNull TextView tvRealName,
      @NonNull TextView tvRealNameSpellWarn, @NonNull TextView tvRealNameSpelling,
      @NonNull TextView tvRealNameTemp, @NonNull ShapeTextView tvRefreshPic,
      @NonNull TextView tvSexTitle, @NonNull TextView tvSexValue, @NonNull TextView tvSubmitInfo,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPic = clPic;
    this.etRealNameSpelling = etRealNameSpelling;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivCamera = ivCamera;
    this.ivCountryArrow = ivCountryArrow;
    this.ivEthnicArrow = ivEthnicArrow;
    this.ivSexArrow = ivSexArrow;
    this.ivStudentPic = ivStudentPic;
    this.ivTitle = ivTitle;
    this.llPicRequire = llPicRequire;
    this.loadingView = loadingView;
    this.rvDanceLevel = rvDanceLevel;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvCertificateNum = tvCertificateNum;
    this.tvCertificateNumTitle = tvCertificateNumTitle;
    this.tvCertificateSelect = tvCertificateSelect;
    this.tvCertificateType = tvCertificateType;
    this.tvCountryTitle = tvCountryTitle;
    this.tvCountryValue = tvCountryValue;
    this.tvDanceLevel = tvDanceLevel;
    this.tvEthnicGroupTitle = tvEthnicGroupTitle;
    this.tvEthnicGroupValue = tvEthnicGroupValue;
    this.tvLevelWarn = tvLevelWarn;
    this.tvModify = tvModify;
    this.tvRealName = tvRealName;
    this.tvRealNameSpellWarn = tvRealNameSpellWarn;
    this.tvRealNameSpelling = tvRealNameSpelling;
    this.tvRealNameTemp = tvRealNameTemp;
    this.tvRefreshPic = tvRefreshPic;
    this.tvSexTitle = tvSexTitle;
    this.tvSexValue = tvSexValue;
    this.tvSubmitInfo = tvSubmitInfo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater uses parent only to build layout params.
    // The actual attach happens through addView below, and bind then runs the same way in both
    // cases.
    View root = inflater.inflate(R.layout.activity_exam_register, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The one-argument inflate passes null with false and so never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind, such as a missing id, propagates out of inflate. If attachToParent
    // was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a ConstraintLayout holding every id below.
   * Because the lookups run in a fixed order, the id reported on failure is the first absent one
   * in that order, not necessarily the only one.
   */
  @NonNull
  public static ActivityExamRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    // A label and a local variable live in different namespaces in Java, so this label and the
    // String missingId after the block can share a name. Any break skips the return and reaches
    // the throw.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id whose view
      // came back null.
      id = R.id.cl_content;
      // findChildViewById is generic and takes its type from the variable, so a view of another
      // class at this id throws ClassCastException at the assignment rather than yielding null.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_pic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.et_real_name_spelling;
      EditText etRealNameSpelling = ViewBindings.findChildViewById(rootView, id);
      if (etRealNameSpelling == null) {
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

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_country_arrow;
      ImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryArrow == null) {
        break missingId;
      }

      id = R.id.iv_ethnic_arrow;
      ImageView ivEthnicArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEthnicArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSexArrow == null) {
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

      id = R.id.ll_pic_require;
      QMUILinearLayout llPicRequire = ViewBindings.findChildViewById(rootView, id);
      if (llPicRequire == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_dance_level;
      RecyclerView rvDanceLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvDanceLevel == null) {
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

      id = R.id.tv_dance_level;
      TextView tvDanceLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDanceLevel == null) {
        break missingId;
      }

      id = R.id.tv_ethnic_group_title;
      TextView tvEthnicGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_ethnic_group_value;
      TextView tvEthnicGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicGroupValue == null) {
        break missingId;
      }

      id = R.id.tv_level_warn;
      TextView tvLevelWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelWarn == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_spell_warn;
      TextView tvRealNameSpellWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSpellWarn == null) {
        break missingId;
      }

      id = R.id.tv_real_name_spelling;
      TextView tvRealNameSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSpelling == null) {
        break missingId;
      }

      id = R.id.tv_real_name_temp;
      TextView tvRealNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTemp == null) {
        break missingId;
      }

      id = R.id.tv_refresh_pic;
      ShapeTextView tvRefreshPic = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshPic == null) {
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

      // Each null check stops at the first gap. If both tv_submit_info and view_bg were absent,
      // only tv_submit_info would be reported.
      id = R.id.tv_submit_info;
      TextView tvSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitInfo == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required child exists, so the constructor
      // receives no nulls.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only at run time. A root of another class throws
      // ClassCastException here even though every child was found.
      return new ActivityExamRegisterBinding((ConstraintLayout) rootView, clContent, clPic,
          etRealNameSpelling, guideLine, ivBack, ivBirthdayArrow, ivCamera, ivCountryArrow,
          ivEthnicArrow, ivSexArrow, ivStudentPic, ivTitle, llPicRequire, loadingView,
          rvDanceLevel, spaceStatusBar, tvBirthdayTitle, tvBirthdayValue, tvCertificateNum,
          tvCertificateNumTitle, tvCertificateSelect, tvCertificateType, tvCountryTitle,
          tvCountryValue, tvDanceLevel, tvEthnicGroupTitle, tvEthnicGroupValue, tvLevelWarn,
          tvModify, tvRealName, tvRealNameSpellWarn, tvRealNameSpelling, tvRealNameTemp,
          tvRefreshPic, tvSexTitle, tvSexValue, tvSubmitInfo, viewBg);
    }
    // getResourceName turns the int id into its package:type/entry form. If cl_pic were missing,
    // for example, the message would end with the package name followed by :id/cl_pic.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id's name makes a layout that lacks a required view fail at bind time,
    // before any caller can touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
