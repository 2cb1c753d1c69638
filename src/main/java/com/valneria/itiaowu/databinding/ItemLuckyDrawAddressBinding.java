/*
 * Gives typed access to the views of the item_lucky_draw_address layout. inflate creates the
 * layout and hands its root to bind. bind finds three required views under the root, a
 * ShapeTextView and two TextViews, and keeps them with the root in one instance. If any of them is
 * absent, binding throws a NullPointerException that names the first one missing.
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

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class ItemLuckyDrawAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipText;

  /**
   * Stores the root and three views as given, without checking them. bind is what guarantees they
   * were found.
   */
  public ItemLuckyDrawAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.confirmText = tvConfirm;
    this.nameText = tvName;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyDrawAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyDrawAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only for layout params, and the optional add
    // comes next.
    View root = inflater.inflate(R.layout.item_lucky_draw_address, parent, false);
    // attachToParent true requires a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyDrawAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go tv_confirm, tv_name, tv_tip, each setting id first. If tv_confirm is found but
    // tv_name is not, the break leaves id on tv_name and the error names it.
    missingId: {
      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ItemLuckyDrawAddressBinding((ConstraintLayout) rootView, tvConfirm, tvName,
          tvTip);
    }
    // Converts the failing id into its resource name so the message shows the name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
