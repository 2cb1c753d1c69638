/*
 * Binds the operation page layout's views to typed final fields. inflate builds the layout and
 * hands its root to bind. bind finds eight child views by ID and throws if any is missing. getRoot
 * returns the ConstraintLayout given to the constructor.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * Activity运营页面的视图绑定类
 */
public final class ActivityOperationBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final FrameLayout containerLayout;

@NonNull
public final ImageView backIcon;

@NonNull
public final ImageView backgroundImage1;

@NonNull
public final ImageView backgroundImage2;

@NonNull
public final Space statusBarSpace;

@NonNull
public final TextView danceText;

@NonNull
public final TextView homeworkText;

/**
 * This field is typed as a plain View, so bind accepts any widget class under view_temp without a
 * narrower cast.
 */
@NonNull
public final View tempView;

/**
 * Parameter order must match the call in bind. ivBg1 and ivBg2, and tvDance and tvHomework, share
 * types, so swapping them would compile but bind the wrong views.
 */
public ActivityOperationBinding(@NonNull ConstraintLayout rootView,
    @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBg1,
    @NonNull ImageView ivBg2, @NonNull Space spaceStatusBar, @NonNull TextView tvDance,
    @NonNull TextView tvHomework, @NonNull View viewTemp) {
  this.root = rootView;
  this.containerLayout = flContainer;
  this.backIcon = ivBack;
  this.backgroundImage1 = ivBg1;
  this.backgroundImage2 = ivBg2;
  this.statusBarSpace = spaceStatusBar;
  this.danceText = tvDance;
  this.homeworkText = tvHomework;
  this.tempView = viewTemp;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches here, so the inflater returns the layout's own root rather than
  // parent. Attaching then happens only when attachToParent is true, which requires a non-null
  // parent.
  View root = inflater.inflate(R.layout.activity_operation, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityOperationBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // Lookups run in a fixed order, and each sets id first. If iv_bg2 is missing, the lookups for
    // fl_container, iv_back and iv_bg1 succeed, and the message names iv_bg2.
    id = R.id.fl_container;
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
    if (flContainer == null) {
      break missingId;
    }

    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.iv_bg1;
    ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
    if (ivBg1 == null) {
      break missingId;
    }

    id = R.id.iv_bg2;
    ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
    if (ivBg2 == null) {
      break missingId;
    }

    id = R.id.space_status_bar;
    Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
    if (spaceStatusBar == null) {
      break missingId;
    }

    id = R.id.tv_dance;
    TextView tvDance = ViewBindings.findChildViewById(rootView, id);
    if (tvDance == null) {
      break missingId;
    }

    id = R.id.tv_homework;
    TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
    if (tvHomework == null) {
      break missingId;
    }

    id = R.id.view_temp;
    View viewTemp = ViewBindings.findChildViewById(rootView, id);
    if (viewTemp == null) {
      break missingId;
    }

    // The root cast throws ClassCastException when bind is given a view that is not a
    // ConstraintLayout.
    return new ActivityOperationBinding((ConstraintLayout) rootView, flContainer, ivBack, ivBg1,
        ivBg2, spaceStatusBar, tvDance, tvHomework, viewTemp);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
