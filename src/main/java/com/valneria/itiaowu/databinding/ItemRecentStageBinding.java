/*
 * Provides typed access to the item_recent_stage layout: a FrameLayout root with two
 * QMUIFrameLayout containers, a rounded stage cover image and a QMUILinearLayout. inflate turns
 * the layout resource into views and passes the root to bind. bind collects the four children by
 * id and returns them in one holder. A missing child stops binding with a NullPointerException
 * carrying that child's resource name.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemRecentStageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIFrameLayout flNotUseContainer;

  @NonNull
  public final QMUIFrameLayout flStageContainer;

  @NonNull
  public final QMUIRadiusImageView ivStageCover;

  @NonNull
  public final QMUILinearLayout llNotUse;

  public ItemRecentStageBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIFrameLayout flNotUseContainer, @NonNull QMUIFrameLayout flStageContainer,
      @NonNull QMUIRadiusImageView ivStageCover, @NonNull QMUILinearLayout llNotUse) {
    this.rootView = rootView;
    this.flNotUseContainer = flNotUseContainer;
    this.flStageContainer = flStageContainer;
    this.ivStageCover = ivStageCover;
    this.llNotUse = llNotUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; bind needs that root as rootView.
    View root = inflater.inflate(R.layout.item_recent_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentStageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the shared error
    // code, keeping one throw site for all four ids.
    missingId: {
      id = R.id.fl_not_use_container;
      QMUIFrameLayout flNotUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNotUseContainer == null) {
        break missingId;
      }

      id = R.id.fl_stage_container;
      QMUIFrameLayout flStageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStageContainer == null) {
        break missingId;
      }

      id = R.id.iv_stage_cover;
      QMUIRadiusImageView ivStageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStageCover == null) {
        break missingId;
      }

      id = R.id.ll_not_use;
      QMUILinearLayout llNotUse = ViewBindings.findChildViewById(rootView, id);
      if (llNotUse == null) {
        break missingId;
      }

      // With all four children found, rootView is cast to FrameLayout; this cast is the only type
      // check bind makes on the root.
      return new ItemRecentStageBinding((FrameLayout) rootView, flNotUseContainer, flStageContainer,
          ivStageCover, llNotUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
