/*
 * Gives typed access to the views of the new-user guide layout, whose root is a MainGuideLayout.
 * Inflating goes through bind, which resolves the content frame, two images, an index label and a
 * next view by id. bind stores the root twice, as rootView and as mainGuideLayout. A missing child
 * makes bind throw with that id's resource name.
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
import com.valneria.itiaowu.widget.MainGuideLayout;

public final class LayoutNewGuideBinding implements ViewBinding {
  @NonNull
  public final MainGuideLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLine;

  /**
   * The same object as rootView: bind casts the root instead of looking it up.
   */
  @NonNull
  public final MainGuideLayout mainGuideLayout;

  @NonNull
  public final TextView tvCurIndex;

  @NonNull
  public final View viewNext;

  public LayoutNewGuideBinding(@NonNull MainGuideLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivContent, @NonNull ImageView ivLine,
      @NonNull MainGuideLayout mainGuideLayout, @NonNull TextView tvCurIndex,
      @NonNull View viewNext) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivContent = ivContent;
    this.ivLine = ivLine;
    this.mainGuideLayout = mainGuideLayout;
    this.tvCurIndex = tvCurIndex;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public MainGuideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so bind always receives the inflated
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // The cast falls between lookups. If the root is not a MainGuideLayout, ClassCastException
      // is thrown after fl_content, iv_content and iv_line were found, and tv_cur_index is never
      // checked.
      MainGuideLayout guideLayout = (MainGuideLayout) rootView;

      id = R.id.tv_cur_index;
      TextView tvCurIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurIndex == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, and guideLayout fills the
      // mainGuideLayout slot with the same instance.
      return new LayoutNewGuideBinding((MainGuideLayout) rootView, flContent, ivContent, ivLine,
          guideLayout, tvCurIndex, viewNext);
    }
    // Reached only through a break, which means id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
