/*
 * Binds the New Year item layout, giving typed access to nine child views: three frame-layout
 * sections, two rounded cover images, two plain images, an add area and a foreground view. inflate
 * builds the tree from R.layout.item_new_year and routes it through bind. bind checks every child
 * and constructs the binding only when all nine exist. A missing child ends the search at once and
 * raises a NullPointerException naming that ID, so later IDs are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemNewYearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final QMUIRadiusImageView compoundCover;

  @NonNull
  public final View foreground;

  @NonNull
  public final ImageView inactivated;

  @NonNull
  public final FrameLayout notCompoundLayout;

  @NonNull
  public final FrameLayout videoInfoLayout;

  @NonNull
  public final QMUIRadiusImageView videoCover;

  @NonNull
  public final FrameLayout videoPlayLayout;

  @NonNull
  public final ImageView videoButton;

  /**
   * Several parameters share a type: three FrameLayouts, two QMUIRadiusImageViews and two
   * ImageViews. Swapping two of them still compiles but binds fields to the wrong views, so the
   * call in bind must keep this order.
   */
  public ItemNewYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout notCompoundLayout, @NonNull FrameLayout videoInfoLayout,
      @NonNull FrameLayout videoPlayLayout, @NonNull QMUIRadiusImageView compoundCover,
      @NonNull ImageView inactivated, @NonNull ImageView videoButton,
      @NonNull QMUIRadiusImageView videoCover, @NonNull LinearLayout addLayout,
      @NonNull View foreground) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.compoundCover = compoundCover;
    this.foreground = foreground;
    this.inactivated = inactivated;
    this.notCompoundLayout = notCompoundLayout;
    this.videoInfoLayout = videoInfoLayout;
    this.videoCover = videoCover;
    this.videoPlayLayout = videoPlayLayout;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent, as from the one-argument inflate, the root's layout_ attributes get no
    // container to build layout params from.
    View root = inflater.inflate(R.layout.item_new_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewYearBinding bind(@NonNull View rootView) {
    // Lookups go alphabetically by ID name, not in field order; for a layout lacking both
    // fl_video_play and ll_add, the exception names fl_video_play because it is checked third.
    int id;
    missingId: {
      id = R.id.fl_not_compound;
      FrameLayout flNotCompound = ViewBindings.findChildViewById(rootView, id);
      if (flNotCompound == null) {
        break missingId;
      }

      id = R.id.fl_video_info;
      FrameLayout flVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (flVideoInfo == null) {
        break missingId;
      }

      id = R.id.fl_video_play;
      FrameLayout flVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_compound_cover;
      QMUIRadiusImageView ivCompoundCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCompoundCover == null) {
        break missingId;
      }

      id = R.id.iv_inactivated;
      ImageView ivInactivated = ViewBindings.findChildViewById(rootView, id);
      if (ivInactivated == null) {
        break missingId;
      }

      id = R.id.iv_video_btn;
      ImageView ivVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath this root, so the same ID name used
      // in other item layouts cannot be picked up here.
      id = R.id.iv_video_cover;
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

      // Positional order matches the constructor: the not-compound, info and play frames, then
      // compound cover, inactivated image, button, video cover, add layout and foreground.
      return new ItemNewYearBinding((ConstraintLayout) rootView, flNotCompound, flVideoInfo,
          flVideoPlay, ivCompoundCover, ivInactivated, ivVideoBtn, ivVideoCover, llAdd,
          viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
