/*
 * Binds the item_org_search layout, holding its ConstraintLayout root, one ImageView and two
 * TextViews. inflate creates the views and passes the root to bind, which finds iv_address,
 * tv_address and tv_org_name in that order and throws, naming the first one absent. Only when all
 * three exist does it build the binding.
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

import com.valneria.itiaowu.R;

public final class ItemOrgSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView orgNameText;

  /**
   * Two parameters are TextViews, so passing address text and name text in swapped order would
   * compile but wire the wrong views; bind keeps the order address icon, address text, org name.
   */
  public ItemOrgSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.addressIcon = ivAddress;
    this.addressText = tvAddress;
    this.orgNameText = tvOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgSearchBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so on a break it holds the absent ID. With only tv_org_name
    // missing, the first two lookups succeed and the message names tv_org_name.
    missingId: {
      id = R.id.iv_address;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type fails here with
      // ClassCastException.
      return new ItemOrgSearchBinding((ConstraintLayout) rootView, addressIcon, addressText,
          orgNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned for bind; addView attaches it afterwards
    // if asked.
    View root = inflater.inflate(R.layout.item_org_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
