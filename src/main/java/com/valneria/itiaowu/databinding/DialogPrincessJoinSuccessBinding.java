/*
 * Binds the views of the dialog_princess_join_success layout: a background image, a close image, a
 * confirm text and a second text view. inflate builds the tree and passes its root to bind. bind
 * checks the four ids in field order and throws for the first one that cannot be found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class DialogPrincessJoinSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GradientTextView tvConfirm;

  @NonNull
  public final TextView tvTemp;

  public DialogPrincessJoinSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull GradientTextView tvConfirm,
      @NonNull TextView tvTemp) {
    this.root = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrincessJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container resolves the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrincessJoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the inflated root itself comes back to be
    // bound.
    View root = inflater.inflate(R.layout.dialog_princess_join_success, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrincessJoinSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // Leaving this labeled block early skips the constructor and keeps the failing id for the
    // error below.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GradientTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a FrameLayout or the cast
      // throws.
      return new DialogPrincessJoinSuccessBinding((FrameLayout) rootView, ivBg, ivClose, tvConfirm,
          tvTemp);
    }
    // Example: if tv_confirm is missing, iv_bg and iv_close are found first. id then holds
    // R.id.tv_confirm, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
