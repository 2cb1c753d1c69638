/*
 * Gives typed access to a two-sided score layout in which each side, left and right, has a radius
 * avatar image, a name label and a score label. Both inflate overloads inflate the layout and
 * delegate to bind. bind resolves the six children by id, the two avatars first and then the names
 * and scores, and throws with the first missing id's name. The root is cast to ConstraintLayout
 * only once every child has been found.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class LayoutOperationScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivLeftAvatar;

  @NonNull
  public final QMUIRadiusImageView ivRightAvatar;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightScore;

  /**
   * Accepts the six resolved child views in the same order that bind finds them; it does no checks
   * of its own.
   */
  public LayoutOperationScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivLeftAvatar, @NonNull QMUIRadiusImageView ivRightAvatar,
      @NonNull TextView tvLeftName, @NonNull TextView tvLeftScore, @NonNull TextView tvRightName,
      @NonNull TextView tvRightScore) {
    this.rootView = rootView;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.tvLeftName = tvLeftName;
    this.tvLeftScore = tvLeftScore;
    this.tvRightName = tvRightName;
    this.tvRightScore = tvRightScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied until other code
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation only when attachToParent is true, so the method returns
    // the layout root either way; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_operation_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationScoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing: the left
      // avatar is checked before everything else.
      id = R.id.iv_left_avatar;
      QMUIRadiusImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      QMUIRadiusImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      TextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      TextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      // The root cast happens after all six lookups, so a wrong root type throws
      // ClassCastException and not the missing-view message.
      return new LayoutOperationScoreBinding((ConstraintLayout) rootView, ivLeftAvatar,
          ivRightAvatar, tvLeftName, tvLeftScore, tvRightName, tvRightScore);
    }
    // The id is converted to its resource entry name for the message; it is always the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
