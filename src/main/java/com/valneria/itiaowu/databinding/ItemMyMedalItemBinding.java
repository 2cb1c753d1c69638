/*
 * Ties the medal item layout to typed view references. inflate builds the view tree from
 * R.layout.item_my_medal_item, attaches it if asked, and hands the root to bind. bind resolves
 * each child by ID and throws if one is absent. The resulting object holds the root plus its image
 * and description views, and getRoot returns that root.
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

public final class ItemMyMedalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMedal;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvMedalDesc;

  public ItemMyMedalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMedal, @NonNull ImageView ivMedal,
      @NonNull TextView tvMedalDesc) {
    this.rootView = rootView;
    this.clMedal = clMedal;
    this.ivMedal = ivMedal;
    this.tvMedalDesc = tvMedalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent,
    // while the addView below decides attachment; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMedalItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the missing-ID check can run.
    ConstraintLayout clMedal = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      return new ItemMyMedalItemBinding((ConstraintLayout) rootView, clMedal, ivMedal, tvMedalDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
