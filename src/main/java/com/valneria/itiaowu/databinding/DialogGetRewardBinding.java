/*
 * Binds the dialog_get_reward layout: two ConstraintLayouts, four image views and two
 * GradientTextView labels. inflate creates the view tree, and bind resolves the eight children by
 * id in the order cl_card, cl_content, iv_bg, iv_card, iv_light, iv_title, tv_card_des, tv_count.
 * The first lookup that returns null stops binding with a NullPointerException naming that id, so
 * an instance exists only when every child was found. The root must be a FrameLayout, and getRoot
 * returns it.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

public final class DialogGetRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final GradientTextView tvCardDes;

  @NonNull
  public final GradientTextView tvCount;

  /**
   * Stores the given views without lookups or checks; callers other than bind must pass views from
   * one tree.
   */
  public DialogGetRewardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBg, @NonNull ImageView ivCard,
      @NonNull ImageView ivLight, @NonNull ImageView ivTitle, @NonNull GradientTextView tvCardDes,
      @NonNull GradientTextView tvCount) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivCard = ivCard;
    this.ivLight = ivLight;
    this.ivTitle = ivTitle;
    this.tvCardDes = tvCardDes;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added after inflation
      // so the value passed to bind is the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id on the failing lookup; for example, a layout lacking iv_light reports
    // iv_light even if tv_count is also missing.
    missingId: {
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_des;
      GradientTextView tvCardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDes == null) {
        break missingId;
      }

      id = R.id.tv_count;
      GradientTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all eight
      // lookups have passed.
      return new DialogGetRewardBinding((FrameLayout) rootView, clCard, clContent, ivBg, ivCard,
          ivLight, ivTitle, tvCardDes, tvCount);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
