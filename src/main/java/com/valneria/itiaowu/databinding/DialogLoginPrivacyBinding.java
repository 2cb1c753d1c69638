/*
 * Binds dialog_login_privacy: a FrameLayout root plus three required TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves btn_confirm, tv_cancel and
 * tv_content in that order and throws, naming the first one that is absent.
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

/**
 * Binds R.layout.dialog_login_privacy and its required views.
 */
public final class DialogLoginPrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes the views as given; the parameter order matches the order in which bind finds them.
   */
  public DialogLoginPrivacyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm, @NonNull TextView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that step can depend on attachToParent. When that flag is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, e.g. R.id.tv_cancel when btn_confirm exists
    // and tv_cancel does not; tv_content is then never looked up.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogLoginPrivacyBinding((FrameLayout) rootView, btnConfirm, tvCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw int, goes into the message so the missing view is readable in
    // a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
