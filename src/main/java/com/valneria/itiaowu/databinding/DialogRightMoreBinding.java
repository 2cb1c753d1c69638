/*
 * Holds typed references to the views of the dialog_right_more layout: the root FrameLayout, three
 * ConstraintLayouts, two ImageViews and a Space. inflate builds the layout and passes the root to
 * bind. bind resolves the six children by ID in a fixed order and throws on the first one absent,
 * so an instance returned by bind or inflate has every field set.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogRightMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  /**
   * bind finds this view by ID below rootView, so it is a different view from the FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Space space;

  public DialogRightMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivDownload, @NonNull ImageView ivShare,
      @NonNull Space space) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.clRoot = clRoot;
    this.clShare = clShare;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach the root. When attachToParent is true, the root is added
   * with parent.addView, which requires a non-null parent.
   */
  @NonNull
  public static DialogRightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_right_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and lands on the throw below, with id still naming the view
    // whose lookup returned null.
    missingId: {
      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root view that is not a FrameLayout fails here with
      // ClassCastException after all six lookups have passed.
      return new DialogRightMoreBinding((FrameLayout) rootView, clDownload, clRoot, clShare,
          ivDownload, ivShare, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
