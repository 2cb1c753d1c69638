/*
 * Binds the item_activity_center_tab layout, exposing an ImageView, a Space, a TextView and a
 * plain View under a ConstraintLayout root. Both inflate overloads produce the tree and hand its
 * root to bind. bind looks up each child by ID in order and throws a NullPointerException naming
 * the first absent one, so a returned binding has no null children.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemActivityCenterTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, so any widget with this ID satisfies the lookup; no type-specific methods are
   * available without a cast.
   */
  @NonNull
  public final View viewSelectBg;

  /**
   * Keeps the given views without checks; bind is what ensures they exist.
   */
  public ItemActivityCenterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedDot, @NonNull Space space, @NonNull TextView tvName,
      @NonNull View viewSelectBg) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.space = space;
    this.tvName = tvName;
    this.viewSelectBg = viewSelectBg;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the interface's View type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item's root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_activity_center_tab, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCenterTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so on a break it holds the missing ID; e.g. if iv_red_dot and
    // tv_name are both gone, iv_red_dot is reported first.
    missingId: {
      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_select_bg;
      View viewSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBg == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed and throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ItemActivityCenterTabBinding((ConstraintLayout) rootView, ivRedDot, space, tvName,
          viewSelectBg);
    }
    // Uses the full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
