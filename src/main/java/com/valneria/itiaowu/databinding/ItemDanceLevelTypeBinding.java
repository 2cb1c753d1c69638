/*
 * Binds the level type item: a FrameLayout root with a value label and a background view. The
 * inflate overloads build the view tree and pass its root to bind. bind requires tv_value and
 * view_bg to be present, and throws with the id's resource name when either one is not.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * 层级选择
 */
public final class ItemDanceLevelTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * 值
   */
  @NonNull
  public final TextView value;

  /**
   * Background view from view_bg, typed as a plain View, so any view class declared for that id
   * binds without a cast error.
   */
  @NonNull
  public final View bg;

  public ItemDanceLevelTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView value,
      @NonNull View bg) {
    this.rootView = rootView;
    this.value = value;
    this.bg = bg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanceLevelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the root and
    // set its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceLevelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dance_level_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceLevelTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw.
      return new ItemDanceLevelTypeBinding((FrameLayout) rootView, value, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
