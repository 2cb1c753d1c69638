/*
 * Gives typed access to the stage-unlock dialog's views: the ConstraintLayout root, cl_confirm,
 * tv_close, bean_count_text and content_text. Both inflate overloads create the layout and pass
 * its root to bind. bind finds each required view in turn and calls the constructor only after all
 * are found, so a returned binding never holds a null view. bind also accepts a root inflated
 * elsewhere.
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
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.dialog_stage_unlock.
 */
public final class DialogStageUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView beanCountText;

  @NonNull
  public final TextView contentText;

  public DialogStageUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm,
      @NonNull TextView tvClose,
      @NonNull TextView beanCountText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.tvClose = tvClose;
    this.beanCountText = beanCountText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStageUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStageUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_stage_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStageUnlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If
    // tv_close is absent, the exception names tv_close and the last two ids are never looked up.
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.bean_count_text;
      TextView beanCountText = ViewBindings.findChildViewById(rootView, id);
      if (beanCountText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogStageUnlockBinding((ConstraintLayout) rootView, clConfirm, tvClose, beanCountText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
