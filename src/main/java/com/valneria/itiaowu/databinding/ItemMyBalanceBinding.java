/*
 * Wraps the item_my_balance layout, a ConstraintLayout root holding two text views exposed as
 * courseName and left. Both inflate overloads end in bind. bind finds each child by id and throws
 * a NullPointerException naming the first absent one.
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

import com.valneria.itiaowu.R;

public final class ItemMyBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView courseName;

  /**
   * Holds the view found by id tv_left.
   */
  @NonNull
  public final TextView left;

  public ItemMyBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCourseName,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.courseName = tvCourseName;
    this.left = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens separately, so the returned binding
    // is built from the item root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemMyBalanceBinding((ConstraintLayout) rootView, tvCourseName, tvLeft);
    }
    // For a missing tv_left, id is still R.id.tv_left here, so the message reads "Missing required
    // view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
