/*
 * Binds the views of the activity_webview_land layout to typed fields: a title bar with its back
 * icon, title and logout text, a status-bar spacer, a LoadingStatusView, a container and a
 * WebView. inflate builds the tree and then delegates to bind, which looks up each required child
 * in turn and throws as soon as one is missing. A binding that is returned therefore has all eight
 * fields filled, with the root LinearLayout available from getRoot.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityWebviewLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from the view with id fl_container, although the field has a different name.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final WebView webView;

  /**
   * Performs no null checks; instances built through bind are the ones known to be complete.
   */
  public ActivityWebviewLandBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivTitleBack,
      @NonNull LoadingStatusView loadingView, @NonNull Space spaceStatusBar,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleBarTitle,
      @NonNull TextView tvLogout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameContainer = flContainer;
    this.ivTitleBack = ivTitleBack;
    this.loadingView = loadingView;
    this.spaceStatusBar = spaceStatusBar;
    this.titleBar = titleBar;
    this.titleBarTitle = titleBarTitle;
    this.tvLogout = tvLogout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params go unapplied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields layout params that match parent's type while leaving the
    // view detached. The addView that follows needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_webview_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLandBinding bind(@NonNull View rootView) {
    // Because id is updated before each lookup, breaking out of the labelled block leaves it
    // naming the first view that was not found.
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
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the top view must be a LinearLayout,
      // otherwise this cast throws ClassCastException.
      return new ActivityWebviewLandBinding((LinearLayout) rootView, frameContainer, ivTitleBack,
          loadingView, spaceStatusBar, titleBar, titleBarTitle, tvLogout, webView);
    }
    // A missing view is reported as a NullPointerException naming it in full, such as
    // "com.valneria.itiaowu:id/tv_logout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
