/*
 * Binds the dialog_body_test_guide layout to five required children: an ImageView, a Lottie
 * animation view, a Space, a TextView and a plain View. Every inflate path ends in bind. Bind
 * fetches the children in a fixed order and fails on the first absent one. Only after all five are
 * found does it build the immutable holder, with the root cast to FrameLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneria.itiaowu.R;

public final class DialogBodyTestGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView photoTestImage;

  @NonNull
  public final Space spacer;

  /**
   * Takes views in bind's lookup order, not the field order above, so callers of this constructor
   * must follow that order.
   */
  public DialogBodyTestGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoTestImage, @NonNull LottieAnimationView lottieView,
      @NonNull Space spacer, @NonNull TextView contentText, @NonNull View background) {
    this.rootView = rootView;
    this.photoTestImage = photoTestImage;
    this.lottieView = lottieView;
    this.spacer = spacer;
    this.contentText = contentText;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBodyTestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBodyTestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachment is never done by the inflater here; the
    // optional addView below does it instead.
    View root = inflater.inflate(R.layout.dialog_body_test_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBodyTestGuideBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run as iv_photo_test, lottie_view, space, tv_content2, view_bg2. If several are
      // absent, only the first in that order is named.
      id = R.id.iv_photo_test;
      ImageView photoTestImage = ViewBindings.findChildViewById(rootView, id);
      if (photoTestImage == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      // Typed as plain View, so any view class carrying view_bg2 passes the lookup.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new DialogBodyTestGuideBinding((FrameLayout) rootView, photoTestImage, lottieView,
          spacer, contentText, background);
    }
    // For example, a layout missing both space and view_bg2 breaks out at space, so the message
    // names space, not view_bg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
