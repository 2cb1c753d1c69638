/*
 * Holds typed references to the twelve required child views of the activity_course_center_sub
 * layout, plus its ConstraintLayout root. Callers either inflate the layout through an inflate
 * overload, which always ends by calling bind, or pass an already inflated view straight to bind.
 * bind looks up every child by resource id and either builds the instance or throws naming the
 * first id it could not find. A returned binding therefore never holds a null view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityCourseCenterSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility or elevation set on it is applied to
   * every view it references in the layout.
   */
  @NonNull
  public final Group groupType;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ShapeLinearLayout starCountLayout;

  @NonNull
  public final LoadingStatusView loadingStatusView;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on
   * gameList or subTypeList.
   */
  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RecyclerView subTypeList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView starCountText;

  @NonNull
  public final ShapeTextView typeNameText;

  @NonNull
  public final View titleView;

  @NonNull
  public final ShapeView typeBgView;

  public ActivityCourseCenterSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupType, @NonNull ImageView backImage,
      @NonNull ShapeLinearLayout starCountLayout, @NonNull LoadingStatusView loadingStatusView,
      @NonNull RecyclerView gameList, @NonNull RecyclerView subTypeList,
      @NonNull Space statusBarSpace, @NonNull TextView levelText, @NonNull TextView starCountText,
      @NonNull ShapeTextView typeNameText, @NonNull View titleView,
      @NonNull ShapeView typeBgView) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.backImage = backImage;
    this.starCountLayout = starCountLayout;
    this.loadingStatusView = loadingStatusView;
    this.gameList = gameList;
    this.subTypeList = subTypeList;
    this.statusBarSpace = statusBarSpace;
    this.levelText = levelText;
    this.starCountText = starCountText;
    this.typeNameText = typeNameText;
    this.titleView = titleView;
    this.typeBgView = typeBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent, if given, still supplies
    // layout params, and the explicit addView keeps the inflated view, not the parent, as what
    // bind receives. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_course_center_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterSubBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one aborts with its resource name.
    int id;
    // Each break leaves this labeled block, skipping the return and falling to the error path with
    // id still holding the id that failed. Ids are tried in alphabetical order of their names, so
    // if tv_level and view_title were both absent, the message would name tv_level.
    missingId: {
      id = R.id.group_type;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null instead of throwing when nothing matches.
      Group groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_star_count;
      ShapeLinearLayout starCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (starCountLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.rv_sub_type;
      RecyclerView subTypeList = ViewBindings.findChildViewById(rootView, id);
      if (subTypeList == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView starCountText = ViewBindings.findChildViewById(rootView, id);
      if (starCountText == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      ShapeTextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      id = R.id.view_title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_type_bg;
      ShapeView typeBgView = ViewBindings.findChildViewById(rootView, id);
      if (typeBgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
      // example when bind is handed an inner view instead of the layout's top view.
      return new ActivityCourseCenterSubBinding((ConstraintLayout) rootView, groupType, backImage,
          starCountLayout, loadingStatusView, gameList, subTypeList, statusBarSpace, levelText,
          starCountText, typeNameText, titleView, typeBgView);
    }
    // getResourceName gives the package:type/entry form, e.g. com.valneria.itiaowu:id/rv_game, so
    // the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
