/*
 * Gives typed access to the views of the activity_body_report layout so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * eight required views in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityBodyReportBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the object getRoot returns; bind casts the inflated root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnAll;

  @NonNull
  public final ShapeButton btnBody;

  @NonNull
  public final ShapeButton btnDance;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * Stores each argument as given with no checks of its own; going through bind is what ensures
   * every view was actually found.
   */
  public ActivityBodyReportBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnAll,
      @NonNull ShapeButton btnBody, @NonNull ShapeButton btnDance,
      @NonNull ShapeConstraintLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBack, @NonNull LoadingStatusView loadingView,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBody = btnBody;
    this.btnDance = btnDance;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, then the root is
    // added by hand; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_body_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyReportBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Each step writes its id into id before searching, so when a search returns null the break
    // leaves id naming exactly that view; e.g. with btn_all found but btn_body absent, id is
    // R.id.btn_body and the remaining six lookups never run.
    missingId: {
      id = R.id.btn_all;
      ShapeButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_body;
      ShapeButton btnBody = ViewBindings.findChildViewById(rootView, id);
      if (btnBody == null) {
        break missingId;
      }

      id = R.id.btn_dance;
      ShapeButton btnDance = ViewBindings.findChildViewById(rootView, id);
      if (btnDance == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityBodyReportBinding((ConstraintLayout) rootView, btnAll, btnBody, btnDance,
          clContent, clTitle, ivBack, loadingView, rvReport);
    }
    // getResourceName returns the full package:type/entry form, so a missing button yields a
    // message ending in something like :id/btn_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
