/*
 * Binds the views of layout_list_empty to typed fields: one TextView and two plain Views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which requires all three IDs and
 * throws naming the first one absent.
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

public final class LayoutListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewEmpty;

  public LayoutListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyText, @NonNull View viewBg, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.tvEmptyText = tvEmptyText;
    this.viewBg = viewBg;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. Attachment is explicit and, when requested, requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_empty_text, view_bg, view_empty. A null result breaks out with
    // id left at that ID, skipping the rest.
    missingId: {
      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new LayoutListEmptyBinding((ConstraintLayout) rootView, tvEmptyText, viewBg,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
