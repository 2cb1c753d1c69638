/*
 * Exposes the course center layout's five child views under a ConstraintLayout root, including two
 * RecyclerViews and a loading status widget. Both inflate overloads end in bind. bind looks up the
 * IDs in order and throws an exception naming the first one absent, so a binding it returns has
 * every reference set.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class FragmentCourseCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDance;

  /**
   * R.id.loading_view is the same constant used by other layouts with that ID name. The lookup is
   * scoped to rootView's descendants, so only this layout's view is found.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * rvGame and rvSubType share a class, so only their IDs tell them apart. Swapping rv_game and
   * rv_sub_type in the layout would bind each field to the other list without any error.
   */
  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvSubType;

  /**
   * Keeps the given references without null checks; bind is the path that guarantees them.
   */
  public FragmentCourseCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llDance,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvGame,
      @NonNull RecyclerView rvSubType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llDance = llDance;
    this.loadingView = loadingView;
    this.rvGame = rvGame;
    this.rvSubType = rvSubType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the layout root instead of parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.fragment_course_center, parent, false);
    // Requires parent to be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID for the error message.
    int id;
    // If ll_dance and rv_game are both absent, id holds R.id.ll_dance when the block exits,
    // because it is checked second.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_dance;
      LinearLayout llDance = ViewBindings.findChildViewById(rootView, id);
      if (llDance == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_sub_type;
      RecyclerView rvSubType = ViewBindings.findChildViewById(rootView, id);
      if (rvSubType == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root; a different type throws
      // ClassCastException.
      return new FragmentCourseCenterBinding((ConstraintLayout) rootView, ivArrow, llDance,
          loadingView, rvGame, rvSubType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
