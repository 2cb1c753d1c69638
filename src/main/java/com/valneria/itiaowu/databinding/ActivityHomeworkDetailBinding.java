/*
 * Turns the activity_homework_detail layout into an object with one typed final field per required
 * child. inflate builds the view tree and hands it to bind, which finds all five children by ID
 * under the root and passes them, with the root, to the constructor. Callers show getRoot and
 * reach children through the fields. Since bind either returns a full binding or throws, a binding
 * it builds never holds a null field.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityHomeworkDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * Filled from the viewpager2 ID, so the field name does not match the ID.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityHomeworkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvIndex, @NonNull Space spaceStatusBar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rvIndex = rvIndex;
    this.spaceStatusBar = spaceStatusBar;
    this.viewPager = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it resolve the root's layout params, while false keeps the view
    // detached; attaching is done next only on request, and then parent must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that came back null;
    // with both rv_index and viewpager2 absent, rv_index is reported because it is tried first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root view to be a ConstraintLayout.
      return new ActivityHomeworkDetailBinding((ConstraintLayout) rootView, ivBack, loadingView,
          rvIndex, spaceStatusBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
