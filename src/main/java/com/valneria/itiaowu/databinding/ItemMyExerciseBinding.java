/*
 * Binds the item_my_exercise layout, a FrameLayout holding a single QMUIRadiusImageView. Both
 * inflate overloads end in bind, which checks that the image view exists before it returns a
 * binding.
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

public final class ItemMyExerciseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView cover;

  public ItemMyExerciseBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView ivCover) {
    this.rootView = rootView;
    this.cover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; when attachToParent is true, the view is added below, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_my_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyExerciseBinding bind(@NonNull View rootView) {
    // Holds the id of the only lookup, so the error below can name it when the break leaves the
    // labeled block.
    int id;
    missingId: {
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemMyExerciseBinding((FrameLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
