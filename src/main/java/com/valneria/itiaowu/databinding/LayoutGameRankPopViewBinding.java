/*
 * Binds the views of layout_game_rank_pop_view, whose root is a QMUILinearLayout, to typed fields.
 * The inflate overloads delegate to bind, which fetches three plain View children and then four
 * TextView children by ID. It throws on the first one missing and otherwise builds the binding
 * with all seven.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

public final class LayoutGameRankPopViewBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete QMUILinearLayout type, so callers need no cast. bind
   * casts the given view to it, failing with ClassCastException for any other root type.
   */
  @NonNull
  public final QMUILinearLayout rootView;

  /**
   * Typed only as View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  public LayoutGameRankPopViewBinding(@NonNull QMUILinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameRankPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameRankPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater. The explicit
    // addView below does that when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_rank_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameRankPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null leaves this block by break, carrying its ID in id; only a
    // full set of seven reaches the return inside.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      return new LayoutGameRankPopViewBinding((QMUILinearLayout) rootView, line1, line2, line3, tv1,
          tv2, tv3, tv4);
    }
    // For example, with tv3 absent the first five lookups succeed, id holds R.id.tv3 and the
    // message names that resource; tv4 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
