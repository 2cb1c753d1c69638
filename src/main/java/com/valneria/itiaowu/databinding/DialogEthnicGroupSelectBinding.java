/*
 * Binds the dialog_ethnic_group_select layout, a FrameLayout root holding a title, cancel and
 * confirm texts, a divider view, a Space and a Wheel3DView picker, to final fields. inflate
 * creates the tree and passes its root to bind, which looks up six children by id and returns a
 * binding only if all exist. The root is exposed twice, as rootView and as flRoot, and both fields
 * refer to the same FrameLayout object.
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

public final class DialogEthnicGroupSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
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
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Wheel3DView wdGender;

  public DialogEthnicGroupSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull Space space, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull Wheel3DView wdGender) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.wdGender = wdGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEthnicGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEthnicGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_ethnic_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEthnicGroupSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root cannot be found by its own id
      // and is cast directly. This cast runs before any lookup, so a root that is not a
      // FrameLayout throws ClassCastException even when children are also missing.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wd_gender;
      // Wheel3DView comes from the cncoderx wheelview library; a view under wd_gender of any other
      // class fails the cast on assignment with ClassCastException.
      Wheel3DView wdGender = ViewBindings.findChildViewById(rootView, id);
      if (wdGender == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same reference as flRoot, so the two fields hold
      // one FrameLayout.
      return new DialogEthnicGroupSelectBinding((FrameLayout) rootView, flRoot, space, tvCancel,
          tvConfirm, tvTitle, viewLine, wdGender);
    }
    // Example message for a missing tv_cancel: "Missing required view with ID:
    // com.valneria.itiaowu:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
