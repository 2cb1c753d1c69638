/*
 * Binds the three child views of layout_game_invite_drag to typed fields. The inflate overloads
 * inflate the layout and defer to bind, which returns a binding only if all three IDs are found.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class LayoutGameInviteDragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as QMUIFrameLayout, and bind assigns the looked-up view to this type, so a view of
   * another class under fl_count fails at that assignment.
   */
  @NonNull
  public final QMUIFrameLayout flCount;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView tvCount;

  public LayoutGameInviteDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flCount, @NonNull ImageView ivInvite, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flCount = flCount;
    this.ivInvite = ivInvite;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameInviteDragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params from a container are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameInviteDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_invite_drag, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameInviteDragBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup. The throw after the labeled block uses it to name the first
    // missing view, checked in the order fl_count, iv_invite, tv_count.
    int id;
    missingId: {
      id = R.id.fl_count;
      QMUIFrameLayout flCount = ViewBindings.findChildViewById(rootView, id);
      if (flCount == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new LayoutGameInviteDragBinding((ConstraintLayout) rootView, flCount, ivInvite,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
