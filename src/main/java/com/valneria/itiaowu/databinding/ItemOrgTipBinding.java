/*
 * Binds the item_org_tip layout, a ConstraintLayout root with a QMUIRoundButton and a TextView.
 * inflate builds the view tree and hands it to bind, which looks up btn_to_do and then
 * tv_org_name, throwing and naming the first absent one, so a binding returned by bind has both
 * fields set.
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

public final class ItemOrgTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by btn_to_do; the field name differs from the ID, so search for R.id.btn_to_do when
   * tracing layout changes.
   */
  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final TextView orgNameText;

  public ItemOrgTipBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnToDo,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.actionButton = btnToDo;
    this.orgNameText = tvOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the missing ID; if btn_to_do is
      // absent, tv_org_name is never searched.
      id = R.id.btn_to_do;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      return new ItemOrgTipBinding((ConstraintLayout) rootView, actionButton, orgNameText);
    }
    // Reached only through a break; the int ID is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrgTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_org_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
