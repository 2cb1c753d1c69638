/*
 * Binds the activity_game_rank layout to typed view references. The inflate overloads inflate the
 * layout without attaching it, optionally add the root to a parent, and then call bind. bind looks
 * up each required child by id in a fixed order and passes them all to the constructor. The
 * constructor keeps them in final public fields for callers to read directly, and getRoot returns
 * the top ConstraintLayout. If any required child is absent, bind throws a NullPointerException
 * naming that id instead of returning a partial binding. No static state is kept, so each inflate
 * or bind call yields an independent binding over its own view tree.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityGameRankBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind passes this same object as clRoot,
   * so rootView and clRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyRank;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * The suffixes 1 to 3 form three parallel sets (avatar, name, value), each with its own id, so a
   * missing view in one set is reported under its own id.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatarRank1;

  @NonNull
  public final QMUIRadiusImageView ivAvatarRank2;

  @NonNull
  public final QMUIRadiusImageView ivAvatarRank3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftRankBg;

  @NonNull
  public final QMUIRadiusImageView ivMyAvatar;

  @NonNull
  public final ImageView ivRankText;

  @NonNull
  public final ImageView ivRankThreeBg;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * The ShapeTextView fields are looked up with that library class as the target type, so their
   * ids must be declared in the layout with that class or a subclass.
   */
  @NonNull
  public final ShapeTextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvDateFilter;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvMyRankValue;

  @NonNull
  public final TextView tvNameRank1;

  @NonNull
  public final TextView tvNameRank2;

  @NonNull
  public final TextView tvNameRank3;

  @NonNull
  public final ShapeTextView tvOrg;

  @NonNull
  public final TextView tvRankDes;

  @NonNull
  public final ShapeTextView tvTypeFilter;

  @NonNull
  public final TextView tvValueRank1;

  @NonNull
  public final TextView tvValueRank2;

  @NonNull
  public final TextView tvValueRank3;

  public ActivityGameRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyRank, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flLoading, @NonNull QMUIRadiusImageView ivAvatarRank1,
      @NonNull QMUIRadiusImageView ivAvatarRank2, @NonNull QMUIRadiusImageView ivAvatarRank3,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeftRankBg,
      @NonNull QMUIRadiusImageView ivMyAvatar, @NonNull ImageView ivRankText,
      @NonNull ImageView ivRankThreeBg, @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull ShapeView shapeBg,
      @NonNull Space spaceStatusBar, @NonNull ShapeTextView tvCountry, @NonNull TextView tvDate,
      @NonNull ShapeTextView tvDateFilter, @NonNull TextView tvGameName,
      @NonNull TextView tvMyName, @NonNull TextView tvMyRank, @NonNull TextView tvMyRankValue,
      @NonNull TextView tvNameRank1, @NonNull TextView tvNameRank2, @NonNull TextView tvNameRank3,
      @NonNull ShapeTextView tvOrg, @NonNull TextView tvRankDes,
      @NonNull ShapeTextView tvTypeFilter, @NonNull TextView tvValueRank1,
      @NonNull TextView tvValueRank2, @NonNull TextView tvValueRank3) {
    this.rootView = rootView;
    this.clMyRank = clMyRank;
    this.clRoot = clRoot;
    this.flLoading = flLoading;
    this.ivAvatarRank1 = ivAvatarRank1;
    this.ivAvatarRank2 = ivAvatarRank2;
    this.ivAvatarRank3 = ivAvatarRank3;
    this.ivBack = ivBack;
    this.ivLeftRankBg = ivLeftRankBg;
    this.ivMyAvatar = ivMyAvatar;
    this.ivRankText = ivRankText;
    this.ivRankThreeBg = ivRankThreeBg;
    this.ivVideoCover = ivVideoCover;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.shapeBg = shapeBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvDateFilter = tvDateFilter;
    this.tvGameName = tvGameName;
    this.tvMyName = tvMyName;
    this.tvMyRank = tvMyRank;
    this.tvMyRankValue = tvMyRankValue;
    this.tvNameRank1 = tvNameRank1;
    this.tvNameRank2 = tvNameRank2;
    this.tvNameRank3 = tvNameRank3;
    this.tvOrg = tvOrg;
    this.tvRankDes = tvRankDes;
    this.tvTypeFilter = tvTypeFilter;
    this.tvValueRank1 = tvValueRank1;
    this.tvValueRank2 = tvValueRank2;
    this.tvValueRank3 = tvValueRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to the constructor, typed as ConstraintLayout so callers get
    // layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no parent from which to build LayoutParams for
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. Giving the parent still lets the inflater
    // build matching LayoutParams. Attaching through the inflater would make it return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_game_rank, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if bind throws, the inflated root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameRankBinding bind(@NonNull View rootView) {
    // Every child view is required; the id looked up last names the one that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the code after it, with id still
    // holding that lookup's value; only a full pass reaches the return inside. For example, if
    // tv_date is absent, lookups stop there with id equal to R.id.tv_date, and tv_date_filter and
    // later ids are never checked even if they are also missing.
    missingId: {
      id = R.id.cl_my_rank;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view found under this id but of another class fails with ClassCastException rather than
      // being reported as missing.
      ConstraintLayout clMyRank = ViewBindings.findChildViewById(rootView, id);
      if (clMyRank == null) {
        break missingId;
      }

      // The root itself serves as clRoot instead of being looked up. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, and because it comes
      // after the first lookup, a missing cl_my_rank is reported before this cast is tried.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_avatar_rank1;
      QMUIRadiusImageView ivAvatarRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_rank2;
      QMUIRadiusImageView ivAvatarRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_rank3;
      QMUIRadiusImageView ivAvatarRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_rank_bg;
      ImageView ivLeftRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRankBg == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      QMUIRadiusImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank_text;
      ImageView ivRankText = ViewBindings.findChildViewById(rootView, id);
      if (ivRankText == null) {
        break missingId;
      }

      id = R.id.iv_rank_three_bg;
      ImageView ivRankThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankThreeBg == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      ShapeTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      ShapeTextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_value;
      TextView tvMyRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankValue == null) {
        break missingId;
      }

      id = R.id.tv_name_rank1;
      TextView tvNameRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRank1 == null) {
        break missingId;
      }

      id = R.id.tv_name_rank2;
      TextView tvNameRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRank2 == null) {
        break missingId;
      }

      id = R.id.tv_name_rank3;
      TextView tvNameRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRank3 == null) {
        break missingId;
      }

      id = R.id.tv_org;
      ShapeTextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_rank_des;
      TextView tvRankDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDes == null) {
        break missingId;
      }

      id = R.id.tv_type_filter;
      ShapeTextView tvTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFilter == null) {
        break missingId;
      }

      id = R.id.tv_value_rank1;
      TextView tvValueRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRank1 == null) {
        break missingId;
      }

      id = R.id.tv_value_rank2;
      TextView tvValueRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRank2 == null) {
        break missingId;
      }

      // Last required lookup, so getting past this check means every child was found.
      id = R.id.tv_value_rank3;
      TextView tvValueRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRank3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it already passed the clRoot cast above, so
      // this cast cannot fail.
      return new ActivityGameRankBinding((ConstraintLayout) rootView, clMyRank, clRoot, flLoading,
          ivAvatarRank1, ivAvatarRank2, ivAvatarRank3, ivBack, ivLeftRankBg, ivMyAvatar, ivRankText,
          ivRankThreeBg, ivVideoCover, llEmpty, rvList, shapeBg, spaceStatusBar, tvCountry, tvDate,
          tvDateFilter, tvGameName, tvMyName, tvMyRank, tvMyRankValue, tvNameRank1, tvNameRank2,
          tvNameRank3, tvOrg, tvRankDes, tvTypeFilter, tvValueRank1, tvValueRank2, tvValueRank3);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_date produces a
    // name ending in id/tv_date. If the id is not a known resource, it throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind keeps its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
