/*
 * Gives typed access to the views of the fragment_dance_list layout through final fields, so
 * callers skip repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each of the four required children by id, throws if one is absent, and
 * otherwise builds the instance; getRoot returns the ConstraintLayout root.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * @noinspection ThisEscapedInObjectConstruction, UnusedDeclaration
 */
public final class FragmentDanceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout llSelectLevel;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvDance;

  @NonNull
  public final TextView tvDanceLevelName;

  public FragmentDanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout llSelectLevel, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvDance, @NonNull TextView tvDanceLevelName) {
    this.rootView = rootView;
    this.llSelectLevel = llSelectLevel;
    this.loadingView = loadingView;
    this.rvDance = rvDance;
    this.tvDanceLevelName = tvDanceLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, not the
    // parent, so bind gets the view it expects. The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dance_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanceListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first missing id. With both
    // rv_dance and tv_dance_level_name absent, only rv_dance is reported.
    int id;
    missingId: {
      id = R.id.ll_select_level;
      QMUILinearLayout llSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLevel == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_dance;
      RecyclerView rvDance = ViewBindings.findChildViewById(rootView, id);
      if (rvDance == null) {
        break missingId;
      }

      id = R.id.tv_dance_level_name;
      TextView tvDanceLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDanceLevelName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDanceListBinding((ConstraintLayout) rootView, llSelectLevel, loadingView,
          rvDance, tvDanceLevelName);
    }
    // getResourceName yields a full name of the form package:id/entry, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
