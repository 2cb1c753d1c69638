/*
 * Gives typed access to the views of R.layout.dialog_confirm_layout, whose root is a
 * ConstraintLayout rather than a FrameLayout. inflate builds the layout and passes the root to
 * bind; bind finds the four TextViews and the FrameLayout by id and throws on the first one
 * missing, so every field of a returned instance is set. The instance holds only these references.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogConfirmLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the layout root without a cast by the caller.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A FrameLayout rather than an image, so anything in it, not just a single icon, sits under this
   * one view.
   */
  @NonNull
  public final FrameLayout flDialogClose;

  /**
   * Four of the five view parameters are TextViews, so swapping two arguments here or in bind's
   * call compiles yet wires the wrong views, for instance cancel text into dialogConfirm.
   */
  public DialogConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull FrameLayout flDialogClose) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.flDialogClose = flDialogClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; addView then
    // attaches, and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id order and stop at the first null; id keeps the value of the failed lookup,
    // which the throw below reports.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.fl_dialog_close;
      FrameLayout flDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (flDialogClose == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; other root types throw
      // ClassCastException here.
      return new DialogConfirmLayoutBinding((ConstraintLayout) rootView, dialogCancel,
          dialogConfirm, dialogContent, dialogTitle, flDialogClose);
    }
    // Reached only by a break; getResourceName gives the full id name, such as
    // com.valneria.itiaowu:id/dialog_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
