/*
 * Maps the views of the activity_webview_pay layout to typed fields: a back icon, a status-bar
 * spacer, a ProgressBar used as the loading view, a container and a WebView. The inflate methods
 * create the tree and pass it to bind, which finds the five required children in order and throws
 * at the first one that is absent. Because of this, every field of a returned binding is set, and
 * getRoot gives the top ConstraintLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityWebviewPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * A plain ProgressBar here, unlike the LoadingStatusView held under the same field name in the
   * landscape web binding.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final WebView webView;

  /**
   * Takes the views as given; only bind checks that none are missing.
   */
  public ActivityWebviewPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivTitleBack,
      @NonNull ProgressBar loadingView, @NonNull Space spaceStatusBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameContainer = flContainer;
    this.ivTitleBack = ivTitleBack;
    this.loadingView = loadingView;
    this.spaceStatusBar = spaceStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachment comes from addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewPayBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityWebviewPayBinding((ConstraintLayout) rootView, frameContainer, ivTitleBack,
          loadingView, spaceStatusBar, webView);
    }
    // The message carries the full resource name, such as "com.valneria.itiaowu:id/fl_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
