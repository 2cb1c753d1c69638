/*
 * Wraps the dialog_choose_class layout in a ViewBinding whose root is a ConstraintLayout. The root
 * holds an inner content ConstraintLayout, a single Wheel3DView, title, cancel and confirm text
 * views, and two plain views (space and titleBg). Inflation and binding are split: inflate only
 * creates the view tree, while bind locates seven children by id and builds the binding only when
 * all of them exist. The fields are final and set once in the constructor, so a binding points at
 * one tree for its whole lifetime.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.Wheel3DView;
import com.valneria.itiaowu.R;

public final class DialogChooseClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as a plain View rather than Space, so any view class placed under the space id satisfies
   * the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Wheel3DView wheel;

  /**
   * Assigns the references only; no view is looked up or checked here.
   */
  public DialogChooseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View space, @NonNull View titleBg,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull Wheel3DView wheel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.space = space;
    this.titleBg = titleBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated root itself; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_choose_class, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return below, and id keeps its last assigned value, which is exactly
    // the child that was not found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup: if only wheel is missing, every earlier check passes and the
      // message names the wheel id.
      id = R.id.wheel;
      Wheel3DView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; this is
      // checked only after all seven children were found.
      return new DialogChooseClassBinding((ConstraintLayout) rootView, clContent, space, titleBg,
          tvCancel, tvConfirm, tvTitle, wheel);
    }
    // The full resource name, for example package:id/wheel, makes the exception point at the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
