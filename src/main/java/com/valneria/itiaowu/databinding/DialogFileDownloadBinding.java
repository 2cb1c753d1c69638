/*
 * Binds the dialog_file_download layout, which pairs a QMUIProgressBar with a close image and two
 * text views. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * the four children by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException named after that id. On success all references are stored in final fields,
 * and getRoot returns the FrameLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class DialogFileDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIProgressBar downloadProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  /**
   * Assigns the views as given without checking them; bind is the path that ensures each one was
   * found under rootView.
   */
  public DialogFileDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIProgressBar downloadProgressBar, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root even when a parent is given.
    // Attaching by hand afterwards keeps that true, and an attachToParent of true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.dialog_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_progress_bar;
      QMUIProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new DialogFileDownloadBinding((FrameLayout) rootView, downloadProgressBar, ivClose,
          tvContent, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
