/*
 * Exposes the course-center type item layout as a root FrameLayout plus a value text and a
 * background view. The inflate overloads inflate the layout and pass it to bind, which finds both
 * children by id and builds the holder, or throws naming the first missing id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemCourseCenterTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view_bg id. The field is named bg, while the constructor calls the same view
   * viewBg.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvValue;

  /**
   * tvValue comes before the background view here, the reverse of the field declarations, matching
   * bind's lookup order.
   */
  public ItemCourseCenterTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.bg = viewBg;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_course_center_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterTypeBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // tv_value is checked before view_bg. If both are missing, the message names tv_value, because
    // id still holds it at the break.
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: root, then text, then background. The
      // FrameLayout cast runs only once both children exist.
      return new ItemCourseCenterTypeBinding((FrameLayout) rootView, tvValue, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
