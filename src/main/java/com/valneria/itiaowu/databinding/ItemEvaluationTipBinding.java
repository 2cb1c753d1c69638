/*
 * Binds the item_evaluation_tip layout, whose FrameLayout root holds one required image view.
 * inflate creates the tree and bind locates the iv_tip child, so bind is the step that rejects a
 * layout lacking it.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ItemEvaluationTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tip;

  public ItemEvaluationTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluation_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationTipBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed. A missing iv_tip throws at once
    // with its resource name, and a root that is not a FrameLayout fails at the cast below.
    int id = R.id.iv_tip;
    ImageView tip = ViewBindings.findChildViewById(rootView, id);
    if (tip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEvaluationTipBinding((FrameLayout) rootView, tip);
  }
}
