/*
 * Holds typed references to the views of the item_select_game layout. It builds them either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind, which casts the root and then resolves the cover image and the name text by id,
 * throwing if either is absent.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemSelectGameBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout root;

  /**
   * Same object as root, because bind passes the root view for both fields, so a change made
   * through either field affects that one view.
   */
  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final TextView tvName;

  public ItemSelectGameBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIRadiusImageView ivCover,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, while the
    // parent still supplies layout params. The addView below does the attaching, so attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGameBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view error.
    QMUIConstraintLayout clContent = (QMUIConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectGameBinding((QMUIConstraintLayout) rootView, clContent, ivCover, tvName
          );
    }
    // id still holds the lookup that failed: if iv_cover is found but tv_name is not, the message
    // names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
