/*
 * Wraps the item_princess_avatar layout, whose FrameLayout root holds one QMUIRadiusImageView.
 * inflate creates the view tree and passes it to bind. bind finds the image by id and returns the
 * holder, or throws a NullPointerException naming the id that was not found.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemPrincessAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  public ItemPrincessAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrincessAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrincessAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it; adding happens only in the branch below, so the caller
    // decides.
    View root = inflater.inflate(R.layout.item_princess_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrincessAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Here the root cast comes after the lookup, so a non-FrameLayout root fails with
      // ClassCastException only once the avatar was found.
      return new ItemPrincessAvatarBinding((FrameLayout) rootView, ivAvatar);
    }
    // The message carries the full resource name, such as com.valneria.itiaowu:id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
