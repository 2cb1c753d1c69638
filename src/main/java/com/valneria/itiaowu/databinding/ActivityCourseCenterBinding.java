/*
 * Exposes typed references to the drag layout, indicator, back image, a ShapeView, the pager, the
 * title view and the status-bar space of one inflated layout. The inflate overloads build the tree
 * from the layout resource, optionally attach it, and hand the root to bind, which resolves the
 * seven required children once and constructs the holder or throws for the first one missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.FixDragLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FixDragLayout fixDragLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeView line;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Typed as a plain View, so callers get no widget-specific API from this field.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Stores the given views unchecked; bind is the path that proves each exists.
   */
  public ActivityCourseCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixDragLayout fixDragLayout, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBack, @NonNull ShapeView line, @NonNull Space spaceStatusBar,
      @NonNull ViewPager2 viewPager2, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.fixDragLayout = fixDragLayout;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.line = line;
    this.spaceStatusBar = spaceStatusBar;
    this.viewPager2 = viewPager2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching, if requested, is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this fixed order and stop at the first null, leaving id on that child so the
    // error path can name it.
    missingId: {
      id = R.id.fix_drag_layout;
      FixDragLayout fixDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixDragLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityCourseCenterBinding((ConstraintLayout) rootView, fixDragLayout, indicator,
          ivBack, line, spaceStatusBar, viewPager2, viewTitle);
    }
    // Example: if view_pager2 is absent, the checks break at the sixth lookup, view_title is never
    // searched, and the message carries view_pager2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
