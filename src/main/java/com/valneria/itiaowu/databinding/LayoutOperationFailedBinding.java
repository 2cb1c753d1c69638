/*
 * Wraps the operation-failed layout, which exposes no child views, so the binding holds only its
 * root ConstraintLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneria.itiaowu.R;

public final class LayoutOperationFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutOperationFailedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation; parent.addView runs only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_operation_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationFailedBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard on the input, and it names the
    // parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutOperationFailedBinding((ConstraintLayout) rootView);
  }
}
