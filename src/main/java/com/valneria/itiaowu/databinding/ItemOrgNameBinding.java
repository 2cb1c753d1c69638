/*
 * Binds the item_org_name layout, a LinearLayout root with a single TextView found by tv_org_name.
 * inflate produces the views, and bind looks the text view up, throwing with its resource name if
 * it is absent.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemOrgNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orgNameText;

  public ItemOrgNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.orgNameText = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means tv_org_name was not found, and id still holds
    // that ID for the message.
    missingId: {
      id = R.id.tv_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the text view is found, so another root type
      // throws ClassCastException here.
      return new ItemOrgNameBinding((LinearLayout) rootView, orgNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrgNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the inflated root, not parent; addView below
    // attaches it on request.
    View root = inflater.inflate(R.layout.item_org_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
