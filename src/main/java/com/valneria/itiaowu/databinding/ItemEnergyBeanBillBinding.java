/*
 * Gives typed access to the count, date and name text views of the item_energy_bean_bill layout.
 * inflate produces the view tree and passes its root to bind, which resolves each child in turn.
 * The binding is built only when all three exist; otherwise bind throws, naming the first absent
 * ID.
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

public final class ItemEnergyBeanBillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  public ItemEnergyBeanBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyBeanBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnergyBeanBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this item's root, and parent only supplies layout
    // parameters unless addView is requested.
    View root = inflater.inflate(R.layout.item_energy_bean_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnergyBeanBillBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that was just looked up, so the thrown message names
    // exactly which view is missing.
    missingId: {
      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since any other root type makes this cast
      // throw.
      return new ItemEnergyBeanBillBinding((ConstraintLayout) rootView, count, date, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
