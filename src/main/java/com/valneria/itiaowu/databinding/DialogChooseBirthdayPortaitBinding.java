/*
 * Inflates or wraps the dialog_choose_birthday_portait layout and exposes its views as final
 * fields: a QMUIConstraintLayout content area, three Wheel3DView wheels (wdYear, wdMonth, wdDay),
 * cancel and confirm text views, a divider view and a Space. Both inflate overloads end in bind.
 * bind resolves eight children by id and passes them to the constructor, so an instance exists
 * only once every one of them was found. Callers keep the instance to reach the views and hand
 * getRoot to whatever hosts the dialog. The root must be a FrameLayout, because bind casts it
 * twice.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.Wheel3DView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class DialogChooseBirthdayPortaitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  /**
   * Same object as rootView: bind stores the cast root here instead of searching for a child, so
   * the two fields always hold the identical reference.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Wheel3DView wdDay;

  @NonNull
  public final Wheel3DView wdMonth;

  @NonNull
  public final Wheel3DView wdYear;

  /**
   * Stores the references as given without checking them; bind is the path that checks each
   * argument for null before calling this.
   */
  public DialogChooseBirthdayPortaitBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull FrameLayout flRoot, @NonNull Space space,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View viewLine,
      @NonNull Wheel3DView wdDay, @NonNull Wheel3DView wdMonth, @NonNull Wheel3DView wdYear) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flRoot = flRoot;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine = viewLine;
    this.wdDay = wdDay;
    this.wdMonth = wdMonth;
    this.wdYear = wdYear;
  }

  /**
   * Returns the outermost FrameLayout, the view to place in a window or parent; it is the same
   * reference as flRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes, so whoever later adds
   * getRoot must supply layout params.
   */
  @NonNull
  public static DialogChooseBirthdayPortaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBirthdayPortaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so it can build the
    // root's layout params from the parent's type. With attachToRoot false the inflater returns
    // the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_choose_birthday_portait, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBirthdayPortaitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the
    // resource that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated; a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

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

      // The wheels are checked day, then month, then year, so if all three are absent the error
      // names wd_day.
      id = R.id.wd_day;
      Wheel3DView wdDay = ViewBindings.findChildViewById(rootView, id);
      if (wdDay == null) {
        break missingId;
      }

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

      return new DialogChooseBirthdayPortaitBinding((FrameLayout) rootView, clContent, flRoot,
          space, tvCancel, tvConfirm, viewLine, wdDay, wdMonth, wdYear);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
