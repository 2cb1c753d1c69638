/*
 * Binds the dialog_operation_box layout to typed fields: a Lottie animation view, a
 * ConstraintLayout Group, four image views and two count text views under a FrameLayout root.
 * Callers either inflate the layout, which ends in bind, or call bind on a view they already hold.
 * bind resolves the eight children one by one and builds the object only when all are present. The
 * fields are final and set once in the constructor, so later code reads them without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneria.itiaowu.R;

public final class DialogOperationBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Lottie view. Playback, animation source and listeners are set up by whoever holds this
   * binding, not here.
   */
  @NonNull
  public final LottieAnimationView boxAnimation;

  /**
   * A Group is a ConstraintLayout helper, but it is still a required child, so a layout without
   * group_box fails binding like any missing view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView beanImage;

  @NonNull
  public final ImageView beanBackground;

  @NonNull
  public final ImageView candyImage;

  @NonNull
  public final ImageView candyBackground;

  @NonNull
  public final TextView beanCountText;

  @NonNull
  public final TextView candyCountText;

  public DialogOperationBoxBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView boxAnimation, @NonNull Group group,
      @NonNull ImageView beanImage, @NonNull ImageView beanBackground,
      @NonNull ImageView candyImage, @NonNull ImageView candyBackground,
      @NonNull TextView beanCountText, @NonNull TextView candyCountText) {
    this.root = rootView;
    this.boxAnimation = boxAnimation;
    this.group = group;
    this.beanImage = beanImage;
    this.beanBackground = beanBackground;
    this.candyImage = candyImage;
    this.candyBackground = candyBackground;
    this.beanCountText = beanCountText;
    this.candyCountText = candyCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and adding to it is left to the check
    // below.
    View root = inflater.inflate(R.layout.dialog_operation_box, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationBoxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all eight checks: any null lookup breaks to the
    // error code with id still holding the id that failed.
    missingId: {
      id = R.id.box_anim;
      LottieAnimationView boxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (boxAnimation == null) {
        break missingId;
      }

      id = R.id.group_box;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // iv_bean also appears in the obtain-bean dialog layout; each lookup searches only under
      // this rootView, so the shared id name causes no mix-up.
      id = R.id.iv_bean;
      ImageView beanImage = ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.iv_bean_bg;
      ImageView beanBackground = ViewBindings.findChildViewById(rootView, id);
      if (beanBackground == null) {
        break missingId;
      }

      id = R.id.iv_candy;
      ImageView candyImage = ViewBindings.findChildViewById(rootView, id);
      if (candyImage == null) {
        break missingId;
      }

      id = R.id.iv_candy_bg;
      ImageView candyBackground = ViewBindings.findChildViewById(rootView, id);
      if (candyBackground == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView beanCountText = ViewBindings.findChildViewById(rootView, id);
      if (beanCountText == null) {
        break missingId;
      }

      id = R.id.tv_candy_count;
      TextView candyCountText = ViewBindings.findChildViewById(rootView, id);
      if (candyCountText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after every lookup succeeds; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogOperationBoxBinding((FrameLayout) rootView, boxAnimation, group, beanImage,
          beanBackground, candyImage, candyBackground, beanCountText, candyCountText);
    }
    // If group_box is absent, the message ends with the package name and ":id/group_box", because
    // getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
