/*
 * Binds the item_org_exercise layout, whose root is a QMUIConstraintLayout, giving typed access to
 * a frame layout, an image and two text views, one of them a ShapeTextView. inflate turns the
 * layout into views and passes the root to bind, which finds each child by ID and throws if any is
 * absent. The root is stored twice, as rootView and content, so both fields refer to one view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ItemOrgExerciseBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ShapeTextView lastSelectText;

  @NonNull
  public final QMUIFrameLayout selectLayout;

  @NonNull
  public final QMUIConstraintLayout content;

  /**
   * Parameter order differs from field order, and assignments match by name. bind must pass the
   * root twice, then the select layout, cover, date and last-select views, in that order.
   */
  public ItemOrgExerciseBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull QMUIFrameLayout flSelect,
      @NonNull ImageView ivCover, @NonNull TextView tvDate, @NonNull ShapeTextView tvLastSelect) {
    this.rootView = rootView;
    this.coverIcon = ivCover;
    this.dateText = tvDate;
    this.lastSelectText = tvLastSelect;
    this.selectLayout = flSelect;
    this.content = clContent;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgExerciseBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of another type fails with
    // ClassCastException before any lookup.
    QMUIConstraintLayout clContent = (QMUIConstraintLayout) rootView;
    int id;
    // Each check overwrites id before its lookup, so a break leaves id set to the ID just missed.
    // With iv_cover absent, fl_select is found, id becomes R.id.iv_cover, and the message names
    // that ID.
    missingId: {
      id = R.id.fl_select;
      QMUIFrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_last_select;
      ShapeTextView lastSelectText = ViewBindings.findChildViewById(rootView, id);
      if (lastSelectText == null) {
        break missingId;
      }

      return new ItemOrgExerciseBinding(clContent, clContent, selectLayout,
          coverIcon, dateText, lastSelectText);
    }
    // Reached only through a break; the name is resolved from the resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrgExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back instead of parent, while parent still
    // supplies layout params; addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.item_org_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
