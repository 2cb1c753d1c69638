/*
 * Binds the dialog_org_status layout to typed fields: two QMUI round buttons, a QMUI result
 * layout, a close image and two text views under a FrameLayout root. inflate creates the views and
 * passes the root to bind, and bind can also wrap an existing view. bind resolves all six children
 * in field order and throws on the first missing one. It only exposes the views, so click handling
 * and text are set by the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogOrgStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Both buttons are plain references; no listeners are attached in this class, so taps do nothing
   * until the caller sets them.
   */
  @NonNull
  public final QMUIRoundButton backButton;

  @NonNull
  public final QMUIRoundButton changeOrgButton;

  /**
   * A QMUIConstraintLayout, required like every other child, so the layout must define cl_result.
   */
  @NonNull
  public final QMUIConstraintLayout resultLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public DialogOrgStatusBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton backButton, @NonNull QMUIRoundButton changeOrgButton,
      @NonNull QMUIConstraintLayout resultLayout, @NonNull ImageView closeImage,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = rootView;
    this.backButton = backButton;
    this.changeOrgButton = changeOrgButton;
    this.resultLayout = resultLayout;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOrgStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params only; adding the root to it is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.dialog_org_status, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgStatusBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to that view's id, so a break leaves the failing id ready for
    // the message. For example, a missing btn_change_org is reported after btn_back passes.
    missingId: {
      id = R.id.btn_back;
      QMUIRoundButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_change_org;
      QMUIRoundButton changeOrgButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOrgButton == null) {
        break missingId;
      }

      id = R.id.cl_result;
      QMUIConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast comes last and throws ClassCastException for a root of any other
      // type.
      return new DialogOrgStatusBinding((FrameLayout) rootView, backButton, changeOrgButton,
          resultLayout, closeImage, contentText, titleText);
    }
    // The error text carries the full resource name, e.g. "...:id/cl_result", which identifies the
    // layout entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
