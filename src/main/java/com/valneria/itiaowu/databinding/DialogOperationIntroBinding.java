/*
 * Binds the dialog_operation_intro layout to typed fields: one close image and three text views
 * under a FrameLayout root. inflate creates the views from the layout resource and hands the root
 * to bind, and bind also accepts a view inflated elsewhere. bind fills every field or throws
 * naming the first child it could not find.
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

import com.valneria.itiaowu.R;

public final class DialogOperationIntroBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView titleText;

  public DialogOperationIntroBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView contentText, @NonNull TextView tempText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.tempText = tempText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false still sizes the root's layout params for that
    // parent, without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_operation_intro, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationIntroBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to the failed id, skipping the constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after the four children pass, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-view error.
      return new DialogOperationIntroBinding((FrameLayout) rootView, closeImage, contentText,
          tempText, titleText);
    }
    // For a missing tv_title the message reads "Missing required view with ID: " plus the package
    // name and ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
