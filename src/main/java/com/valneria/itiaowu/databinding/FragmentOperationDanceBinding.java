/*
 * Keeps typed references to the root and seven child views of one inflated layout, so callers
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. Bind resolves every child in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. All fields are final and set only by
 * the constructor.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class FragmentOperationDanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartPk;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivTotalBox;

  @NonNull
  public final ImageView ivWeeklyBox;

  @NonNull
  public final TextView tvMyRanking;

  @NonNull
  public final View viewTitle;

  public FragmentOperationDanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartPk, @NonNull ImageView ivHelp, @NonNull ImageView ivRanking,
      @NonNull ImageView ivTotalBox, @NonNull ImageView ivWeeklyBox,
      @NonNull TextView tvMyRanking, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnStartPk = btnStartPk;
    this.ivHelp = ivHelp;
    this.ivRanking = ivRanking;
    this.ivTotalBox = ivTotalBox;
    this.ivWeeklyBox = ivWeeklyBox;
    this.tvMyRanking = tvMyRanking;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentOperationDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A given parent still supplies layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_operation_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationDanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id holds the one that failed.
    // For example, if btn_start_pk and iv_help resolve but iv_ranking does not, the message names
    // iv_ranking and the four later lookups never run.
    missingId: {
      id = R.id.btn_start_pk;
      TextView btnStartPk = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPk == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_total_box;
      ImageView ivTotalBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalBox == null) {
        break missingId;
      }

      id = R.id.iv_weekly_box;
      ImageView ivWeeklyBox = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyBox == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking;
      TextView tvMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all seven
      // children were found.
      return new FragmentOperationDanceBinding((ConstraintLayout) rootView, btnStartPk, ivHelp,
          ivRanking, ivTotalBox, ivWeeklyBox, tvMyRanking, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
