/*
 * Binds the views of layout_loading_status, which has a FrameLayout root, to typed fields for two
 * LinearLayouts, a ProgressBar and two TextViews. The inflate overloads delegate to bind, which
 * finds five children by ID in order and throws on the first one missing. Fields are renamed from
 * the IDs: for example, ll_empty_view lands in emptyLayout and tv_retry in retryText.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class LayoutLoadingStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView retryText;

  /**
   * Parameters follow the layout IDs and are stored positionally into the renamed fields, so
   * reordering either list would misassign views.
   */
  public LayoutLoadingStatusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llErrorView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvEmptyText, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyLayout = llEmptyView;
    this.errorLayout = llErrorView;
    this.progress = progressBar;
    this.emptyText = tvEmptyText;
    this.retryText = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingStatusBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still naming the view that failed, so later IDs are never
    // looked up.
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_error_view;
      LinearLayout llErrorView = ViewBindings.findChildViewById(rootView, id);
      if (llErrorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutLoadingStatusBinding((FrameLayout) rootView, llEmptyView, llErrorView,
          progressBar, tvEmptyText, tvRetry);
    }
    // For example, if progress_bar is missing, the two LinearLayout lookups pass and id equals
    // R.id.progress_bar, so its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
