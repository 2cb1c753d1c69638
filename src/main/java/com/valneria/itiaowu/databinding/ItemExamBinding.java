/*
 * Provides fields for the confirm and detail buttons and the date, location and status text views
 * of the item_exam layout. inflate creates the tree and hands its root to bind, which looks up all
 * five children before constructing anything. The first missing child ends the search with an
 * exception naming its ID.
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

import com.hjq.shape.view.ShapeButton;
import com.valneria.itiaowu.R;

public final class ItemExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final ShapeButton detail;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView status;

  public ItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton confirm,
      @NonNull ShapeButton detail, @NonNull TextView date, @NonNull TextView location,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.detail = detail;
    this.date = date;
    this.location = location;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root itself, with parent used only for layout
    // parameters. The manual addView is the only attach path and assumes parent is not null.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the failing view.
    // With btn_detail absent, btn_confirm passes, the search stops at btn_detail, and the three
    // text views are never searched.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      ShapeButton detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed, and the cast requires the root
      // to be a ConstraintLayout.
      return new ItemExamBinding((ConstraintLayout) rootView, confirm, detail, date, location,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
