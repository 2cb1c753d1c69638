/*
 * Wraps the dialog_big_reward layout in a holder with typed fields for its root and two required
 * ImageViews. Both inflate overloads build the view tree and then hand it to bind. Bind looks up
 * each child, then builds the holder, so the lookup and failure rules are the same whichever entry
 * point is used.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogBigRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView contentImage;

  public DialogBigRewardBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when the caller asks to attach. The returned view is then
    // the layout's own root rather than the parent, which bind needs for its FrameLayout cast, and
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_big_reward, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigRewardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      return new DialogBigRewardBinding((FrameLayout) rootView, closeButton, contentImage);
    }
    // Reached only through a break, so id still holds the id that failed: if iv_close was found
    // but view_bg was not, id is R.id.view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
