/*
 * Binds the dialog_choose_address layout: a FrameLayout root holding a QMUIConstraintLayout
 * content area, an address text, a confirm text, a line view and three Wheel3DView wheels named
 * for province, city and county. Both inflate overloads end in bind. bind resolves the seven
 * children in a fixed order and returns the binding when all exist. Otherwise it throws with the
 * name of the first id not found.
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

import com.cncoderx.wheelview.Wheel3DView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class DialogChooseAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View lineView;

  /**
   * The three wheels are separate views, and nothing in this class links their selections to one
   * another.
   */
  @NonNull
  public final Wheel3DView cityWheel;

  @NonNull
  public final Wheel3DView countyWheel;

  @NonNull
  public final Wheel3DView provinceWheel;

  public DialogChooseAddressBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout contentLayout, @NonNull TextView addressText,
      @NonNull TextView confirmText, @NonNull View lineView, @NonNull Wheel3DView cityWheel,
      @NonNull Wheel3DView countyWheel, @NonNull Wheel3DView provinceWheel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.addressText = addressText;
    this.confirmText = confirmText;
    this.lineView = lineView;
    this.cityWheel = cityWheel;
    this.countyWheel = countyWheel;
    this.provinceWheel = provinceWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a free-standing root to add wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the new root. The addView below attaches it only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path. Only a complete run reaches the
    // return inside it.
    missingId: {
      // Lookups run in field order, not screen order. If several views are missing, only the first
      // in this order is reported.
      id = R.id.cl_content;
      QMUIConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.wd_city;
      Wheel3DView cityWheel = ViewBindings.findChildViewById(rootView, id);
      if (cityWheel == null) {
        break missingId;
      }

      id = R.id.wd_county;
      Wheel3DView countyWheel = ViewBindings.findChildViewById(rootView, id);
      if (countyWheel == null) {
        break missingId;
      }

      id = R.id.wd_province;
      Wheel3DView provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a FrameLayout. The wheels are passed
      // city, county, province, to match the constructor's parameter order.
      return new DialogChooseAddressBinding((FrameLayout) rootView, contentLayout, addressText,
          confirmText, lineView, cityWheel, countyWheel, provinceWheel);
    }
    // Example: if wd_county is missing, cl_content, tv_address, tv_confirm, view_line and wd_city
    // pass, and the sixth lookup breaks with id equal to R.id.wd_county. That id's
    // package:type/name string goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
