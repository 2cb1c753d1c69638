/*
 * Binds dialog_join_room_scan_result, keeping its ConstraintLayout root and seven required
 * children: two ImageViews and five TextViews. inflate builds the tree and hands the root to bind.
 * bind looks up each id in field declaration order and constructs the binding only when every
 * lookup succeeds.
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

/**
 * Binds R.layout.dialog_join_room_scan_result.
 */
public final class DialogJoinRoomScanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHomeowner;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final TextView btnJoin;

  /**
   * Argument order matches the order in which bind looks the views up and passes them.
   */
  public DialogJoinRoomScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull TextView tvName,
      @NonNull TextView tvHomeowner,
      @NonNull TextView tvPersonCount,
      @NonNull ImageView ivClose,
      @NonNull TextView btnScan,
      @NonNull TextView btnJoin) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvHomeowner = tvHomeowner;
    this.tvPersonCount = tvPersonCount;
    this.ivClose = ivClose;
    this.btnScan = btnScan;
    this.btnJoin = btnJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinRoomScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() wherever the
    // view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinRoomScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if any, only supplies layout params. The addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_room_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinRoomScanResultBinding bind(@NonNull View rootView) {
    // The seven lookups run in a fixed order and stop at the first null. If iv_cover and
    // tv_homeowner are both absent, only iv_cover is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_homeowner;
      TextView tvHomeowner = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeowner == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      TextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even when every child was found.
      return new DialogJoinRoomScanResultBinding((ConstraintLayout) rootView, ivCover, tvName, tvHomeowner, tvPersonCount, ivClose, btnScan, btnJoin);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
