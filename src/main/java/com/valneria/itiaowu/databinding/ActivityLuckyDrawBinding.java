/*
 * Inflates the activity_lucky_draw layout and gathers its views into one object of final, non-null
 * fields, so callers reach each view by type instead of by repeated id lookups. Control runs
 * inflate, then bind, then the constructor. inflate builds the view tree, bind looks up each
 * required child by id in a fixed order, and the constructor only stores what bind found. bind
 * either returns a fully populated binding or throws, so no field of a returned instance is null.
 * The root ConstraintLayout is exposed twice, as rootView for getRoot and as clRoot.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LuckyDrawItemView;

/**
 * Both inflate overloads end in bind, and bind calls the constructor only after every lookup has
 * succeeded. The 37 fields are final, so a binding keeps pointing at the views of the single tree
 * it was built from for its whole life.
 */
public final class ActivityLuckyDrawBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes this same object again as clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeView bottomMarquee;

  @NonNull
  public final ConstraintLayout clLuckyDraw;

  @NonNull
  public final QMUIConstraintLayout clRecord;

  /**
   * Not found by id: bind casts the root itself, so clRoot and rootView are one object and changes
   * made through either are seen through both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopMarquee;

  /**
   * drawItem1 to drawItem8 are eight separate fields, each found by its own id in bind. There is
   * no array or list of them, so code that handles all eight has to name each field.
   */
  @NonNull
  public final LuckyDrawItemView drawItem1;

  @NonNull
  public final LuckyDrawItemView drawItem2;

  @NonNull
  public final LuckyDrawItemView drawItem3;

  @NonNull
  public final LuckyDrawItemView drawItem4;

  @NonNull
  public final LuckyDrawItemView drawItem5;

  @NonNull
  public final LuckyDrawItemView drawItem6;

  @NonNull
  public final LuckyDrawItemView drawItem7;

  @NonNull
  public final LuckyDrawItemView drawItem8;

  @NonNull
  public final ConstraintLayout drawItemContainer;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGetChance;

  @NonNull
  public final ImageView ivLuckyDraw;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final QMUILinearLayout llHelp;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final ShapeView marqueeBg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvActivityDate;

  @NonNull
  public final ShapeTextView tvGetMaterial;

  @NonNull
  public final TextView tvLuckyCount;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvMarqueeTemp;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewFlower;

  @NonNull
  public final View viewGetMoreChance;

  @NonNull
  public final View viewGiftBg;

  @NonNull
  public final View viewTitle;

  public ActivityLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeView bottomMarquee, @NonNull ConstraintLayout clLuckyDraw,
      @NonNull QMUIConstraintLayout clRecord, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTopMarquee, @NonNull LuckyDrawItemView drawItem1,
      @NonNull LuckyDrawItemView drawItem2, @NonNull LuckyDrawItemView drawItem3,
      @NonNull LuckyDrawItemView drawItem4, @NonNull LuckyDrawItemView drawItem5,
      @NonNull LuckyDrawItemView drawItem6, @NonNull LuckyDrawItemView drawItem7,
      @NonNull LuckyDrawItemView drawItem8, @NonNull ConstraintLayout drawItemContainer,
      @NonNull FrameLayout flLoading, @NonNull ImageView ivBack, @NonNull ImageView ivGetChance,
      @NonNull ImageView ivLuckyDraw, @NonNull ImageView ivShare,
      @NonNull LinearLayout llEmptyView, @NonNull QMUILinearLayout llHelp,
      @NonNull LinearLayout llMarquee, @NonNull ShapeView marqueeBg,
      @NonNull ScrollView scrollView, @NonNull Space spaceStatusBar,
      @NonNull TextView tvActivityDate, @NonNull ShapeTextView tvGetMaterial,
      @NonNull TextView tvLuckyCount, @NonNull TextView tvMarquee,
      @NonNull TextView tvMarqueeTemp, @NonNull TextView tvRecord, @NonNull TextView tvTemp,
      @NonNull View viewFlower, @NonNull View viewGetMoreChance, @NonNull View viewGiftBg,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.bottomMarquee = bottomMarquee;
    this.clLuckyDraw = clLuckyDraw;
    this.clRecord = clRecord;
    this.clRoot = clRoot;
    this.clTopMarquee = clTopMarquee;
    this.drawItem1 = drawItem1;
    this.drawItem2 = drawItem2;
    this.drawItem3 = drawItem3;
    this.drawItem4 = drawItem4;
    this.drawItem5 = drawItem5;
    this.drawItem6 = drawItem6;
    this.drawItem7 = drawItem7;
    this.drawItem8 = drawItem8;
    this.drawItemContainer = drawItemContainer;
    this.flLoading = flLoading;
    this.ivBack = ivBack;
    this.ivGetChance = ivGetChance;
    this.ivLuckyDraw = ivLuckyDraw;
    this.ivShare = ivShare;
    this.llEmptyView = llEmptyView;
    this.llHelp = llHelp;
    this.llMarquee = llMarquee;
    this.marqueeBg = marqueeBg;
    this.scrollView = scrollView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvActivityDate = tvActivityDate;
    this.tvGetMaterial = tvGetMaterial;
    this.tvLuckyCount = tvLuckyCount;
    this.tvMarquee = tvMarquee;
    this.tvMarqueeTemp = tvMarqueeTemp;
    this.tvRecord = tvRecord;
    this.tvTemp = tvTemp;
    this.viewFlower = viewFlower;
    this.viewGetMoreChance = viewGetMoreChance;
    this.viewGiftBg = viewGiftBg;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root that fit parent's type, while the attach decision is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_lucky_draw, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The view is added before bind runs, and bind sees the same tree whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyDrawBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed. The return inside is reached only when all lookups found a view.
    missingId: {
      // Lookups run in id-name order, not in the order of the layout. That order decides which id
      // the exception names when more than one is missing.
      id = R.id.bottom_marquee;
      // findChildViewById returns null instead of throwing when no view below rootView has the id.
      // Each null check that follows relies on this.
      MarqueeView bottomMarquee = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarquee == null) {
        break missingId;
      }

      id = R.id.cl_lucky_draw;
      ConstraintLayout clLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (clLuckyDraw == null) {
        break missingId;
      }

      id = R.id.cl_record;
      QMUIConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      // The root is used as clRoot directly. If the inflated root were not a ConstraintLayout,
      // this cast would throw ClassCastException, not the missing-view error below, and it happens
      // after only three lookups.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top_marquee;
      ConstraintLayout clTopMarquee = ViewBindings.findChildViewById(rootView, id);
      if (clTopMarquee == null) {
        break missingId;
      }

      // camelCase ids such as drawItem1 keep their name as the field name, while snake_case ids
      // such as cl_top_marquee become camelCase fields.
      id = R.id.drawItem1;
      LuckyDrawItemView drawItem1 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem1 == null) {
        break missingId;
      }

      id = R.id.drawItem2;
      LuckyDrawItemView drawItem2 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem2 == null) {
        break missingId;
      }

      id = R.id.drawItem3;
      LuckyDrawItemView drawItem3 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem3 == null) {
        break missingId;
      }

      id = R.id.drawItem4;
      LuckyDrawItemView drawItem4 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem4 == null) {
        break missingId;
      }

      id = R.id.drawItem5;
      LuckyDrawItemView drawItem5 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem5 == null) {
        break missingId;
      }

      id = R.id.drawItem6;
      LuckyDrawItemView drawItem6 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem6 == null) {
        break missingId;
      }

      id = R.id.drawItem7;
      LuckyDrawItemView drawItem7 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem7 == null) {
        break missingId;
      }

      id = R.id.drawItem8;
      LuckyDrawItemView drawItem8 = ViewBindings.findChildViewById(rootView, id);
      if (drawItem8 == null) {
        break missingId;
      }

      id = R.id.draw_item_container;
      ConstraintLayout drawItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawItemContainer == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_get_chance;
      ImageView ivGetChance = ViewBindings.findChildViewById(rootView, id);
      if (ivGetChance == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw;
      ImageView ivLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDraw == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_help;
      QMUILinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_marquee;
      LinearLayout llMarquee = ViewBindings.findChildViewById(rootView, id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.marquee_bg;
      ShapeView marqueeBg = ViewBindings.findChildViewById(rootView, id);
      if (marqueeBg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_date;
      TextView tvActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDate == null) {
        break missingId;
      }

      id = R.id.tv_get_material;
      ShapeTextView tvGetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMaterial == null) {
        break missingId;
      }

      id = R.id.tv_lucky_count;
      TextView tvLuckyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCount == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_marquee_temp;
      TextView tvMarqueeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeTemp == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_flower;
      View viewFlower = ViewBindings.findChildViewById(rootView, id);
      if (viewFlower == null) {
        break missingId;
      }

      id = R.id.view_get_more_chance;
      View viewGetMoreChance = ViewBindings.findChildViewById(rootView, id);
      if (viewGetMoreChance == null) {
        break missingId;
      }

      id = R.id.view_gift_bg;
      View viewGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBg == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same object already passed as
      // clRoot, so both fields refer to one view.
      return new ActivityLuckyDrawBinding((ConstraintLayout) rootView, bottomMarquee,
          clLuckyDraw, clRecord, clRoot, clTopMarquee, drawItem1, drawItem2, drawItem3, drawItem4,
          drawItem5, drawItem6, drawItem7, drawItem8, drawItemContainer, flLoading, ivBack,
          ivGetChance, ivLuckyDraw, ivShare, llEmptyView, llHelp, llMarquee, marqueeBg, scrollView,
          spaceStatusBar, tvActivityDate, tvGetMaterial, tvLuckyCount, tvMarquee, tvMarqueeTemp,
          tvRecord, tvTemp, viewFlower, viewGetMoreChance, viewGiftBg, viewTitle);
    }
    // Converts the integer id of the failed lookup into its resource name, so the message names
    // the view's id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that want to
    // handle a layout missing a required view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
