/*
 * Binds the dialog_org_exercise_list layout to typed fields: a QMUI constraint layout, a close
 * image, an exercise RecyclerView and a title text under a FrameLayout root. inflate builds the
 * view tree and calls bind, and bind can also be given an existing root. bind looks up each child
 * by id in field order and returns a fully populated binding or throws on the first gap.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class DialogOrgExerciseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * A QMUIConstraintLayout found under the root. Styling such as corner radius or shadow is left
   * to the layout resource or the caller.
   */
  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Found but left bare: the caller must attach a LayoutManager and an adapter before any
   * exercises appear.
   */
  @NonNull
  public final RecyclerView exerciseList;

  @NonNull
  public final TextView titleText;

  public DialogOrgExerciseListBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout contentLayout, @NonNull ImageView closeImage,
      @NonNull RecyclerView exerciseList, @NonNull TextView titleText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.exerciseList = exerciseList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOrgExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attachment happens below
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_org_exercise_list, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgExerciseListBinding bind(@NonNull View rootView) {
    int id;
    // cl_content is checked first, so if several ids are missing, the exception names cl_content
    // before any later view.
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_exercise;
      RecyclerView exerciseList = ViewBindings.findChildViewById(rootView, id);
      if (exerciseList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ClassCastException results here if the root view is not a FrameLayout, even though all
      // four children were found.
      return new DialogOrgExerciseListBinding((FrameLayout) rootView, contentLayout, closeImage,
          exerciseList, titleText);
    }
    // getResourceName yields package:type/entry, e.g. a message ending in ":id/rv_exercise" when
    // the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
