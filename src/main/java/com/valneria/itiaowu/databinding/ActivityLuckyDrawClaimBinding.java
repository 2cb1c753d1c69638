/*
 * Inflates the activity_lucky_draw_claim layout and collects 17 of its views, plus the root, into
 * one object of final, non-null fields. inflate produces the view tree. bind finds each required
 * view by id and either passes them all to the constructor or throws, naming the first missing id.
 * getRoot returns the root. Unlike ActivityLuckyDrawBinding, this class has no field for the root
 * besides rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

/**
 * A returned instance always has all 18 fields set, because bind builds it only after every lookup
 * has succeeded.
 */
public final class ActivityLuckyDrawClaimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIConstraintLayout clTemp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCityArrow;

  @NonNull
  public final ImageView ivCountyArrow;

  @NonNull
  public final ImageView ivProvinceArrow;

  @NonNull
  public final QMUILinearLayout llCity;

  @NonNull
  public final QMUILinearLayout llCounty;

  @NonNull
  public final QMUILinearLayout llProvince;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvProvince;

  /**
   * Typed ShapeTextView here, while the field of the same name in ActivityLuckyDrawBinding is a
   * plain TextView.
   */
  @NonNull
  public final ShapeTextView tvTemp;

  @NonNull
  public final ShapeTextView tvTips;

  /**
   * Stores the arguments without checking them. Their non-null values come from bind's lookups.
   */
  public ActivityLuckyDrawClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull QMUIConstraintLayout clTemp,
      @NonNull ImageView ivBack, @NonNull ImageView ivCityArrow, @NonNull ImageView ivCountyArrow,
      @NonNull ImageView ivProvinceArrow, @NonNull QMUILinearLayout llCity,
      @NonNull QMUILinearLayout llCounty, @NonNull QMUILinearLayout llProvince,
      @NonNull RecyclerView rvAddress, @NonNull Space spaceStatusBar, @NonNull TextView tvCity,
      @NonNull TextView tvContent, @NonNull TextView tvCounty, @NonNull TextView tvProvince,
      @NonNull ShapeTextView tvTemp, @NonNull ShapeTextView tvTips) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTemp = clTemp;
    this.ivBack = ivBack;
    this.ivCityArrow = ivCityArrow;
    this.ivCountyArrow = ivCountyArrow;
    this.ivProvinceArrow = ivProvinceArrow;
    this.llCity = llCity;
    this.llCounty = llCounty;
    this.llProvince = llProvince;
    this.rvAddress = rvAddress;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvCounty = tvCounty;
    this.tvProvince = tvProvince;
    this.tvTemp = tvTemp;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyDrawClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDrawClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so both paths give bind
    // the same root.
    View root = inflater.inflate(R.layout.activity_lucky_draw_claim, parent, false);
    // attachToParent true with a null parent fails inside addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyDrawClaimBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id set to the id that failed, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_temp;
      QMUIConstraintLayout clTemp = ViewBindings.findChildViewById(rootView, id);
      if (clTemp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_city_arrow;
      ImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.iv_county_arrow;
      ImageView ivCountyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountyArrow == null) {
        break missingId;
      }

      id = R.id.iv_province_arrow;
      ImageView ivProvinceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProvinceArrow == null) {
        break missingId;
      }

      id = R.id.ll_city;
      QMUILinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_county;
      QMUILinearLayout llCounty = ViewBindings.findChildViewById(rootView, id);
      if (llCounty == null) {
        break missingId;
      }

      id = R.id.ll_province;
      QMUILinearLayout llProvince = ViewBindings.findChildViewById(rootView, id);
      if (llProvince == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_county;
      TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      ShapeTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      ShapeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Here rootView is cast only at construction, after all lookups. A root of the wrong type
      // therefore throws ClassCastException only once every child has been found.
      return new ActivityLuckyDrawClaimBinding((ConstraintLayout) rootView, clContent, clTemp,
          ivBack, ivCityArrow, ivCountyArrow, ivProvinceArrow, llCity, llCounty, llProvince,
          rvAddress, spaceStatusBar, tvCity, tvContent, tvCounty, tvProvince, tvTemp, tvTips);
    }
    // Turns the id of the failed lookup into its resource name for the exception message. The
    // exception is a NullPointerException, as in the other binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
