/*
 * Binds the dialog_children_task_finish layout: a FrameLayout root, a ConstraintLayout content
 * area, close and start images, and description, rank and temp text views. inflate creates the
 * tree and hands it to bind. bind checks the six required children in order and either returns a
 * binding or throws with the resource name of the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogChildrenTaskFinishBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView tempText;

  public DialogChildrenTaskFinishBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeButton,
      @NonNull ImageView startButton, @NonNull TextView descText, @NonNull TextView rankText,
      @NonNull TextView tempText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.startButton = startButton;
    this.descText = descText;
    this.rankText = rankText;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildrenTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildrenTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the new root even when a parent is
    // given. The explicit addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_children_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildrenTaskFinishBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup breaks out of this block, the return is skipped and id is left holding the
    // failing id for the message below.
    missingId: {
      // cl_content, iv_close, iv_start and tv_temp share id names with the children-task dialog.
      // Each lookup searches only below this rootView, so the two layouts never pick up each
      // other's views.
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new DialogChildrenTaskFinishBinding((FrameLayout) rootView, contentLayout, closeButton,
          startButton, descText, rankText, tempText);
    }
    // Example: with tv_rank missing, the first four lookups pass and id is R.id.tv_rank at the
    // break. The message then ends with that resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
