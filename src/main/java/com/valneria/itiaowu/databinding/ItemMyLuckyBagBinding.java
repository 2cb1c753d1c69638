/*
 * Holds typed references to the item_my_lucky_bag layout: a QMUIRoundButton and three TextViews
 * inside a ConstraintLayout. Either inflate overload inflates the layout and calls bind. bind
 * searches for the four children in a fixed order and builds the binding only after all are found.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class ItemMyLuckyBagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * QMUIRoundButton found by id btn_check.
   */
  @NonNull
  public final QMUIRoundButton btnCheck;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  public ItemMyLuckyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCheck, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.content = tvContent;
    this.date = tvDate;
    this.status = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root params for that parent without adding it. It
    // is added below when asked, so bind gets the item root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_my_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLuckyBagBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // btn_check is checked first, so if it and a text view are both missing, only btn_check is
      // reported.
      id = R.id.btn_check;
      QMUIRoundButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemMyLuckyBagBinding((ConstraintLayout) rootView, btnCheck, tvContent, tvDate,
          tvStatus);
    }
    // For example, a missing tv_status leaves id at R.id.tv_status, and getResourceName gives its
    // full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
