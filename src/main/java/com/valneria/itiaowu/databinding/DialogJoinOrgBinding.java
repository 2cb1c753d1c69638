/*
 * Holds typed references to the views of the dialog_join_org layout so callers reach them as
 * fields instead of searching by id. Both inflate overloads end in bind, which looks up twenty-six
 * required descendants of the root in a fixed order and passes them, with the root, to the
 * constructor. An absent id aborts binding with a NullPointerException naming that id, so an
 * instance returned by bind has every field set. All fields are final and written once, and
 * getRoot hands back the root given at construction.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * Implementing ViewBinding lets code that holds only the interface type still reach the root view
 * through getRoot.
 */
public final class DialogJoinOrgBinding implements ViewBinding {
  /**
   * The root that bind received, cast to FrameLayout; every other field is a view found beneath it
   * by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBack;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSubmitSuccess;

  @NonNull
  public final ConstraintLayout clSubmitSuccessDirect;

  @NonNull
  public final EditText etBabyName;

  @NonNull
  public final QMUIFrameLayout flLevel;

  @NonNull
  public final QMUIFrameLayout flName;

  @NonNull
  public final QMUIFrameLayout flOrg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final TextView tvJoinDirect;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  public DialogJoinOrgBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnBack,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnSubmit,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSubmitSuccess,
      @NonNull ConstraintLayout clSubmitSuccessDirect, @NonNull EditText etBabyName,
      @NonNull QMUIFrameLayout flLevel, @NonNull QMUIFrameLayout flName,
      @NonNull QMUIFrameLayout flOrg, @NonNull Guideline guideline, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ShapeView shapeBg,
      @NonNull TextView tvJoinDirect, @NonNull TextView tvLevel, @NonNull TextView tvLevelName,
      @NonNull TextView tvName, @NonNull TextView tvOrg, @NonNull TextView tvOrgName,
      @NonNull TextView tvTemp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.clSubmitSuccess = clSubmitSuccess;
    this.clSubmitSuccessDirect = clSubmitSuccessDirect;
    this.etBabyName = etBabyName;
    this.flLevel = flLevel;
    this.flName = flName;
    this.flOrg = flOrg;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.shapeBg = shapeBg;
    this.tvJoinDirect = tvJoinDirect;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvOrgName = tvOrgName;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root held since construction, the same object bind received, not a new
    // inflation.
    return rootView;
  }

  @NonNull
  public static DialogJoinOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_join_org, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogJoinOrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight out to the error path below, and the return inside is
    // reached only when all lookups succeed. Lookups run in a fixed order and the first null stops
    // them, so if both btn_back and tv_title were absent, id would hold btn_back and only that one
    // would be reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when none matches; its generic return is an unchecked cast, so a view of another
      // class with this id makes this assignment throw ClassCastException.
      QMUIRoundButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_submit_success;
      ConstraintLayout clSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.cl_submit_success_direct;
      ConstraintLayout clSubmitSuccessDirect = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitSuccessDirect == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      EditText etBabyName = ViewBindings.findChildViewById(rootView, id);
      if (etBabyName == null) {
        break missingId;
      }

      id = R.id.fl_level;
      QMUIFrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.fl_name;
      QMUIFrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.fl_org;
      QMUIFrameLayout flOrg = ViewBindings.findChildViewById(rootView, id);
      if (flOrg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_join_direct;
      TextView tvJoinDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDirect == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and any other root throws
      // ClassCastException even after every lookup succeeds. Arguments must follow the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new DialogJoinOrgBinding((FrameLayout) rootView, btnBack, btnCancel, btnSubmit,
          clContent, clSubmitSuccess, clSubmitSuccessDirect, etBabyName, flLevel, flName, flOrg,
          guideline, ivArrow, ivClose, ivIcon, ivStep1, ivStep2, ivStep3, shapeBg, tvJoinDirect,
          tvLevel, tvLevelName, tvName, tvOrg, tvOrgName, tvTemp, tvTitle);
    }
    // getResourceName gives "package:type/entry", so a missing btn_back is reported as
    // "com.valneria.itiaowu:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first absent view's id and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
