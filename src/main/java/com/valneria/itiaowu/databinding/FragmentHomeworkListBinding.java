/*
 * Gives typed access to the fragment_homework_list layout: eleven required child views plus the
 * ConstraintLayout root, all in final fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child by id in order and throws naming the first one
 * absent; otherwise it hands all of them to the constructor. getRoot returns that root, so it is
 * the view to attach or return from the owning screen.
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

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * @noinspection ThisEscapedInObjectConstruction, UnusedDeclaration
 */
public final class FragmentHomeworkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ShapeView commentDot;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvHomework;

  @NonNull
  public final TextView tvCommitted;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvOutdated;

  @NonNull
  public final TextView tvTodayHomework;

  @NonNull
  public final TextView tvWaitCommit;

  @NonNull
  public final ShapeView viewBg;

  @NonNull
  public final View viewEmpty;

  public FragmentHomeworkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ShapeView commentDot,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvHomework,
      @NonNull TextView tvCommitted, @NonNull TextView tvEmptyText, @NonNull TextView tvOutdated,
      @NonNull TextView tvTodayHomework, @NonNull TextView tvWaitCommit,
      @NonNull ShapeView viewBg, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.commentDot = commentDot;
    this.loadingView = loadingView;
    this.rvHomework = rvHomework;
    this.tvCommitted = tvCommitted;
    this.tvEmptyText = tvEmptyText;
    this.tvOutdated = tvOutdated;
    this.tvTodayHomework = tvTodayHomework;
    this.tvWaitCommit = tvWaitCommit;
    this.viewBg = viewBg;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated root, not the parent, so bind always starts
    // from this layout's own root.
    View root = inflater.inflate(R.layout.fragment_homework_list, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so leaving the block hands the failing id
    // to the error path. Example: the first four views are found, id is set to R.id.tv_committed,
    // that lookup returns null, and the exception names tv_committed. The remaining six are not
    // searched.
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.comment_dot;
      ShapeView commentDot = ViewBindings.findChildViewById(rootView, id);
      if (commentDot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.tv_committed;
      TextView tvCommitted = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitted == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_outdated;
      TextView tvOutdated = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdated == null) {
        break missingId;
      }

      id = R.id.tv_today_homework;
      TextView tvTodayHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHomework == null) {
        break missingId;
      }

      id = R.id.tv_wait_commit;
      TextView tvWaitCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCommit == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Declared as plain View, so a view of any class carrying view_empty satisfies this lookup.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentHomeworkListBinding((ConstraintLayout) rootView, clEmpty, commentDot,
          loadingView, rvHomework, tvCommitted, tvEmptyText, tvOutdated, tvTodayHomework,
          tvWaitCommit, viewBg, viewEmpty);
    }
    // getResourceName turns the integer id into package:id/entry form for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
