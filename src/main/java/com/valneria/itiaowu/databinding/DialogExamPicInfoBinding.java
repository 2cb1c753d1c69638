/*
 * Binds the dialog_exam_pic_info layout, a FrameLayout root with a QMUI constraint layout, a close
 * image and six text views, to final fields. inflate builds the tree and forwards its root to
 * bind, which resolves the children by id and returns a binding only when all are present. The
 * root is stored twice, as rootView and flRoot, which point to one object. A missing child stops
 * bind with a NullPointerException naming its resource id.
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
import com.valneria.itiaowu.R;

public final class DialogExamPicInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for it by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * tv1 to tv6 are independent fields with no shared array; bind checks them in numeric order, so
   * with tv2 and tv5 absent only tv2 is reported.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  public DialogExamPicInfoBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivClose, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind needs; the parent, when
    // given, only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_exam_pic_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamPicInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      // cl_content is checked before the root cast, so a missing cl_content yields the
      // NullPointerException even when the root is not a FrameLayout.
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast directly. A root of
      // another class throws ClassCastException here, after cl_content has been found but before
      // iv_close and the text views are checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The lookup result is cast to TextView on assignment; a tv1 of another class throws
      // ClassCastException rather than breaking out with its id.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // rootView and flRoot receive the same FrameLayout reference, cast once more from the
      // argument bind received.
      return new DialogExamPicInfoBinding((FrameLayout) rootView, clContent, flRoot, ivClose, tv1,
          tv2, tv3, tv4, tv5, tv6);
    }
    // For a missing tv3 the message reads "Missing required view with ID:
    // com.valneria.itiaowu:id/tv3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
