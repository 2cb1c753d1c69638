/*
 * Exposes the cover image, the count and last labels and the name text of the item_exam_act_dance
 * layout as fields. Either inflate overload builds the tree from that layout and passes it to
 * bind. bind resolves the four children in order and throws naming the first one absent; otherwise
 * it builds the binding over the ConstraintLayout root.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemExamActDanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final ShapeTextView count;

  @NonNull
  public final ShapeTextView last;

  @NonNull
  public final TextView name;

  public ItemExamActDanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView cover, @NonNull ShapeTextView count,
      @NonNull ShapeTextView last, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.count = count;
    this.last = last;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamActDanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamActDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the item's own root. parent only supplies layout parameters
    // unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_act_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamActDanceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_cover, tv_count, tv_last, tv_name. For example, with tv_last absent, id equals
    // R.id.tv_last at the break and the later tv_name lookup is skipped.
    missingId: {
      id = R.id.iv_cover;
      QMUIRadiusImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_last;
      ShapeTextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout.
      return new ItemExamActDanceBinding((ConstraintLayout) rootView, cover, count, last, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
