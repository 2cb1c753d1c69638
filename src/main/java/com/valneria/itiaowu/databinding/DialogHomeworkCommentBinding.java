/*
 * Gives typed access to the dialog_homework_comment layout: a root FrameLayout with clAudio,
 * flLine, ivClose, scrollView and three TextViews beneath it. Both inflate overloads inflate the
 * layout and delegate to bind, which resolves the seven children by id in field order. The first
 * missing child ends the lookup with a NullPointerException naming it; otherwise the constructor
 * stores all of them. The binding holds no other state, so each instance belongs to one inflated
 * tree.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class DialogHomeworkCommentBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final QMUIFrameLayout flLine;

  @NonNull
  public final ImageView ivClose;

  /**
   * Lookups search the whole subtree below the root, so a view placed inside scrollView is found
   * the same way as a direct child of the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public DialogHomeworkCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull QMUIFrameLayout flLine, @NonNull ImageView ivClose,
      @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.flLine = flLine;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attachToRoot false, the root receives layout params suited to parent
    // but is not yet added. The addView below does the attaching and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_homework_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. If cl_audio and fl_line resolve but
    // iv_close does not, id is R.id.iv_close at the break, and scroll_view, tv_content,
    // tv_duration and tv_title are never looked up.
    missingId: {
      id = R.id.cl_audio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.fl_line;
      QMUIFrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. tvContent, tvDuration and tvTitle are all
      // TextViews, so a swap compiles silently. The FrameLayout cast throws ClassCastException for
      // any other root type.
      return new DialogHomeworkCommentBinding((FrameLayout) rootView, clAudio, flLine, ivClose,
          scrollView, tvContent, tvDuration, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
