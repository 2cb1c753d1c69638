/*
 * Gives typed access to the three child views of R.layout.dialog_compress_video_progress: two
 * TextViews and a QMUIProgressBar. inflate builds the layout and hands its root to bind, and bind
 * resolves each view by id, throwing if one is absent, so a returned instance never holds a null
 * field.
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

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valneria.itiaowu.R;

public final class DialogCompressVideoProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final QMUIProgressBar uploadProgressBar;

  public DialogCompressVideoProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvProgress,
      @NonNull QMUIProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompressVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_compress_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared throw with id still holding the missing view's id;
    // lookups run tv_content, tv_progress, upload_progress_bar, so the first absent view in that
    // order is the one reported.
    missingId: {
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

      id = R.id.upload_progress_bar;
      QMUIProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even though all
      // three views were found.
      return new DialogCompressVideoProgressBinding((FrameLayout) rootView, tvContent, tvProgress,
          uploadProgressBar);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
