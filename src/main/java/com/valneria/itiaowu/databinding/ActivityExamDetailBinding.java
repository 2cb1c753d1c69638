/*
 * Resolves the activity_exam_detail layout into typed view references: inflate creates the tree,
 * bind finds each of 20 child ids under its root, and the constructor keeps them as final fields.
 * Lookups run in a fixed order and stop at the first id that is absent; that id's resource name
 * goes into a NullPointerException, so a partly bound instance is never returned. getRoot gives
 * back the ConstraintLayout root from which all the children were found.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityExamDetailBinding implements ViewBinding {
  /**
   * Not found by id but taken from the argument of bind and cast, so it is the same object the
   * caller supplied or that inflate produced.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTemp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTemp;

  @NonNull
  public final TextView tvEthnic;

  @NonNull
  public final TextView tvEthnicTemp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTemp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvOrgTemp;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTemp;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  public ActivityExamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LoadingStatusView loadingView, @NonNull Space spaceStatusBar,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryTemp, @NonNull TextView tvDate,
      @NonNull TextView tvDateTemp, @NonNull TextView tvEthnic, @NonNull TextView tvEthnicTemp,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelTemp, @NonNull TextView tvName,
      @NonNull TextView tvOrgName, @NonNull TextView tvOrgTemp, @NonNull TextView tvSex,
      @NonNull TextView tvSexTemp, @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.loadingView = loadingView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCountry = tvCountry;
    this.tvCountryTemp = tvCountryTemp;
    this.tvDate = tvDate;
    this.tvDateTemp = tvDateTemp;
    this.tvEthnic = tvEthnic;
    this.tvEthnicTemp = tvEthnicTemp;
    this.tvLevel = tvLevel;
    this.tvLevelTemp = tvLevelTemp;
    this.tvName = tvName;
    this.tvOrgName = tvOrgName;
    this.tvOrgTemp = tvOrgTemp;
    this.tvSex = tvSex;
    this.tvSexTemp = tvSexTemp;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  /**
   * Always the root stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the returned View; the optional
    // parent only provides layout params for it.
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot reach addView, so the flag needs a real
      // parent. Attaching happens before bind, so a later lookup failure leaves the root already
      // added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the code that reports a missing view;
    // the normal path returns from inside it.
    missingId: {
      id = R.id.iv_avatar;
      // The result is cast to QMUIRadiusImageView on assignment, so a view with this id of another
      // class raises ClassCastException instead of being reported as missing.
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_temp;
      TextView tvCountryTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTemp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_temp;
      TextView tvDateTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTemp == null) {
        break missingId;
      }

      id = R.id.tv_ethnic;
      TextView tvEthnic = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnic == null) {
        break missingId;
      }

      id = R.id.tv_ethnic_temp;
      TextView tvEthnicTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicTemp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_temp;
      TextView tvLevelTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTemp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_org_temp;
      TextView tvOrgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTemp == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_temp;
      TextView tvSexTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTemp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Declared as plain View, so any widget class carrying view_bg satisfies this lookup; only
      // its absence fails.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Final lookup. If only view_line is absent, the previous 19 succeed and the exception below
      // names view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root; any other root class fails here after
      // all children were found.
      return new ActivityExamDetailBinding((ConstraintLayout) rootView, ivAvatar, ivBack, ivShare,
          loadingView, spaceStatusBar, tvCountry, tvCountryTemp, tvDate, tvDateTemp, tvEthnic,
          tvEthnicTemp, tvLevel, tvLevelTemp, tvName, tvOrgName, tvOrgTemp, tvSex, tvSexTemp, viewBg,
          viewLine);
    }
    // id is the value assigned just before the failed lookup, and getResourceName turns it into
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
