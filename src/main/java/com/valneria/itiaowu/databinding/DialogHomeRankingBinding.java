/*
 * Binds the dialog_home_ranking layout: a root FrameLayout plus nineteen child views, among them
 * two ConstraintLayouts, a ConstraintLayout Group, a Space, a ViewPager2 and several TextViews,
 * ImageViews and plain Views. The inflate overloads create the view tree and hand it to bind. bind
 * looks up every child by id in a fixed order and builds the binding only if all nineteen are
 * present. Callers then read the views through the final fields, so the lookup cost is paid once
 * per inflation.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogHomeRankingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot hands back this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMineRank;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to each view it
   * references, so changing groupOrgName shows or hides those views together.
   */
  @NonNull
  public final Group groupOrgName;

  @NonNull
  public final ImageView ivAvatarBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSugar;

  @NonNull
  public final QMUIRadiusImageView ivUserAvatar;

  /**
   * A Space takes up layout room without drawing, yet it is required like any other child here. A
   * layout without space_status_bar makes bind throw.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvSugarCount;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewTempView;

  @NonNull
  public final View viewTopBg;

  /**
   * The field is named viewPager while bind looks it up as R.id.viewpager2. Renaming the id in the
   * layout needs the same change in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public DialogHomeRankingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clMineRank,
      @NonNull Group groupOrgName, @NonNull ImageView ivAvatarBox, @NonNull ImageView ivClose,
      @NonNull ImageView ivSugar, @NonNull QMUIRadiusImageView ivUserAvatar,
      @NonNull Space spaceStatusBar, @NonNull TextView tvCountry, @NonNull TextView tvIndex,
      @NonNull TextView tvOrg, @NonNull TextView tvOrgName, @NonNull TextView tvSugarCount,
      @NonNull TextView tvUsername, @NonNull View viewBottomBg, @NonNull View viewContentBg,
      @NonNull View viewTempView, @NonNull View viewTopBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clMineRank = clMineRank;
    this.groupOrgName = groupOrgName;
    this.ivAvatarBox = ivAvatarBox;
    this.ivClose = ivClose;
    this.ivSugar = ivSugar;
    this.ivUserAvatar = ivUserAvatar;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCountry = tvCountry;
    this.tvIndex = tvIndex;
    this.tvOrg = tvOrg;
    this.tvOrgName = tvOrgName;
    this.tvSugarCount = tvSugarCount;
    this.tvUsername = tvUsername;
    this.viewBottomBg = viewBottomBg;
    this.viewContentBg = viewContentBg;
    this.viewTempView = viewTempView;
    this.viewTopBg = viewTopBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params generated for parent.
    // The manual addView then attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_home_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are nineteen lookups, stopping at the first miss. A layout missing only view_top_bg
    // passes the first seventeen checks and breaks with id at R.id.view_top_bg. viewpager2 is then
    // never looked up, so the message names view_top_bg even if viewpager2 is absent too.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_mine_rank;
      ConstraintLayout clMineRank = ViewBindings.findChildViewById(rootView, id);
      if (clMineRank == null) {
        break missingId;
      }

      id = R.id.group_org_name;
      Group groupOrgName = ViewBindings.findChildViewById(rootView, id);
      if (groupOrgName == null) {
        break missingId;
      }

      id = R.id.iv_avatar_box;
      ImageView ivAvatarBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sugar;
      ImageView ivSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivSugar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      QMUIRadiusImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_sugar_count;
      TextView tvSugarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarCount == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_temp_view;
      View viewTempView = ViewBindings.findChildViewById(rootView, id);
      if (viewTempView == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (six
      // TextViews, four plain Views), so a swap would still compile and put the wrong view in a
      // field. The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogHomeRankingBinding((FrameLayout) rootView, clContent, clMineRank,
          groupOrgName, ivAvatarBox, ivClose, ivSugar, ivUserAvatar, spaceStatusBar, tvCountry,
          tvIndex, tvOrg, tvOrgName, tvSugarCount, tvUsername, viewBottomBg, viewContentBg,
          viewTempView, viewTopBg, viewPager);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
