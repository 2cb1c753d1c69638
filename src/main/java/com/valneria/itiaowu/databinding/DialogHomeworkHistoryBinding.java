/*
 * Wraps the dialog_homework_history layout: inflate builds the view tree and passes its root to
 * bind, which finds four required child views by id and keeps them, with the ConstraintLayout
 * root, in final fields. Callers read those fields after inflate or bind returns. A layout that
 * lacks any of the ids makes bind throw rather than return a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.dialog_homework_history.
 */
public final class DialogHomeworkHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupCount;

  @NonNull
  public final TextView tvCount;

  public DialogHomeworkHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView rvHistory,
      @NonNull Group groupCount,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvHistory = rvHistory;
    this.groupCount = groupCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching the
    // view. Attaching happens in the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_homework_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the absent view. For example, if
    // iv_close is found but rv_history is not, the message names rv_history and the later ids are
    // not checked.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.group_count;
      Group groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogHomeworkHistoryBinding((ConstraintLayout) rootView, ivClose, rvHistory, groupCount, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
