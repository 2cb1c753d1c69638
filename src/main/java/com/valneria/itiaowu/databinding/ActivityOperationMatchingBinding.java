/*
 * Wraps the views of the activity_operation_matching layout in one object with typed, final
 * fields, so callers reach them without their own lookups. The static inflate methods build the
 * view tree from the layout and hand its root to bind. bind finds each of the nineteen child views
 * by id and passes them, with the root, to the constructor. bind either returns a binding with
 * every field set or throws, so a caller never gets a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityOperationMatchingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clMatching;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final QMUIFrameLayout flLeftAvatar;

  @NonNull
  public final QMUIFrameLayout flRightAvatar;

  @NonNull
  public final QMUIRadiusImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivLeftWing;

  @NonNull
  public final QMUIRadiusImageView ivRightAvatar;

  @NonNull
  public final ImageView ivRightWing;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStarBg;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMatchDes;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewS;

  @NonNull
  public final View viewV;

  /**
   * Only stores the references and does no lookup or null check of its own, so the non-null
   * guarantee of the fields comes from bind, which checks every view first.
   */
  public ActivityOperationMatchingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clMatching,
      @NonNull ConstraintLayout clRight, @NonNull QMUIFrameLayout flLeftAvatar,
      @NonNull QMUIFrameLayout flRightAvatar, @NonNull QMUIRadiusImageView ivLeftAvatar,
      @NonNull ImageView ivLeftWing, @NonNull QMUIRadiusImageView ivRightAvatar,
      @NonNull ImageView ivRightWing, @NonNull ImageView ivStar, @NonNull ImageView ivStarBg,
      @NonNull TextView tvLeftName, @NonNull TextView tvMatchDes, @NonNull TextView tvRightName,
      @NonNull View viewBg, @NonNull View viewLeft, @NonNull View viewRight, @NonNull View viewS,
      @NonNull View viewV) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clMatching = clMatching;
    this.clRight = clRight;
    this.flLeftAvatar = flLeftAvatar;
    this.flRightAvatar = flRightAvatar;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivLeftWing = ivLeftWing;
    this.ivRightAvatar = ivRightAvatar;
    this.ivRightWing = ivRightWing;
    this.ivStar = ivStar;
    this.ivStarBg = ivStarBg;
    this.tvLeftName = tvLeftName;
    this.tvMatchDes = tvMatchDes;
    this.tvRightName = tvRightName;
    this.viewBg = viewBg;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewS = viewS;
    this.viewV = viewV;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers can use the root's
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes that need a parent's LayoutParams are not
   * applied, and the returned root stays detached.
   */
  @NonNull
  public static ActivityOperationMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build fitting LayoutParams for the root. Attach is
    // always false, so the call returns the layout root itself rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_operation_matching, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOperationMatchingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The block holds every found view as a local. A null result breaks past the constructor call
    // and leaves id on the first id that failed. For example, if cl_left is found but cl_matching
    // is not, id ends as R.id.cl_matching and the later lookups never run.
    missingId: {
      id = R.id.cl_left;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none has the id. The result type is inferred from the variable, so a view of
      // another class fails with ClassCastException, not null.
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_matching;
      ConstraintLayout clMatching = ViewBindings.findChildViewById(rootView, id);
      if (clMatching == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.fl_left_avatar;
      QMUIFrameLayout flLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAvatar == null) {
        break missingId;
      }

      id = R.id.fl_right_avatar;
      QMUIFrameLayout flRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar;
      QMUIRadiusImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_wing;
      ImageView ivLeftWing = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWing == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      QMUIRadiusImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_wing;
      ImageView ivRightWing = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWing == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_star_bg;
      ImageView ivStarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarBg == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_match_des;
      TextView tvMatchDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDes == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_s;
      View viewS = ViewBindings.findChildViewById(rootView, id);
      if (viewS == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ActivityOperationMatchingBinding((FrameLayout) rootView, clLeft, clMatching,
          clRight, flLeftAvatar, flRightAvatar, ivLeftAvatar, ivLeftWing, ivRightAvatar, ivRightWing,
          ivStar, ivStarBg, tvLeftName, tvMatchDes, tvRightName, viewBg, viewLeft, viewRight, viewS,
          viewV);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // The local String shares its name with the block label, but Java keeps labels in a separate
    // namespace, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
