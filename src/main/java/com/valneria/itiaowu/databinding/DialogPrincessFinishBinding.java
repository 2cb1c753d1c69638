/*
 * Holds typed references to the views of the dialog_princess_finish layout, so callers need no
 * findViewById calls of their own. The inflate methods build the view tree from the layout and
 * pass its root to bind. bind looks up eleven required children by id and hands them, with the
 * root, to the constructor. All fields are final and set once, so a binding keeps pointing at the
 * views of the tree it was made from. A layout lacking any required id fails in bind with a
 * NullPointerException instead of giving a partly filled binding.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class DialogPrincessFinishBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it gets to FrameLayout, and getRoot returns
   * this field.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final QMUIConstraintLayout clContent1;

  @NonNull
  public final QMUIConstraintLayout clContent2;

  @NonNull
  public final QMUIRadiusImageView ivQrcode;

  @NonNull
  public final GradientTextView tvConfirm;

  @NonNull
  public final GradientTextView tvConfirm2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDownloadQrcode;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTemp2;

  /**
   * Only stores the given views and checks nothing, so a caller other than bind must itself pass
   * non-null views from one tree.
   */
  public DialogPrincessFinishBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent1, @NonNull QMUIConstraintLayout clContent2,
      @NonNull QMUIRadiusImageView ivQrcode, @NonNull GradientTextView tvConfirm,
      @NonNull GradientTextView tvConfirm2, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvDownloadQrcode, @NonNull TextView tvOption,
      @NonNull TextView tvTemp, @NonNull TextView tvTemp2) {
    this.root = rootView;
    this.clContent1 = clContent1;
    this.clContent2 = clContent2;
    this.ivQrcode = ivQrcode;
    this.tvConfirm = tvConfirm;
    this.tvConfirm2 = tvConfirm2;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvDownloadQrcode = tvDownloadQrcode;
    this.tvOption = tvOption;
    this.tvTemp = tvTemp;
    this.tvTemp2 = tvTemp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrincessFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root cannot be resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrincessFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params here, and
    // attaching is done by hand below. This way the inflated root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.dialog_princess_finish, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrincessFinishBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the id being searched for.
    missingId: {
      id = R.id.cl_content1;
      // findChildViewById searches the views below rootView and gives null, rather than throwing,
      // when nothing matches.
      QMUIConstraintLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_content2;
      QMUIConstraintLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      QMUIRadiusImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GradientTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      GradientTextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_download_qrcode;
      TextView tvDownloadQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadQrcode == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogPrincessFinishBinding((FrameLayout) rootView, clContent1, clContent2,
          ivQrcode, tvConfirm, tvConfirm2, tvContent, tvContent2, tvDownloadQrcode, tvOption,
          tvTemp, tvTemp2);
    }
    // Example: if tv_content is absent, the five lookups before it succeed and id still equals
    // R.id.tv_content here. getResourceName turns it into the full name ending in id/tv_content
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
