/*
 * Maps the dialog_select_game layout onto fields for a QMUIRoundButton, an ImageView, a
 * RecyclerView and a title TextView beneath a FrameLayout root. inflate creates the views and
 * passes the root to bind. bind resolves the children one by one and constructs the binding only
 * when every lookup has succeeded.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

/**
 * 选择游戏
 */
public final class DialogSelectGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the given views without checking them; non-null fields are ensured only for instances
   * created by bind.
   */
  public DialogSelectGameBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvGame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvGame = rvGame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation rather than by the
   * inflater. A null parent then makes addView throw.
   */
  @NonNull
  public static DialogSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGameBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, the code below knows which of
    // btn_confirm, iv_close, rv_game or tv_title was missing.
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectGameBinding((FrameLayout) rootView, btnConfirm, ivClose, rvGame,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
