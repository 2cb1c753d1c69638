/*
 * Binds the dialog_choose_year_month layout: a FrameLayout root that directly holds two
 * Wheel3DView wheels (wdYear, wdMonth), cancel and confirm text views and a divider view, with no
 * separate content container field. bind looks up these five children by id. It breaks to an
 * exception at the first missing one and otherwise constructs the binding. The inflate overloads
 * only produce the root and delegate to bind, so the lookup rules are the same however the binding
 * is obtained.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.Wheel3DView;
import com.valneria.itiaowu.R;

public final class DialogChooseYearMonthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Wheel3DView wdMonth;

  @NonNull
  public final Wheel3DView wdYear;

  /**
   * Stores the references; all six are expected non-null, as bind guarantees.
   */
  public DialogChooseYearMonthBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View viewLine, @NonNull Wheel3DView wdMonth,
      @NonNull Wheel3DView wdYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
    this.wdMonth = wdMonth;
    this.wdYear = wdYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; attaching, when
    // asked for, happens separately below.
    View root = inflater.inflate(R.layout.dialog_choose_year_month, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseYearMonthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was
    // missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Month is checked before year; if both wheels are absent, the error names wd_month.
      id = R.id.wd_month;
      Wheel3DView wdMonth = ViewBindings.findChildViewById(rootView, id);
      if (wdMonth == null) {
        break missingId;
      }

      id = R.id.wd_year;
      Wheel3DView wdYear = ViewBindings.findChildViewById(rootView, id);
      if (wdYear == null) {
        break missingId;
      }

      // Casting the root to FrameLayout comes last; a different root type fails here with
      // ClassCastException.
      return new DialogChooseYearMonthBinding((FrameLayout) rootView, tvCancel, tvConfirm, viewLine,
          wdMonth, wdYear);
    }
    // The missing id's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
