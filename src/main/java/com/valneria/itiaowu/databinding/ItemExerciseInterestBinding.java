/*
 * Gives field access to the cover image, name text and type label of the item_exercise_interest
 * layout, whose root is a QMUIConstraintLayout. inflate builds the tree and passes its root to
 * bind, which resolves the three children in order. The binding is constructed only when every
 * child is found.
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

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemExerciseInterestBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeTextView typeName;

  public ItemExerciseInterestBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView cover, @NonNull TextView name,
      @NonNull ShapeTextView typeName) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value this item's root. A given parent
    // supplies only layout parameters until the optional addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_exercise_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseInterestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_cover, tv_name, tv_type_name, and id tracks the current one so a break
    // reports it. For example, a missing tv_name is named in the message and tv_type_name is not
    // searched.
    missingId: {
      id = R.id.iv_cover;
      QMUIRadiusImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      ShapeTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast to QMUIConstraintLayout, so an item whose root is a plain
      // ConstraintLayout fails here.
      return new ItemExerciseInterestBinding((QMUIConstraintLayout) rootView, cover, name,
          typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
