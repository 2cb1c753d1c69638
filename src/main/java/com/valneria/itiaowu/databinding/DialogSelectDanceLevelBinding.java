/*
 * Connects the dialog_select_dance_level layout to fields for a RecyclerView, two QMUIRoundButtons
 * and a title TextView, all held under a FrameLayout root. Construction goes through inflate,
 * which builds the view tree, and then bind. bind requires all four children to exist and
 * otherwise throws before any binding object is made.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * 选择舞蹈等级
 */
public final class DialogSelectDanceLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLevel;

  /**
   * findChildViewById is generic, so the found view is cast to QMUIRoundButton on assignment in
   * bind; a view of another type under tv_cancel would throw ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvCancel;

  @NonNull
  public final QMUIRoundButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectDanceLevelBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLevel, @NonNull QMUIRoundButton tvCancel,
      @NonNull QMUIRoundButton tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvLevel = rvLevel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDanceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for the inflater's attach flag. A true attachToParent is
   * honoured afterwards by parent.addView, which needs parent to be non-null.
   */
  @NonNull
  public static DialogSelectDanceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_dance_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDanceLevelBinding bind(@NonNull View rootView) {
    int id;
    // Example: with rv_level and tv_cancel present but tv_confirm absent, the third check breaks,
    // id equals R.id.tv_confirm, and the thrown message ends with that ID's resource name.
    missingId: {
      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      QMUIRoundButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      QMUIRoundButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectDanceLevelBinding((FrameLayout) rootView, rvLevel, tvCancel, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
