/*
 * Gives typed access to the views of the activity_env_config layout. inflate builds the view tree
 * and passes it to bind, which looks up each required child id in a fixed order; the constructor
 * then stores the results as final fields. bind can also be called on its own for a tree inflated
 * elsewhere. An instance exists only when all 23 child lookups succeed, because the first absent
 * id ends bind with a NullPointerException that names it. getRoot returns the root
 * ConstraintLayout the whole set was resolved from.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class ActivityEnvConfigBinding implements ViewBinding {
  /**
   * The very view handed to bind, cast to ConstraintLayout; it is never looked up by id, so the
   * layout's root needs no id of its own.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup appGroup;

  @NonNull
  public final RadioButton btnAppDev;

  @NonNull
  public final RadioButton btnAppJingshuai;

  @NonNull
  public final RadioButton btnAppLocal;

  @NonNull
  public final RadioButton btnAppProduction;

  @NonNull
  public final QMUIRoundButton btnChange;

  @NonNull
  public final RadioButton btnH5Dev;

  @NonNull
  public final RadioButton btnH5Local;

  @NonNull
  public final RadioButton btnH5Production;

  @NonNull
  public final SwitchCompat graySwitcher;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioGroup h5Group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView tvCurApp;

  @NonNull
  public final TextView tvCurH5;

  @NonNull
  public final TextView tvCurToken;

  @NonNull
  public final TextView tvCurType;

  @NonNull
  public final TextView tvGraySwitcher;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSwitcher;

  public ActivityEnvConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup appGroup, @NonNull RadioButton btnAppDev,
      @NonNull RadioButton btnAppJingshuai, @NonNull RadioButton btnAppLocal,
      @NonNull RadioButton btnAppProduction, @NonNull QMUIRoundButton btnChange,
      @NonNull RadioButton btnH5Dev, @NonNull RadioButton btnH5Local,
      @NonNull RadioButton btnH5Production, @NonNull SwitchCompat graySwitcher,
      @NonNull Guideline guideline, @NonNull RadioGroup h5Group, @NonNull ImageView ivBack,
      @NonNull ScrollView scrollView, @NonNull Space spaceStatusBar, @NonNull SwitchCompat switcher,
      @NonNull TextView tvCurApp, @NonNull TextView tvCurH5, @NonNull TextView tvCurToken,
      @NonNull TextView tvCurType, @NonNull TextView tvGraySwitcher, @NonNull TextView tvPhone,
      @NonNull TextView tvSwitcher) {
    this.rootView = rootView;
    this.appGroup = appGroup;
    this.btnAppDev = btnAppDev;
    this.btnAppJingshuai = btnAppJingshuai;
    this.btnAppLocal = btnAppLocal;
    this.btnAppProduction = btnAppProduction;
    this.btnChange = btnChange;
    this.btnH5Dev = btnH5Dev;
    this.btnH5Local = btnH5Local;
    this.btnH5Production = btnH5Production;
    this.graySwitcher = graySwitcher;
    this.guideline = guideline;
    this.h5Group = h5Group;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.spaceStatusBar = spaceStatusBar;
    this.switcher = switcher;
    this.tvCurApp = tvCurApp;
    this.tvCurH5 = tvCurH5;
    this.tvCurToken = tvCurToken;
    this.tvCurType = tvCurType;
    this.tvGraySwitcher = tvGraySwitcher;
    this.tvPhone = tvPhone;
    this.tvSwitcher = tvSwitcher;
  }

  /**
   * Returns the root fixed at construction, so repeated calls yield the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree stays unattached, and the root's own
    // layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's root rather than the
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_env_config, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added as the parent's last
      // child before any child lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return inside it, so
    // only the code after the block deals with a missing view.
    missingId: {
      id = R.id.app_group;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment. A view with this id but an unrelated class therefore throws
      // ClassCastException rather than reaching the missing-id path. A root with no children fails
      // here first and reports app_group.
      RadioGroup appGroup = ViewBindings.findChildViewById(rootView, id);
      if (appGroup == null) {
        break missingId;
      }

      id = R.id.btn_app_dev;
      RadioButton btnAppDev = ViewBindings.findChildViewById(rootView, id);
      if (btnAppDev == null) {
        break missingId;
      }

      id = R.id.btn_app_jingshuai;
      RadioButton btnAppJingshuai = ViewBindings.findChildViewById(rootView, id);
      if (btnAppJingshuai == null) {
        break missingId;
      }

      id = R.id.btn_app_local;
      RadioButton btnAppLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppLocal == null) {
        break missingId;
      }

      id = R.id.btn_app_production;
      RadioButton btnAppProduction = ViewBindings.findChildViewById(rootView, id);
      if (btnAppProduction == null) {
        break missingId;
      }

      id = R.id.btn_change;
      QMUIRoundButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_h5_dev;
      RadioButton btnH5Dev = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Dev == null) {
        break missingId;
      }

      id = R.id.btn_h5_local;
      RadioButton btnH5Local = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Local == null) {
        break missingId;
      }

      id = R.id.btn_h5_production;
      RadioButton btnH5Production = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Production == null) {
        break missingId;
      }

      id = R.id.gray_switcher;
      SwitchCompat graySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (graySwitcher == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.h5_group;
      RadioGroup h5Group = ViewBindings.findChildViewById(rootView, id);
      if (h5Group == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_cur_app;
      TextView tvCurApp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurApp == null) {
        break missingId;
      }

      id = R.id.tv_cur_h5;
      TextView tvCurH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurH5 == null) {
        break missingId;
      }

      id = R.id.tv_cur_token;
      TextView tvCurToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCurToken == null) {
        break missingId;
      }

      id = R.id.tv_cur_type;
      TextView tvCurType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurType == null) {
        break missingId;
      }

      id = R.id.tv_gray_switcher;
      TextView tvGraySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvGraySwitcher == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last of the 23 lookups; getting past it means every id resolved.
      id = R.id.tv_switcher;
      TextView tvSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcher == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityEnvConfigBinding((ConstraintLayout) rootView, appGroup, btnAppDev,
          btnAppJingshuai, btnAppLocal, btnAppProduction, btnChange, btnH5Dev, btnH5Local,
          btnH5Production, graySwitcher, guideline, h5Group, ivBack, scrollView, spaceStatusBar,
          switcher, tvCurApp, tvCurH5, tvCurToken, tvCurType, tvGraySwitcher, tvPhone, tvSwitcher);
    }
    // id still holds the lookup that failed. For example, if only tv_phone is absent, the first 21
    // lookups succeed, id equals R.id.tv_phone, and the message ends with the full resource name
    // in package:id/tv_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
