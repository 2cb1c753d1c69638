/*
 * Binds the dance video item layout to its framed container, selection image, rounded cover and
 * name text. inflate creates the tree from R.layout.item_new_year_dance_video and passes it to
 * bind. bind finds the four children in turn and builds the binding, or throws a
 * NullPointerException naming the first ID not found. getRoot exposes the ConstraintLayout root
 * for the caller to place in a hierarchy.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemNewYearDanceVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout container;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView videoCover;

  /**
   * Constructor order is container, select, cover, name, not the field order; bind passes its
   * arguments in exactly this order.
   */
  public ItemNewYearDanceVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout container, @NonNull ImageView select,
      @NonNull QMUIRadiusImageView videoCover, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.select = select;
    this.videoCover = videoCover;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewYearDanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates a detached tree whose root has no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewYearDanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_year_dance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewYearDanceVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      // findChildViewById returns null when no view under the root carries the ID, which is the
      // case every check below handles by breaking out.
      QMUIFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemNewYearDanceVideoBinding((ConstraintLayout) rootView, container, select,
          videoCover, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
