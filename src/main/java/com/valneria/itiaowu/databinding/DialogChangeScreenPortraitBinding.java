/*
 * Binds the dialog_change_screen_portrait layout to three ImageViews and a TextView under a
 * FrameLayout root. Both inflate overloads funnel into bind, which looks up every child before
 * building the immutable holder. The first id not found is reported by resource name through an
 * exception.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogChangeScreenPortraitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final TextView titleText;

  /**
   * The three ImageView parameters sit side by side, so their order must match bind's call; a swap
   * compiles and binds the wrong views.
   */
  public DialogChangeScreenPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView clickImage, @NonNull ImageView slideImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.clickImage = clickImage;
    this.slideImage = slideImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeScreenPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeScreenPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached, so bind receives the layout root; any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_change_screen_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeScreenPortraitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches only below rootView, so iv_close must be on a child and not on
      // the root itself.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView clickImage = ViewBindings.findChildViewById(rootView, id);
      if (clickImage == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      // A view with tv1 that is not a TextView throws ClassCastException at this assignment
      // instead of being reported as missing.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogChangeScreenPortraitBinding((FrameLayout) rootView, closeButton, clickImage,
          slideImage, titleText);
    }
    // For example, if iv_close and iv_phone are found but iv_pic is not, id is R.id.iv_pic and tv1
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
