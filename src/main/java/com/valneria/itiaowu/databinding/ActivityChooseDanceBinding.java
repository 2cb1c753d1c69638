/*
 * Binds the activity_choose_dance layout to its root ConstraintLayout and eight child views: two
 * RecyclerViews, a LoadingStatusView, image views, a Space, a plain View and a ShapeView. inflate
 * creates the tree and passes its root to bind, which finds each child by id under that root and
 * builds the binding, or throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivityChooseDanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView danceList;

  @NonNull
  public final RecyclerView subTypeList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final ImageView typeNameImage;

  @NonNull
  public final View titleView;

  @NonNull
  public final ShapeView typeBgView;

  /**
   * The ImageView for the tv_type_name id arrives as tvTypeName and is kept in typeNameImage; all
   * nine arguments are stored as given, unchecked.
   */
  public ActivityChooseDanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvDance,
      @NonNull RecyclerView rvSubType, @NonNull Space spaceStatusBar,
      @NonNull ImageView tvTypeName, @NonNull View viewTitle, @NonNull ShapeView viewTypeBg) {
    this.root = rootView;
    this.backImage = ivBack;
    this.loadingStatus = loadingView;
    this.danceList = rvDance;
    this.subTypeList = rvSubType;
    this.statusBarSpace = spaceStatusBar;
    this.typeNameImage = tvTypeName;
    this.titleView = viewTitle;
    this.typeBgView = viewTypeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseDanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, which bind needs;
    // when attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_choose_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id is loading_view while the field is loadingStatus; an error message shows the id's
      // resource name, not the field name.
      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_dance;
      RecyclerView rvDance = ViewBindings.findChildViewById(rootView, id);
      if (rvDance == null) {
        break missingId;
      }

      id = R.id.rv_sub_type;
      RecyclerView rvSubType = ViewBindings.findChildViewById(rootView, id);
      if (rvSubType == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      // The view with id tv_type_name is read as an ImageView, so the layout must put an ImageView
      // or subclass under that id; another class would fail the assignment with
      // ClassCastException.
      id = R.id.tv_type_name;
      ImageView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_type_bg;
      ShapeView viewTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeBg == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the root cast requires the layout's
      // outermost element to be a ConstraintLayout.
      return new ActivityChooseDanceBinding((ConstraintLayout) rootView, ivBack, loadingView,
          rvDance, rvSubType, spaceStatusBar, tvTypeName, viewTitle, viewTypeBg);
    }
    // id holds the last id tried, so the message names exactly the view whose lookup returned
    // null, for example view_type_bg if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
