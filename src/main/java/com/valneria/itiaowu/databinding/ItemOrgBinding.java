/*
 * Binds the item_org layout, giving typed access to its ConstraintLayout root, two TextViews and
 * one plain View. bind looks the three children up by ID and throws, naming the first absent one;
 * both inflate overloads funnel into bind after inflating. The root is exposed twice, as rootView
 * and as content.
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

public final class ItemOrgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView cancelJoinText;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final View msgView;

  public ItemOrgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull TextView tvCancelJoin, @NonNull TextView tvOrgName, @NonNull View viewMsg) {
    this.rootView = rootView;
    this.content = clContent;
    this.cancelJoinText = tvCancelJoin;
    this.orgNameText = tvOrgName;
    this.msgView = viewMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a break, it names the view that was not found.
      // For example, a missing view_msg leaves id as R.id.view_msg after the two text lookups
      // succeed.
      id = R.id.tv_cancel_join;
      TextView cancelJoinText = ViewBindings.findChildViewById(rootView, id);
      if (cancelJoinText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.view_msg;
      View msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      return new ItemOrgBinding(clContent, clContent, cancelJoinText, orgNameText, msgView);
    }
    // getResourceName converts the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root rather than parent; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.item_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
