/*
 * Gives typed references to the views of the course-schedule guide dialog layout. The inflate
 * methods create the tree from R.layout.dialog_my_course_schedule_guide and pass it to bind, which
 * finds each of nine required children by ID and gives them to the constructor. Fields are final
 * and set once, so the binding keeps the views present at bind time, and a missing view makes bind
 * throw instead of returning.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

public final class DialogMyCourseScheduleGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clText;

  /**
   * A ConstraintLayout Guideline, a helper other views in the layout can be positioned against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClassTable;

  @NonNull
  public final LinearLayout llMyClassTable;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so the view_bg lookup accepts a view of any class.
   */
  @NonNull
  public final View viewBg;

  /**
   * Stores the given views unchecked; the non-null guarantee rests on bind.
   */
  public DialogMyCourseScheduleGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clText,
      @NonNull Guideline guideline, @NonNull ImageView ivClassTable,
      @NonNull LinearLayout llMyClassTable, @NonNull LottieAnimationView lottieView,
      @NonNull ShapeView shapeBg, @NonNull TextView tvContent, @NonNull View viewBg) {
    this.root = rootView;
    this.clContent = clContent;
    this.clText = clText;
    this.guideline = guideline;
    this.ivClassTable = ivClassTable;
    this.llMyClassTable = llMyClassTable;
    this.lottieView = lottieView;
    this.shapeBg = shapeBg;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMyCourseScheduleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCourseScheduleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams; attaching is left to the addView below so the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_my_course_schedule_guide, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCourseScheduleGuideBinding bind(@NonNull View rootView) {
    // Assigned before each search so the failing ID is still known after the break.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_class_table;
      ImageView ivClassTable = ViewBindings.findChildViewById(rootView, id);
      if (ivClassTable == null) {
        break missingId;
      }

      id = R.id.ll_my_class_table;
      LinearLayout llMyClassTable = ViewBindings.findChildViewById(rootView, id);
      if (llMyClassTable == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast runs after all nine lookups, so a root that is not a FrameLayout throws
      // ClassCastException only at this point.
      return new DialogMyCourseScheduleGuideBinding((FrameLayout) rootView, clContent, clText,
          guideline, ivClassTable, llMyClassTable, lottieView, shapeBg, tvContent, viewBg);
    }
    // Only the first missing ID in lookup order is reported: with cl_content and cl_text found but
    // no guideline, id is R.id.guideline and its resource name ends in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
