/*
 * Binds the dialog_upload_file layout, which holds two progress widgets, a platform ProgressBar
 * and a QMUIProgressBar, plus four text views. The inflate methods inflate the layout and hand its
 * root to bind. bind resolves all six children and either returns a binding holding them or throws
 * naming the first one it could not find.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class DialogUploadFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Platform ProgressBar, separate from uploadProgressBar. Both are required, and updating one
   * does not touch the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * QMUI progress widget bound from upload_progress_bar. It is looked up last, so it is reported
   * only when all five earlier views were found.
   */
  @NonNull
  public final QMUIProgressBar uploadProgressBar;

  /**
   * Stores the views unchecked. bind is what ensures each one was found.
   */
  public DialogUploadFileBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent, @NonNull TextView tvNetSpeed, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle, @NonNull QMUIProgressBar uploadProgressBar) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvNetSpeed = tvNetSpeed;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but not for attaching, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_upload_file, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    // For example, if progress_bar and tv_content resolve but tv_net_speed does not, the break
    // leaves id at R.id.tv_net_speed and the remaining three views are skipped.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload_progress_bar;
      QMUIProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a different root type fails with
      // ClassCastException.
      return new DialogUploadFileBinding((FrameLayout) rootView, progressBar, tvContent, tvNetSpeed,
          tvProgress, tvTitle, uploadProgressBar);
    }
    // The resource name of the failed ID makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
