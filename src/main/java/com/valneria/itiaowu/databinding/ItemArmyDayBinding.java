/*
 * Binds the item_army_day layout: a FrameLayout root containing a nested FrameLayout, an
 * ImageView, a QMUIRadiusImageView, a LinearLayout and a plain View. The inflate overloads create
 * the tree and call bind on its root; bind can also wrap a root inflated elsewhere. Each of the
 * five children is looked up by ID, and the first absent one causes a NullPointerException
 * carrying its resource name, so returned bindings contain no null children.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemArmyDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout found inside the root, distinct from the root FrameLayout held in rootView.
   */
  @NonNull
  public final FrameLayout flVideoPlay;

  @NonNull
  public final ImageView ivVideoBtn;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Declared as a plain View, so the lookup accepts any widget type with this ID.
   */
  @NonNull
  public final View viewForeground;

  /**
   * Stores the six references unchecked; only bind confirms they exist in the layout.
   */
  public ItemArmyDayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideoPlay,
      @NonNull ImageView ivVideoBtn, @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull LinearLayout llAdd, @NonNull View viewForeground) {
    this.rootView = rootView;
    this.flVideoPlay = flVideoPlay;
    this.ivVideoBtn = ivVideoBtn;
    this.ivVideoCover = ivVideoCover;
    this.llAdd = llAdd;
    this.viewForeground = viewForeground;
  }

  /**
   * Returns the root typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArmyDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArmyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the returned view is the item's root; parent only affects
    // its layout params.
    View root = inflater.inflate(R.layout.item_army_day, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArmyDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // After a break, id names the missing view because it is assigned just before each lookup; the
    // order decides which ID is reported, e.g. fl_video_play wins over ll_add when both are
    // absent.
    missingId: {
      id = R.id.fl_video_play;
      FrameLayout flVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_btn;
      ImageView ivVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      // Succeeds only if the view with this ID is a QMUIRadiusImageView or a subclass.
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      View viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Runs after all five lookups pass; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ItemArmyDayBinding((FrameLayout) rootView, flVideoPlay, ivVideoBtn, ivVideoCover,
          llAdd, viewForeground);
    }
    // Translates the integer ID to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
