/*
 * Binds the views of the dialog_announcement layout to final fields on a FrameLayout root: two
 * ConstraintLayout groups, a scroll view, and several text and image views. Both inflate overloads
 * finish in bind, and bind can also be called on a root inflated elsewhere. bind checks ten ids in
 * field order and builds the instance only if every one is present. Otherwise it throws
 * NullPointerException naming the first missing id, so a layout edit that drops an id fails at
 * bind time.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * groupCheck and groupContent are ConstraintLayout Group helpers. Setting their visibility
   * applies to the views they reference; they have no children of their own.
   */
  @NonNull
  public final Group groupCheck;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShowAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field type, the constructor parameter and the lookup in bind all use ImageView, so if the
   * layout changes this element's view type, all three must change together.
   */
  @NonNull
  public final ImageView viewBg;

  public DialogAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull Group groupCheck,
      @NonNull Group groupContent, @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull ScrollView scrollView, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvShowAgain, @NonNull TextView tvTitle,
      @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.groupCheck = groupCheck;
    this.groupContent = groupContent;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvShowAgain = tvShowAgain;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the inflater returns the layout root; a non-null parent only supplies
    // layout params. attachToParent true needs that parent to be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Example: if group_check and group_content resolve but iv_check does not, the break leaves id
    // equal to R.id.iv_check, and the thrown message carries that entry's resource name.
    missingId: {
      id = R.id.group_check;
      Group groupCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupCheck == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_show_again;
      TextView tvShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast throws ClassCastException if
      // the root is of another type.
      return new DialogAnnouncementBinding((FrameLayout) rootView, groupCheck, groupContent,
          ivCheck, ivClose, scrollView, tvConfirm, tvContent, tvShowAgain, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
