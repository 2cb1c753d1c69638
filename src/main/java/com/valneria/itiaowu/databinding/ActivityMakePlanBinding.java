/*
 * Binds the views of the activity_make_plan layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new root to bind, or call bind directly on a view tree they already
 * have. bind looks up every required id in a fixed order and stops at the first one that is
 * absent, reporting that id in a NullPointerException. Only when every lookup succeeds does it
 * call the constructor, which just stores the references. The instance keeps no other state, and
 * getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.ImageProgressView;

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so a
 * binding always describes the single view tree it was built from and must be rebuilt if that tree
 * is inflated again.
 */
public final class ActivityMakePlanBinding implements ViewBinding {
  /**
   * Root of the tree that bind received, narrowed to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clDatePlan;

  @NonNull
  public final ConstraintLayout clGenerate;

  /**
   * Declared as EditText rather than TextView, so callers get the editable-text API (getText
   * returns an Editable) without a cast.
   */
  @NonNull
  public final EditText etChildHeight;

  @NonNull
  public final EditText etChildWeight;

  @NonNull
  public final QMUIFrameLayout flProgressBg;

  @NonNull
  public final LinearLayout flProgressHeader;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so showing or hiding it changes all of those views at once; the referenced ids are
   * listed in the layout XML, not here.
   */
  @NonNull
  public final Group groupAge;

  @NonNull
  public final Group groupAiResult;

  @NonNull
  public final Group groupAiTest;

  @NonNull
  public final Group groupNormalTest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProgressHeader;

  /**
   * Declared with the app's own ImageProgressView type, so callers reach its methods directly;
   * bind throws ClassCastException if the view under progress_view is of another class.
   */
  @NonNull
  public final ImageProgressView progressView;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final Space spaceProgress;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAiTestContent;

  @NonNull
  public final TextView tvAiTestNotUse;

  @NonNull
  public final TextView tvAiTestResult;

  @NonNull
  public final TextView tvAiTestResultContent;

  @NonNull
  public final TextView tvAiTestResultTitle;

  @NonNull
  public final TextView tvBackNormalTest;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayAge;

  @NonNull
  public final TextView tvBirthdayBox;

  @NonNull
  public final TextView tvBirthdayTemp1;

  @NonNull
  public final TextView tvChildHeight;

  @NonNull
  public final TextView tvChildWeight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTemp1;

  @NonNull
  public final TextView tvDateTemp2;

  @NonNull
  public final TextView tvDateTemp3;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvGenerateProgress;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  /**
   * Unlike the neighbouring text fields this one is declared as ShapeTextView, so callers get the
   * narrower type without casting.
   */
  @NonNull
  public final ShapeTextView tvTypeName;

  @NonNull
  public final TextView tvWednesday;

  /**
   * The view_ fields are typed only as View, so just the base View API (visibility, click
   * listeners, background) is available on them without a cast.
   */
  @NonNull
  public final View viewAiTest;

  @NonNull
  public final View viewBox;

  @NonNull
  public final View viewMakePlan;

  @NonNull
  public final View viewTestBack;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewTypeTitle;

  public ActivityMakePlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clDatePlan,
      @NonNull ConstraintLayout clGenerate, @NonNull EditText etChildHeight,
      @NonNull EditText etChildWeight, @NonNull QMUIFrameLayout flProgressBg,
      @NonNull LinearLayout flProgressHeader, @NonNull Group groupAge, @NonNull Group groupAiResult,
      @NonNull Group groupAiTest, @NonNull Group groupNormalTest, @NonNull ImageView ivBack,
      @NonNull ImageView ivProgressHeader, @NonNull ImageProgressView progressView,
      @NonNull RecyclerView rvTest, @NonNull Space spaceProgress, @NonNull Space spaceStatusBar,
      @NonNull TextView tv14, @NonNull TextView tv21, @NonNull TextView tv28, @NonNull TextView tv7,
      @NonNull TextView tvAge, @NonNull TextView tvAiTestContent, @NonNull TextView tvAiTestNotUse,
      @NonNull TextView tvAiTestResult, @NonNull TextView tvAiTestResultContent,
      @NonNull TextView tvAiTestResultTitle, @NonNull TextView tvBackNormalTest,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayAge,
      @NonNull TextView tvBirthdayBox, @NonNull TextView tvBirthdayTemp1,
      @NonNull TextView tvChildHeight, @NonNull TextView tvChildWeight, @NonNull TextView tvDate,
      @NonNull TextView tvDateTemp1, @NonNull TextView tvDateTemp2, @NonNull TextView tvDateTemp3,
      @NonNull TextView tvFriday, @NonNull TextView tvGenerateProgress, @NonNull TextView tvMonday,
      @NonNull TextView tvSaturday, @NonNull TextView tvStartDate, @NonNull TextView tvSunday,
      @NonNull TextView tvTarget, @NonNull TextView tvTemp, @NonNull TextView tvThursday,
      @NonNull TextView tvTuesday, @NonNull ShapeTextView tvTypeName, @NonNull TextView tvWednesday,
      @NonNull View viewAiTest, @NonNull View viewBox, @NonNull View viewMakePlan,
      @NonNull View viewTestBack, @NonNull View viewTitle, @NonNull View viewTypeTitle) {
    // Plain assignments only; nothing here reads or changes the views themselves.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clDatePlan = clDatePlan;
    this.clGenerate = clGenerate;
    this.etChildHeight = etChildHeight;
    this.etChildWeight = etChildWeight;
    this.flProgressBg = flProgressBg;
    this.flProgressHeader = flProgressHeader;
    this.groupAge = groupAge;
    this.groupAiResult = groupAiResult;
    this.groupAiTest = groupAiTest;
    this.groupNormalTest = groupNormalTest;
    this.ivBack = ivBack;
    this.ivProgressHeader = ivProgressHeader;
    this.progressView = progressView;
    this.rvTest = rvTest;
    this.spaceProgress = spaceProgress;
    this.spaceStatusBar = spaceStatusBar;
    this.tv14 = tv14;
    this.tv21 = tv21;
    this.tv28 = tv28;
    this.tv7 = tv7;
    this.tvAge = tvAge;
    this.tvAiTestContent = tvAiTestContent;
    this.tvAiTestNotUse = tvAiTestNotUse;
    this.tvAiTestResult = tvAiTestResult;
    this.tvAiTestResultContent = tvAiTestResultContent;
    this.tvAiTestResultTitle = tvAiTestResultTitle;
    this.tvBackNormalTest = tvBackNormalTest;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayAge = tvBirthdayAge;
    this.tvBirthdayBox = tvBirthdayBox;
    this.tvBirthdayTemp1 = tvBirthdayTemp1;
    this.tvChildHeight = tvChildHeight;
    this.tvChildWeight = tvChildWeight;
    this.tvDate = tvDate;
    this.tvDateTemp1 = tvDateTemp1;
    this.tvDateTemp2 = tvDateTemp2;
    this.tvDateTemp3 = tvDateTemp3;
    this.tvFriday = tvFriday;
    this.tvGenerateProgress = tvGenerateProgress;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvStartDate = tvStartDate;
    this.tvSunday = tvSunday;
    this.tvTarget = tvTarget;
    this.tvTemp = tvTemp;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvTypeName = tvTypeName;
    this.tvWednesday = tvWednesday;
    this.viewAiTest = viewAiTest;
    this.viewBox = viewBox;
    this.viewMakePlan = viewMakePlan;
    this.viewTestBack = viewTestBack;
    this.viewTitle = viewTitle;
    this.viewTypeTitle = viewTypeTitle;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant return type, so callers get a ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater cannot create
   * layout params for the root, so the root's own layout_ attributes take effect only once some
   * container adds it.
   */
  @NonNull
  public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch of the
    // three-argument form never runs from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true: passing parent still
    // lets the inflater build matching layout params for the root, while the explicit addView
    // below keeps root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_make_plan, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException; a null parent is only valid with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is bound like any other tree, so a layout that lacks a required id fails
    // here with the same exception bind throws.
    return bind(root);
  }

  /**
   * Precondition: rootView must hold every required id with a view of the declared class and must
   * itself be a ConstraintLayout; otherwise the cast at the end throws ClassCastException, but
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityMakePlanBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up; when a lookup breaks out of the block it
    // still names the failing id, which the code after the block reads for the message.
    int id;
    // Labelled block used as a forward jump: each failed lookup breaks to the code after it,
    // skipping the return, so the only two outcomes are a complete binding or the exception.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when nothing has the id; its generic result is cast on assignment, so a view of the wrong
      // class with this id throws ClassCastException here rather than being reported as missing.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Lookups run in this fixed order, so when several ids are absent only the first is
        // reported; for example, if both tv_age and view_box are missing, the message names tv_age
        // and the later lookups never run.
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_date_plan;
      ConstraintLayout clDatePlan = ViewBindings.findChildViewById(rootView, id);
      if (clDatePlan == null) {
        break missingId;
      }

      id = R.id.cl_generate;
      ConstraintLayout clGenerate = ViewBindings.findChildViewById(rootView, id);
      if (clGenerate == null) {
        break missingId;
      }

      id = R.id.et_child_height;
      EditText etChildHeight = ViewBindings.findChildViewById(rootView, id);
      if (etChildHeight == null) {
        break missingId;
      }

      id = R.id.et_child_weight;
      EditText etChildWeight = ViewBindings.findChildViewById(rootView, id);
      if (etChildWeight == null) {
        break missingId;
      }

      id = R.id.fl_progress_bg;
      // The declared class must match the layout: this lookup expects a QMUIFrameLayout, so a
      // plain FrameLayout under fl_progress_bg would fail the cast.
      QMUIFrameLayout flProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBg == null) {
        break missingId;
      }

      id = R.id.fl_progress_header;
      LinearLayout flProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (flProgressHeader == null) {
        break missingId;
      }

      id = R.id.group_age;
      // A Group is itself a view in the ConstraintLayout hierarchy, so it is found by id like any
      // widget and is just as required.
      Group groupAge = ViewBindings.findChildViewById(rootView, id);
      if (groupAge == null) {
        break missingId;
      }

      id = R.id.group_ai_result;
      Group groupAiResult = ViewBindings.findChildViewById(rootView, id);
      if (groupAiResult == null) {
        break missingId;
      }

      id = R.id.group_ai_test;
      Group groupAiTest = ViewBindings.findChildViewById(rootView, id);
      if (groupAiTest == null) {
        break missingId;
      }

      id = R.id.group_normal_test;
      Group groupNormalTest = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalTest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_progress_header;
      ImageView ivProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressHeader == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ImageProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_test;
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.space_progress;
      Space spaceProgress = ViewBindings.findChildViewById(rootView, id);
      if (spaceProgress == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_28;
      TextView tv28 = ViewBindings.findChildViewById(rootView, id);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_ai_test_content;
      TextView tvAiTestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTestContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_test_not_use;
      TextView tvAiTestNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTestNotUse == null) {
        break missingId;
      }

      id = R.id.tv_ai_test_result;
      TextView tvAiTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTestResult == null) {
        break missingId;
      }

      id = R.id.tv_ai_test_result_content;
      TextView tvAiTestResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTestResultContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_test_result_title;
      TextView tvAiTestResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTestResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_back_normal_test;
      TextView tvBackNormalTest = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNormalTest == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_age;
      TextView tvBirthdayAge = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayAge == null) {
        break missingId;
      }

      id = R.id.tv_birthday_box;
      TextView tvBirthdayBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayBox == null) {
        break missingId;
      }

      id = R.id.tv_birthday_temp1;
      TextView tvBirthdayTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_child_height;
      TextView tvChildHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChildHeight == null) {
        break missingId;
      }

      id = R.id.tv_child_weight;
      TextView tvChildWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChildWeight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_temp1;
      TextView tvDateTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_date_temp2;
      TextView tvDateTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_date_temp3;
      TextView tvDateTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTemp3 == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_generate_progress;
      TextView tvGenerateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateProgress == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      // The ShapeTextView cast happens at this assignment; a plain TextView under tv_type_name
      // counts as present but throws ClassCastException.
      ShapeTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.view_ai_test;
      // Typed as View, this lookup accepts any view class under view_ai_test, so for the view_ ids
      // only an absent id can fail.
      View viewAiTest = ViewBindings.findChildViewById(rootView, id);
      if (viewAiTest == null) {
        break missingId;
      }

      id = R.id.view_box;
      View viewBox = ViewBindings.findChildViewById(rootView, id);
      if (viewBox == null) {
        break missingId;
      }

      id = R.id.view_make_plan;
      View viewMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (viewMakePlan == null) {
        break missingId;
      }

      id = R.id.view_test_back;
      View viewTestBack = ViewBindings.findChildViewById(rootView, id);
      if (viewTestBack == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_type_title;
      View viewTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeTitle == null) {
        // Last required id; once past this check every local passed to the constructor is
        // non-null.
        break missingId;
      }

      // Only here is rootView cast; if it is not a ConstraintLayout this throws ClassCastException
      // even though every child was found. Arguments match the constructor by position, not name,
      // so reordering either list silently swaps views of the same type.
      return new ActivityMakePlanBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          clDatePlan, clGenerate, etChildHeight, etChildWeight, flProgressBg, flProgressHeader,
          groupAge, groupAiResult, groupAiTest, groupNormalTest, ivBack, ivProgressHeader,
          progressView, rvTest, spaceProgress, spaceStatusBar, tv14, tv21, tv28, tv7, tvAge,
          tvAiTestContent, tvAiTestNotUse, tvAiTestResult, tvAiTestResultContent,
          tvAiTestResultTitle, tvBackNormalTest, tvBirthday, tvBirthdayAge, tvBirthdayBox,
          tvBirthdayTemp1, tvChildHeight, tvChildWeight, tvDate, tvDateTemp1, tvDateTemp2,
          tvDateTemp3, tvFriday, tvGenerateProgress, tvMonday, tvSaturday, tvStartDate, tvSunday,
          tvTarget, tvTemp, tvThursday, tvTuesday, tvTypeName, tvWednesday, viewAiTest, viewBox,
          viewMakePlan, viewTestBack, viewTitle, viewTypeTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, for example
    // <package>:id/btn_cancel when btn_cancel is absent; an id unknown to these resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a required view fails at
    // the first bind or inflate call rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
