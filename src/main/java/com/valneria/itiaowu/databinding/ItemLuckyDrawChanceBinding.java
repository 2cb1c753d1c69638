/*
 * Gives typed access to the views of the item_lucky_draw_chance layout. inflate builds the layout
 * and passes its root to bind. bind requires three views under the root: an ImageView, a
 * ShapeTextView and a TextView. It stores them with the root in one instance. A missing view
 * prevents binding, and the NullPointerException thrown names that view's resource.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class ItemLuckyDrawChanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeTextView buttonShape;

  @NonNull
  public final TextView contentText;

  /**
   * Keeps the three views and the root exactly as passed. No checks are made here; bind is the
   * path that ensures each view exists.
   */
  public ItemLuckyDrawChanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ShapeTextView shapeBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iconImage = ivIcon;
    this.buttonShape = shapeBtn;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyDrawChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyDrawChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. Attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.item_lucky_draw_chance, parent, false);
    // Setting attachToParent without a parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyDrawChanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is iv_icon, shape_btn, tv_content. The break leaves id on the first view not
    // found. For example, with iv_icon present and shape_btn absent, the error names shape_btn
    // even if tv_content is also missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shape_btn;
      ShapeTextView shapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shapeBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemLuckyDrawChanceBinding((ConstraintLayout) rootView, ivIcon, shapeBtn,
          tvContent);
    }
    // Looks up the resource name of the missing id to build a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
