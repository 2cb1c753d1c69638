/*
 * Gives typed access to the views of the activity_webview layout, among them a title bar, a
 * CoolIndicator, a container FrameLayout and a WebView. The inflate methods build the tree and
 * hand it to bind, and bind also accepts a tree built elsewhere. It looks up eight required
 * children in a fixed order and throws at the first one it cannot find, so a binding that is
 * returned has every field set.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.indicator.CoolIndicator;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id fl_container; the field name differs from that id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoolIndicator indicator;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final ImageView titleClose;

  @NonNull
  public final WebView webView;

  /**
   * Assigns each argument without checking it; the non-null guarantee comes only from bind.
   */
  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CoolIndicator indicator,
      @NonNull ImageView ivRightMore, @NonNull ImageView ivTitleBack,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleBarTitle,
      @NonNull ImageView titleClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameContainer = flContainer;
    this.indicator = indicator;
    this.ivRightMore = ivRightMore;
    this.ivTitleBack = ivTitleBack;
    this.titleBar = titleBar;
    this.titleBarTitle = titleBarTitle;
    this.titleClose = titleClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not applied until the caller adds
    // the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the inflated root. Attaching is left to
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Setting id before each lookup means a break out of the labelled block leaves id naming the
    // view that failed, so the error reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CoolIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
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

      id = R.id.title_close;
      ImageView titleClose = ViewBindings.findChildViewById(rootView, id);
      if (titleClose == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed; the cast requires the layout's top view to be a
      // LinearLayout, and any other type throws ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, frameContainer, indicator,
          ivRightMore, ivTitleBack, titleBar, titleBarTitle, titleClose, webView);
    }
    // The exception is a NullPointerException whose message has the full resource name, such as
    // "com.valneria.itiaowu:id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
