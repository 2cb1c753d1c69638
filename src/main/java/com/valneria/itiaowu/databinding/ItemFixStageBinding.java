/*
 * Holds typed references to the views of the fix-stage item layout. inflate creates the tree from
 * R.layout.item_fix_stage and passes its root to bind, which finds seven required children by id
 * and builds the object. bind alone can serve a tree that already exists. A missing child stops
 * binding with an exception naming it, so a broken layout fails at bind time rather than at first
 * use.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

public final class ItemFixStageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout flCover;

  @NonNull
  public final ImageView ivComponent;

  @NonNull
  public final QMUILinearLayout llProgress;

  @NonNull
  public final TextView tvComponentName;

  /**
   * The three progress views are separate children with their own ids, and each must be present
   * for bind to succeed.
   */
  @NonNull
  public final View viewProgress1;

  @NonNull
  public final View viewProgress2;

  @NonNull
  public final View viewProgress3;

  /**
   * Stores the references unchecked; the root is kept apart from the children because getRoot
   * returns it.
   */
  public ItemFixStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flCover, @NonNull ImageView ivComponent,
      @NonNull QMUILinearLayout llProgress, @NonNull TextView tvComponentName,
      @NonNull View viewProgress1, @NonNull View viewProgress2, @NonNull View viewProgress3) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivComponent = ivComponent;
    this.llProgress = llProgress;
    this.tvComponentName = tvComponentName;
    this.viewProgress1 = viewProgress1;
    this.viewProgress2 = viewProgress2;
    this.viewProgress3 = viewProgress3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemFixStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. The addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_fix_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixStageBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Unlike the week item, the root here is not bound to any field but rootView; only its
      // children are searched, in field order.
      id = R.id.fl_cover;
      QMUIFrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_component;
      ImageView ivComponent = ViewBindings.findChildViewById(rootView, id);
      if (ivComponent == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      QMUILinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_component_name;
      TextView tvComponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      id = R.id.view_progress1;
      View viewProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress1 == null) {
        break missingId;
      }

      id = R.id.view_progress2;
      View viewProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress2 == null) {
        break missingId;
      }

      id = R.id.view_progress3;
      View viewProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress3 == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ItemFixStageBinding((ConstraintLayout) rootView, flCover, ivComponent, llProgress,
          tvComponentName, viewProgress1, viewProgress2, viewProgress3);
    }
    // Example: if fl_cover through view_progress2 exist and view_progress3 does not, id here is
    // R.id.view_progress3 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
