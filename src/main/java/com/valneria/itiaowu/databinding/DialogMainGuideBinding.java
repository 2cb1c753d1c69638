/*
 * Binds the dialog_main_guide layout, whose root is a ConstraintLayout, to four required children:
 * a ShapeTextView, a nested ConstraintLayout, a TextView and a plain View. inflate produces the
 * root and defers to bind. bind looks each child up by id and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class DialogMainGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnGo;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  public DialogMainGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btnGo,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvContent, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clContent = clContent;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here a given parent only supplies layout params; the attach flag is handled separately on
    // the next lines.
    View root = inflater.inflate(R.layout.dialog_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_go, cl_content, tv_content, view_bg. If both tv_content and view_bg are
    // missing, the error names only tv_content, because the first break ends the search.
    missingId: {
      id = R.id.btn_go;
      ShapeTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast matches getRoot's return type; a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogMainGuideBinding((ConstraintLayout) rootView, btnGo, clContent, tvContent,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
