/*
 * Wraps the item_my_medal layout: a RecyclerView, a TextView and a plain View inside a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind finds the three
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemMyMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RecyclerView found by id rv_item_medal; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final TextView title;

  /**
   * Plain View found by id view_line; bind checks only that it exists.
   */
  @NonNull
  public final View line;

  public ItemMyMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemMedal, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.medalList = rvItemMedal;
    this.title = tvTitle;
    this.line = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the explicit add below keeps bind working on the item
    // root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMedalBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.rv_item_medal;
      RecyclerView rvItemMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvItemMedal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemMyMedalBinding((ConstraintLayout) rootView, rvItemMedal, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
