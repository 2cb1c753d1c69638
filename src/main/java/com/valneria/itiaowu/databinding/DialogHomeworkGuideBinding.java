/*
 * Binds the dialog_homework_guide layout, exposing its root FrameLayout and fourteen children:
 * three ConstraintLayouts, a Group, a LottieAnimationView, four Spaces, three TextViews and two
 * plain Views. inflate builds the tree from the layout and passes it to bind. bind checks the
 * fourteen ids in field order and stops at the first absent one. After a successful bind every
 * field is set, and the binding does no further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneria.itiaowu.R;

public final class DialogHomeworkGuideBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * clType12 and clType2 are separate ConstraintLayouts, looked up by cl_type12 and cl_type2, and
   * bind requires both.
   */
  @NonNull
  public final ConstraintLayout clType12;

  @NonNull
  public final ConstraintLayout clType2;

  /**
   * A ConstraintLayout Group draws nothing. Visibility set on it is applied to each view it
   * references, and which views those are is set in the layout.
   */
  @NonNull
  public final Group group;

  /**
   * Nothing in this binding loads or starts an animation on lottieView; it is only located by id.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The four Spaces take up layout room without drawing. They are bound like the other children,
   * so a layout lacking any of them makes bind throw.
   */
  @NonNull
  public final Space spaceAnim;

  @NonNull
  public final Space spaceBg;

  @NonNull
  public final Space spaceBg2;

  @NonNull
  public final Space spaceBox;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  /**
   * Stores the references without checking them. Their non-null state is guaranteed only by bind's
   * checks, so direct callers must pass fourteen non-null views themselves.
   */
  public DialogHomeworkGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clType12,
      @NonNull ConstraintLayout clType2, @NonNull Group group,
      @NonNull LottieAnimationView lottieView, @NonNull Space spaceAnim, @NonNull Space spaceBg,
      @NonNull Space spaceBg2, @NonNull Space spaceBox, @NonNull TextView tvBox,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull View viewBg,
      @NonNull View viewBg2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clType12 = clType12;
    this.clType2 = clType2;
    this.group = group;
    this.lottieView = lottieView;
    this.spaceAnim = spaceAnim;
    this.spaceBg = spaceBg;
    this.spaceBg2 = spaceBg2;
    this.spaceBox = spaceBox;
    this.tvBox = tvBox;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params generated for parent
    // without adding it. The explicit addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_homework_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fourteen lookups, stopping at the first miss. If the layout lacks only space_bg, the first
    // six pass and id breaks out as R.id.space_bg, so space_bg2 through view_bg2 are never looked
    // up.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_type12;
      ConstraintLayout clType12 = ViewBindings.findChildViewById(rootView, id);
      if (clType12 == null) {
        break missingId;
      }

      id = R.id.cl_type2;
      ConstraintLayout clType2 = ViewBindings.findChildViewById(rootView, id);
      if (clType2 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space_anim;
      Space spaceAnim = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnim == null) {
        break missingId;
      }

      id = R.id.space_bg;
      Space spaceBg = ViewBindings.findChildViewById(rootView, id);
      if (spaceBg == null) {
        break missingId;
      }

      id = R.id.space_bg2;
      Space spaceBg2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBg2 == null) {
        break missingId;
      }

      id = R.id.space_box;
      Space spaceBox = ViewBindings.findChildViewById(rootView, id);
      if (spaceBox == null) {
        break missingId;
      }

      id = R.id.tv_box;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Same-type runs (three ConstraintLayouts, four
      // Spaces, three TextViews, two Views) let a swap compile while binding the wrong view. The
      // cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogHomeworkGuideBinding((FrameLayout) rootView, clContent, clType12, clType2,
          group, lottieView, spaceAnim, spaceBg, spaceBg2, spaceBox, tvBox, tvContent, tvContent2,
          viewBg, viewBg2);
    }
    // Reached only by a break, so id names the failed lookup; getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
