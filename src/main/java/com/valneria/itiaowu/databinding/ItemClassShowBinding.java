/*
 * Gives typed, non-null references to the views of the class-show item layout: its root
 * ConstraintLayout and six children, including a nested RecyclerView and two text views. Both
 * inflate overloads inflate the layout and then call bind, so every instance is built by bind.
 * bind resolves each child once by id and either returns the holder or throws, naming the first
 * missing id. The holder keeps only final references and no other state, so fields read after
 * construction never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

public final class ItemClassShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind casts the root view itself into this field, so clContent
   * and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUILinearLayout llTeacherMsg;

  @NonNull
  public final RecyclerView rvSubShow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final View viewLine;

  public ItemClassShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull QMUILinearLayout llTeacherMsg,
      @NonNull RecyclerView rvSubShow, @NonNull TextView tvDate, @NonNull TextView tvYear,
      @NonNull ImageView viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llTeacherMsg = llTeacherMsg;
    this.rvSubShow = rvSubShow;
    this.tvDate = tvDate;
    this.tvYear = tvYear;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params here, and
    // the single addView below does the attaching. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassShowBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the child that failed. For
    // example, if ll_teacher_msg and rv_sub_show are present but tv_date is not, the third check
    // breaks with id equal to R.id.tv_date.
    missingId: {
      // The cast runs before any child lookup, so a root of any other view type fails with
      // ClassCastException before the missing-id path can run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ll_teacher_msg;
      QMUILinearLayout llTeacherMsg = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherMsg == null) {
        break missingId;
      }

      id = R.id.rv_sub_show;
      RecyclerView rvSubShow = ViewBindings.findChildViewById(rootView, id);
      if (rvSubShow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemClassShowBinding((ConstraintLayout) rootView, clContent, llTeacherMsg,
          rvSubShow, tvDate, tvYear, viewBg, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
