/*
 * Binds the activity_operation_ranking layout. inflate builds the view tree and passes its root to
 * bind, which looks up six child views by id and hands them, with the root cast to
 * ConstraintLayout, to the constructor. The result has every field set, or bind throws and names
 * the first view it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.itiaowu.R;

public final class ActivityOperationRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewTitle;

  /**
   * Typed as ViewPager2, so bind fails with ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  public ActivityOperationRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull Space spaceStatusBar, @NonNull TextView tvTotal,
      @NonNull TextView tvWeek, @NonNull View viewTitle, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.spaceStatusBar = spaceStatusBar;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
    this.viewTitle = viewTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's parent-dependent layout_ attributes are ignored and the
   * root is returned unattached.
   */
  @NonNull
  public static ActivityOperationRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so the call returns the layout root
    // that bind needs. parent is still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.activity_operation_ranking, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationRankingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookups run in field order. If iv_back, space_status_bar and tv_total exist but tv_week does
    // not, the break leaves id at R.id.tv_week and the two later lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityOperationRankingBinding((ConstraintLayout) rootView, ivBack, spaceStatusBar,
          tvTotal, tvWeek, viewTitle, viewpager2);
    }
    // Runs only after a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
