/*
 * Binds the item_exam_dance_level layout, a ConstraintLayout root with one required ShapeTextView.
 * inflate builds the tree, and bind finds tv_level before wrapping both views, throwing with its
 * resource name if it is absent.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class ItemExamDanceLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView level;

  public ItemExamDanceLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView level) {
    this.rootView = rootView;
    this.level = level;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamDanceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamDanceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root. attachToParent set to
    // true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_exam_dance_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamDanceLevelBinding bind(@NonNull View rootView) {
    // A lone required child needs only one check, so this method has no labeled block. If tv_level
    // is missing, the resource name built just below reports it.
    int id = R.id.tv_level;
    ShapeTextView level = ViewBindings.findChildViewById(rootView, id);
    if (level == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new ItemExamDanceLevelBinding((ConstraintLayout) rootView, level);
  }
}
