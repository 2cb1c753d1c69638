/*
 * Wraps a view inflated from R.layout.view_sticker_indicator_title, exposing its root FrameLayout
 * and one ImageView. Both inflate overloads end in bind. bind needs only that one id, so a single
 * null check replaces a chain of lookups.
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

public final class ViewStickerIndicatorTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivStickerTypeTitle;

  public ViewStickerIndicatorTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStickerTypeTitle) {
    this.rootView = rootView;
    this.ivStickerTypeTitle = ivStickerTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_sticker_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerIndicatorTitleBinding bind(@NonNull View rootView) {
    // A missing iv_sticker_type_title throws a NullPointerException carrying its resource name,
    // and no binding is created.
    int id = R.id.iv_sticker_type_title;
    ImageView ivStickerTypeTitle = ViewBindings.findChildViewById(rootView, id);
    if (ivStickerTypeTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the layout root is not a FrameLayout.
    return new ViewStickerIndicatorTitleBinding((FrameLayout) rootView, ivStickerTypeTitle);
  }
}
