/*
 * Binds the dialog_improve_profile layout, exposing six required child views (two ImageViews, two
 * TextViews, an EditText and a FrameLayout) alongside the ConstraintLayout root. inflate creates
 * the tree and delegates to bind. bind looks the ids up one by one and either returns a complete
 * binding or throws, naming the first id it failed to find.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.dialog_improve_profile.
 */
public final class DialogImproveProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final EditText etBabyName;

  /**
   * Typed only as FrameLayout. bind checks that a view with this id exists, and assigning it to a
   * FrameLayout local fails with ClassCastException if the view has another type.
   */
  @NonNull
  public final FrameLayout flLevel;

  @NonNull
  public final ImageView ivArrow;

  public DialogImproveProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView btnSubmit,
      @NonNull TextView tvLevelName,
      @NonNull EditText etBabyName,
      @NonNull FrameLayout flLevel,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnSubmit = btnSubmit;
    this.tvLevelName = tvLevelName;
    this.etBabyName = etBabyName;
    this.flLevel = flLevel;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImproveProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImproveProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added by the
    // addView below; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_improve_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImproveProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null check breaks out to the same error path with id still set to the
    // lookup that failed, so the six checks share one throw.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      EditText etBabyName = ViewBindings.findChildViewById(rootView, id);
      if (etBabyName == null) {
        break missingId;
      }

      id = R.id.fl_level;
      FrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast requires a
      // ConstraintLayout.
      return new DialogImproveProfileBinding((ConstraintLayout) rootView, ivClose, btnSubmit, tvLevelName, etBabyName, flLevel, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
