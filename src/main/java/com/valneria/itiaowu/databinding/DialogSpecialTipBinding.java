/*
 * Binds dialog_special_tip: a ConstraintLayout root with a required ImageView, ProgressBar, media3
 * PlayerView and TextView. inflate builds the tree and passes it to bind. bind finds each id in
 * turn and either returns the full binding or throws, naming the first id it could not find.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valneria.itiaowu.R;

/**
 * Binds R.layout.dialog_special_tip.
 */
public final class DialogSpecialTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A media3 PlayerView; the binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView btnStart;

  public DialogSpecialTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck,
      @NonNull ProgressBar progressBar,
      @NonNull PlayerView playerView,
      @NonNull TextView btnStart) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_special_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialTipBinding bind(@NonNull View rootView) {
    int id;
    // If iv_check and progress_bar are found but player_view is not, id is R.id.player_view at the
    // break and btn_start is never looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a ConstraintLayout root.
      return new DialogSpecialTipBinding((ConstraintLayout) rootView, ivCheck, progressBar, playerView, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, so a layout that lacks an id fails at
    // binding time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
