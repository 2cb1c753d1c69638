/*
 * Binds the activity_org_building layout to sixteen typed fields. Its views come from the
 * platform, AndroidX, and the QMUI, shape and BlurView libraries. inflate creates the tree and
 * calls bind, which looks up each id in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name. Otherwise bind passes every view, and the root cast to
 * ConstraintLayout, to the constructor.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityOrgBuildingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references. bind still requires it to exist, like any other view.
   */
  @NonNull
  public final Group groupDrainage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassTable;

  @NonNull
  public final ImageView ivDrainageHelp;

  @NonNull
  public final ImageView ivMyCoursePop;

  @NonNull
  public final QMUILinearLayout llChangeOrg;

  @NonNull
  public final LinearLayout llMyClassTable;

  @NonNull
  public final View orgMsgPoint;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final ShapeView shapeLine;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ShapeTextView tvDrainageClass;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Typed as BlurView, so bind fails with ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final BlurView viewLeftBg;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Views are taken by position, in the same order bind finds them. Several share a type, with
   * four ImageViews and two Spaces, so swapping two arguments of one type still compiles but fills
   * the wrong fields.
   */
  public ActivityOrgBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDrainage, @NonNull ImageView ivBack, @NonNull ImageView ivClassTable,
      @NonNull ImageView ivDrainageHelp, @NonNull ImageView ivMyCoursePop,
      @NonNull QMUILinearLayout llChangeOrg, @NonNull LinearLayout llMyClassTable,
      @NonNull View orgMsgPoint, @NonNull RecyclerView rvFunction, @NonNull ShapeView shapeLine,
      @NonNull Space space, @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvDrainageClass,
      @NonNull TextView tvOrgName, @NonNull BlurView viewLeftBg,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.groupDrainage = groupDrainage;
    this.ivBack = ivBack;
    this.ivClassTable = ivClassTable;
    this.ivDrainageHelp = ivDrainageHelp;
    this.ivMyCoursePop = ivMyCoursePop;
    this.llChangeOrg = llChangeOrg;
    this.llMyClassTable = llMyClassTable;
    this.orgMsgPoint = orgMsgPoint;
    this.rvFunction = rvFunction;
    this.shapeLine = shapeLine;
    this.space = space;
    this.spaceStatusBar = spaceStatusBar;
    this.tvDrainageClass = tvDrainageClass;
    this.tvOrgName = tvOrgName;
    this.viewLeftBg = viewLeftBg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored and the root stays unattached.
   */
  @NonNull
  public static ActivityOrgBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root itself is returned for bind. Passing parent
    // still lets the inflater give the root LayoutParams of the parent's kind.
    View root = inflater.inflate(R.layout.activity_org_building, parent, false);
    // Calling with attachToParent true needs a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgBuildingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Each null lookup breaks here with id left at that lookup. For example, if the first five
    // views exist but ll_change_org does not, id ends as R.id.ll_change_org and the ten later
    // lookups never run.
    missingId: {
      id = R.id.group_drainage;
      Group groupDrainage = ViewBindings.findChildViewById(rootView, id);
      if (groupDrainage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_class_table;
      ImageView ivClassTable = ViewBindings.findChildViewById(rootView, id);
      if (ivClassTable == null) {
        break missingId;
      }

      id = R.id.iv_drainage_help;
      ImageView ivDrainageHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivDrainageHelp == null) {
        break missingId;
      }

      id = R.id.iv_my_course_pop;
      ImageView ivMyCoursePop = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoursePop == null) {
        break missingId;
      }

      id = R.id.ll_change_org;
      QMUILinearLayout llChangeOrg = ViewBindings.findChildViewById(rootView, id);
      if (llChangeOrg == null) {
        break missingId;
      }

      id = R.id.ll_my_class_table;
      LinearLayout llMyClassTable = ViewBindings.findChildViewById(rootView, id);
      if (llMyClassTable == null) {
        break missingId;
      }

      id = R.id.org_msg_point;
      View orgMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (orgMsgPoint == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.shape_line;
      ShapeView shapeLine = ViewBindings.findChildViewById(rootView, id);
      if (shapeLine == null) {
        break missingId;
      }

      id = R.id.space;
      // space_status_bar is also a Space, so only the id keeps these two fields apart.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_drainage_class;
      ShapeTextView tvDrainageClass = ViewBindings.findChildViewById(rootView, id);
      if (tvDrainageClass == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.view_left_bg;
      BlurView viewLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftBg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast assumes the layout root is
      // a ConstraintLayout.
      return new ActivityOrgBuildingBinding((ConstraintLayout) rootView, groupDrainage, ivBack,
          ivClassTable, ivDrainageHelp, ivMyCoursePop, llChangeOrg, llMyClassTable, orgMsgPoint,
          rvFunction, shapeLine, space, spaceStatusBar, tvDrainageClass, tvOrgName, viewLeftBg,
          viewPager2);
    }
    // getResourceName turns the failed id into its full package:type/entry name so the error shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order appears in the message, even if others are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
