/*
 * Binds the views of the dialog_theater_buy layout to typed final fields, so callers reach each
 * child without doing their own lookups. Both inflate methods inflate the layout and end in bind;
 * a root that is already inflated can go straight to bind. bind resolves fourteen child IDs under
 * the root and passes them, with the root cast to FrameLayout, to the constructor. The resulting
 * object only holds these view references and keeps no other state.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class DialogTheaterBuyBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to FrameLayout, so a layout whose top element is another type fails
   * there with ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * ConstraintLayout helper view. It is required here like every other field, so bind throws if
   * the layout drops it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bg;

  @NonNull
  public final QMUIFrameLayout flStage;

  @NonNull
  public final QMUIFrameLayout flSticker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStage;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTypeDes;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Stores the given views without checking them. Only bind guarantees that all of them were
   * found, so a direct caller must supply non-null views itself.
   */
  public DialogTheaterBuyBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull View bg, @NonNull QMUIFrameLayout flStage, @NonNull QMUIFrameLayout flSticker,
      @NonNull ImageView ivClose, @NonNull ImageView ivStage, @NonNull ImageView ivSticker,
      @NonNull ImageView ivTypeIcon, @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvDes, @NonNull TextView tvTypeDes, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.root = rootView;
    this.barrier = barrier;
    this.bg = bg;
    this.flStage = flStage;
    this.flSticker = flSticker;
    this.ivClose = ivClose;
    this.ivStage = ivStage;
    this.ivSticker = ivSticker;
    this.ivTypeIcon = ivTypeIcon;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTypeDes = tvTypeDes;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTheaterBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTheaterBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent's layout params still apply
    // to the root, and the inflater returns the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.dialog_theater_buy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTheaterBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // Every break skips the return and lands on the error path while id still holds the ID that
    // failed. For example, if barrier and bg resolve but fl_stage does not, id is R.id.fl_stage
    // and none of the later views are looked up.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // ID.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_stage;
      QMUIFrameLayout flStage = ViewBindings.findChildViewById(rootView, id);
      if (flStage == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      QMUIFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_stage;
      ImageView ivStage = ViewBindings.findChildViewById(rootView, id);
      if (ivStage == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_type_des;
      TextView tvTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDes == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogTheaterBuyBinding((FrameLayout) rootView, barrier, bg, flStage, flSticker,
          ivClose, ivStage, ivSticker, ivTypeIcon, tvBalance, tvConfirm, tvDes, tvTypeDes, viewLeft,
          viewRight);
    }
    // Converts the numeric ID into its full resource name, so the message names the view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as an unchecked exception, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
