/*
 * Binds the views of the dialog_app_upgrade layout to final fields on a FrameLayout root, among
 * them a ProgressBar, QMUI frame and constraint layouts, a Group and several text views. Both
 * inflate overloads inflate the layout detached and pass the root to bind. bind resolves ten ids
 * in field order and constructs the binding only if all of them exist. A missing id ends the
 * lookups at once and becomes a NullPointerException whose message holds that id's resource name.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class DialogAppUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  /**
   * The binding only holds this ProgressBar and sets neither its max nor its progress, so the
   * layout's values apply until other code changes them.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final QMUIFrameLayout flDownloadProgress;

  /**
   * A ConstraintLayout Group passes its visibility to the views it references, so all of them can
   * be shown or hidden with one call.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Assigns the references as given. Unlike bind, it checks nothing, so an instance built here can
   * hold views from any tree.
   */
  public DialogAppUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull ProgressBar downloadProgress,
      @NonNull QMUIFrameLayout flDownloadProgress, @NonNull Group groupProgress,
      @NonNull ImageView ivClose, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvNewVersion, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.downloadProgress = downloadProgress;
    this.flDownloadProgress = flDownloadProgress;
    this.groupProgress = groupProgress;
    this.ivClose = ivClose;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvNewVersion = tvNewVersion;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent. Attaching is
    // done below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run from cl_content to tv_update_content, and the first null breaks out. For
    // example, if download_progress and tv_title are both absent, only download_progress is
    // reported.
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fl_download_progress;
      QMUIFrameLayout flDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (flDownloadProgress == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new DialogAppUpgradeBinding((FrameLayout) rootView, clContent, downloadProgress,
          flDownloadProgress, groupProgress, ivClose, tvDownloadProgress, tvNewVersion, tvTitle,
          tvUpdate, tvUpdateContent);
    }
    // Reached only by a break. getResourceName gives the id's full name in package:type/entry form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
