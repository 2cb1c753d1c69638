/*
 * Binds the item_message_center layout's views into one object, so callers use fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind checks each required child id in turn and
 * throws on the first absent one, so a returned binding never holds a null field. The layout root
 * must be a QMUIConstraintLayout for the cast in bind to succeed.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Plain View found by id view_point; bind checks only that it exists, not its type.
   */
  @NonNull
  public final View viewPoint;

  public ItemMessageCenterBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.cover = ivCover;
    this.content = tvContent;
    this.title = tvTitle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds the root's layout params for that parent without
    // adding it. The add happens below, so bind still runs on the item root and not on the parent.
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      return new ItemMessageCenterBinding((QMUIConstraintLayout) rootView, ivCover, tvContent,
          tvTitle, viewPoint);
    }
    // Reached only after a break. For example, if iv_cover is found but tv_content is not, id
    // still holds R.id.tv_content, and the message ends with its full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
