/*
 * Binds dialog_join_org_tip to its ConstraintLayout root, an ImageView and a RecyclerView. bind
 * resolves both child ids in order and throws, naming the first absent one. The inflate overloads
 * build the layout and pass its root to bind.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * Holds the views of dialog_join_org_tip.
 */
public final class DialogJoinOrgTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOrg;

  /**
   * Assigns the three references without lookups; bind calls it only after both children were
   * found.
   */
  public DialogJoinOrgTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvOrg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvOrg = rvOrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinOrgTipBinding bind(@NonNull View rootView) {
    // If rv_org is absent while iv_close is present, id ends as R.id.rv_org and that name appears
    // in the exception message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_org;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      return new DialogJoinOrgTipBinding((ConstraintLayout) rootView, ivClose, rvOrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogJoinOrgTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinOrgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Adding the view to it happens in the next step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_join_org_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
