/*
 * Binds the dialog_exercise_progress_tip layout. inflate loads the layout with its root not
 * attached during inflation. bind then looks up the content frame and the tip text by id and
 * stores them, with the root, in final fields. If either child is missing, bind throws a
 * NullPointerException naming the absent id rather than returning an instance.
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

import com.valneria.itiaowu.R;

public final class DialogExerciseProgressTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTip;

  public DialogExerciseProgressTipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseProgressTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseProgressTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens after inflation so bind receives
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_exercise_progress_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseProgressTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // fl_content is checked before tv_tip, so if both are missing the message names fl_content.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogExerciseProgressTipBinding((FrameLayout) rootView, flContent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
