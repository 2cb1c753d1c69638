/*
 * Binds the dialog_choose_dance_level_land layout: a FrameLayout root, a QMUIConstraintLayout
 * content area, one Wheel3DView (wdLevel), cancel and confirm text views, and a divider view.
 * inflate builds the tree and passes its root to bind. bind finds the five children by id and only
 * then calls the constructor, so every field of an instance is non-null. The fields and lookups
 * match DialogChooseDanceLevelWheelBinding one for one; the two classes differ only in the layout
 * resource they inflate.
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

public final class DialogChooseDanceLevelLandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Wheel3DView wdLevel;

  /**
   * Assigns the six references without checks; going through bind is what ensures none is null.
   */
  public DialogChooseDanceLevelLandBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View viewLine, @NonNull Wheel3DView wdLevel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
    this.wdLevel = wdLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and left unattached, so its layout_ attributes are not
   * applied.
   */
  @NonNull
  public static DialogChooseDanceLevelLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDanceLevelLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, so the returned view is this layout's root
    // and not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_choose_dance_level_land, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDanceLevelLandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup jumps past the return to the throw, with id naming the failed child; the
    // checks run in the order shown, so the earliest missing id is reported.
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The single wheel is checked last; a layout lacking only wd_level still fails here after
      // four successful lookups.
      id = R.id.wd_level;
      Wheel3DView wdLevel = ViewBindings.findChildViewById(rootView, id);
      if (wdLevel == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a FrameLayout raises
      // ClassCastException.
      return new DialogChooseDanceLevelLandBinding((FrameLayout) rootView, clContent, tvCancel,
          tvConfirm, viewLine, wdLevel);
    }
    // The failing id is turned into its full resource name and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
