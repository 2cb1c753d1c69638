/*
 * Binds the dialog_operation_homework layout to typed fields: close and girl images, a rewards
 * RecyclerView and three text views under a FrameLayout root. inflate turns the layout resource
 * into views and passes them to bind, and bind can also wrap an existing view. bind checks the
 * children in field order and throws on the first one missing, so a built binding always has all
 * six.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogOperationHomeworkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView girlImage;

  /**
   * Only the view is found here. No adapter or LayoutManager is set, and a RecyclerView with no
   * LayoutManager shows no items, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView titleText;

  public DialogOperationHomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView girlImage,
      @NonNull RecyclerView rewardsList, @NonNull TextView contentText, @NonNull TextView tempText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.closeImage = closeImage;
    this.girlImage = girlImage;
    this.rewardsList = rewardsList;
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
  public static DialogOperationHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent supplies only layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_operation_homework, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it names the view that was not found. For
    // example, a layout lacking tv_temp fails after the first four lookups succeed.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView girlImage = ViewBindings.findChildViewById(rootView, id);
      if (girlImage == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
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

      // Casting rootView to FrameLayout throws ClassCastException if the layout root has another
      // type, even when every child was found.
      return new DialogOperationHomeworkBinding((FrameLayout) rootView, closeImage, girlImage,
          rewardsList, contentText, tempText, titleText);
    }
    // The exception message names the failed id in package:type/entry form, for example
    // "...:id/rv_rewards".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
