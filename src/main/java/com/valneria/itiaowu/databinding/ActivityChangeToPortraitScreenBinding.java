/*
 * Binds the activity_change_to_portrait_screen layout's views, three images, a Space and a
 * TextView, to final fields. inflate builds the tree and calls bind on its root. bind checks each
 * of the five views in turn and either constructs the binding or throws, naming the first missing
 * id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityChangeToPortraitScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All five view fields are non-null after a successful bind and never change afterwards.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tv1;

  /**
   * Stores its arguments as given, so calling it directly skips the presence checks done in bind.
   */
  public ActivityChangeToPortraitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhone, @NonNull ImageView ivPic,
      @NonNull Space spaceStatusBar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.ivPic = ivPic;
    this.spaceStatusBar = spaceStatusBar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeToPortraitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeToPortraitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root joins parent only through the branch
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_to_portrait_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeToPortraitScreenBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // For example, if iv_back and iv_phone are found but iv_pic is not, id stays R.id.iv_pic, the
    // break skips space_status_bar and tv1, and control goes to the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Only runs after all five lookups succeed; the root must be a ConstraintLayout for the cast
      // to pass.
      return new ActivityChangeToPortraitScreenBinding((ConstraintLayout) rootView, ivBack, ivPhone,
          ivPic, spaceStatusBar, tv1);
    }
    // Turns the failed id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
