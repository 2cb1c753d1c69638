/*
 * Wraps the item_drainage layout so its cover image, badge image and name text can be used
 * directly. inflate builds the tree from the layout and hands its root to bind, which looks up the
 * three children in a fixed order and throws on the first one that is absent.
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

import com.valneria.itiaowu.R;

public final class ItemDrainageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView name;

  public ItemDrainageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView newBadge, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.newBadge = newBadge;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrainageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrainageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the item's ConstraintLayout root. The
    // view is added to parent only when attachToParent asks for it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_drainage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrainageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_cover, iv_new, tv_name. id always holds the one being tried, so if iv_new is
    // missing the error names iv_new and tv_name is never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemDrainageBinding((ConstraintLayout) rootView, cover, newBadge, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
