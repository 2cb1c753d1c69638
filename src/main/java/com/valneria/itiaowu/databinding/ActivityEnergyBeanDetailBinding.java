/*
 * Binds the activity_energy_bean_detail layout, exposing a title ConstraintLayout, a RecyclerView,
 * a LinearLayout, several text views and five plain Views as typed final fields. inflate builds
 * the layout from its resource, optionally attaches it to a parent, and passes the root to bind,
 * which also works on trees built another way. bind checks fourteen children by ID in a fixed
 * order, from cl_title to view_top_bg. It constructs the binding only when every one is present,
 * and otherwise throws with the name of the first missing ID.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * An instance keeps only references into one view tree. All fields are final, so rebinding means
 * calling bind again and getting a new object.
 */
public final class ActivityEnergyBeanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID as a child, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * The binding only exposes the list. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTemp1;

  /**
   * This and the four View fields after it are typed as plain View, so only base View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewDateBg;

  @NonNull
  public final View viewDateClick;

  @NonNull
  public final View viewLineDate;

  @NonNull
  public final View viewTopBg;

  /**
   * Copies each reference without checking it. bind is the caller that ensures none of them is
   * null.
   */
  public ActivityEnergyBeanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView rvBill,
      @NonNull TextView tvBeanCount, @NonNull TextView tvDate, @NonNull TextView tvIncome,
      @NonNull TextView tvPay, @NonNull TextView tvTemp1, @NonNull View viewBottomBg,
      @NonNull View viewDateBg, @NonNull View viewDateClick, @NonNull View viewLineDate,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llEmptyView = llEmptyView;
    this.rvBill = rvBill;
    this.tvBeanCount = tvBeanCount;
    this.tvDate = tvDate;
    this.tvIncome = tvIncome;
    this.tvPay = tvPay;
    this.tvTemp1 = tvTemp1;
    this.viewBottomBg = viewBottomBg;
    this.viewDateBg = viewDateBg;
    this.viewDateClick = viewDateClick;
    this.viewLineDate = viewLineDate;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnergyBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, and the explicit addView below does the
    // attaching. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_energy_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnergyBeanDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each missing lookup breaks out here with id still set to the failed ID, which the code after
    // the block reads.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_bill;
      RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_date_bg;
      View viewDateBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDateBg == null) {
        break missingId;
      }

      id = R.id.view_date_click;
      View viewDateClick = ViewBindings.findChildViewById(rootView, id);
      if (viewDateClick == null) {
        break missingId;
      }

      id = R.id.view_line_date;
      View viewLineDate = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDate == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different top view passes all fourteen lookups and
      // then fails here with ClassCastException.
      return new ActivityEnergyBeanDetailBinding((ConstraintLayout) rootView, clTitle, ivBack,
          llEmptyView, rvBill, tvBeanCount, tvDate, tvIncome, tvPay, tvTemp1, viewBottomBg,
          viewDateBg, viewDateClick, viewLineDate, viewTopBg);
    }
    // id holds the lookup that failed, e.g. "com.valneria.itiaowu:id/rv_bill" if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that every returned binding has all fifteen fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
