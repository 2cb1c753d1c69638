/*
 * Binds the dialog_class_show layout, whose ConstraintLayout root also serves as the content
 * field. The root holds two ImageViews (ivLeft, ivRight), an index TextView and a ViewPager2. bind
 * looks up these four children by id and throws at the first that is absent. inflate creates the
 * tree and then calls bind, so both entry points give a binding in which every field is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.itiaowu.R;

public final class DialogClassShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here, so clContent and rootView always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Assigns references only; bind supplies them after checking each for null.
   */
  public DialogClassShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvIndex, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvIndex = tvIndex;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root, which bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.dialog_class_show, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassShowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cast happens before any lookup and without assigning id, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The pager is the final child checked; if it alone is missing, the three earlier lookups
      // succeed and view_pager2 is reported.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new DialogClassShowBinding((ConstraintLayout) rootView, clContent, ivLeft, ivRight,
          tvIndex, viewPager2);
    }
    // After a break, id is the resource of the failed lookup, and its full name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
