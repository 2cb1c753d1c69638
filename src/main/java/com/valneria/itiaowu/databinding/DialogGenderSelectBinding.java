/*
 * Binds the dialog_gender_select layout, which holds a Wheel3DView picker, cancel and confirm text
 * views, a divider view and a Space. inflate creates the view tree, and bind resolves the children
 * by id, throwing a NullPointerException named after the first one not found. flRoot is not
 * searched for: it is the root view itself, so flRoot and rootView always refer to the same
 * object.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.Wheel3DView;
import com.valneria.itiaowu.R;

public final class DialogGenderSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes the root directly rather than searching beneath it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Wheel3DView wdGender;

  public DialogGenderSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull Space space, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull View viewLine, @NonNull Wheel3DView wdGender) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
    this.wdGender = wdGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException and no id is ever reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget class carrying the view_line id satisfies this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wd_gender;
      Wheel3DView wdGender = ViewBindings.findChildViewById(rootView, id);
      if (wdGender == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both the rootView and flRoot arguments receive the
      // same FrameLayout.
      return new DialogGenderSelectBinding((FrameLayout) rootView, flRoot, space, tvCancel,
          tvConfirm, viewLine, wdGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
