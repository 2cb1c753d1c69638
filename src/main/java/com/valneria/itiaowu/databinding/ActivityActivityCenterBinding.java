/*
 * Holds typed references to the views of the activity_activity_center layout, so callers use
 * fields instead of findViewById. The static inflate methods create the view tree and hand its
 * root to bind. bind looks up twenty-three required child views by ID in a fixed order and builds
 * the object through the constructor, and getRoot returns the top ConstraintLayout. Every field is
 * final and set once, so a binding reflects one inflated tree and must be rebuilt for another.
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
import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * Binds R.layout.activity_activity_center.
 */
public final class ActivityActivityCenterBinding implements ViewBinding {
  /**
   * The same view that bind received, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout Group: changing its visibility changes each view it references, so one call
   * can show or hide a whole set.
   */
  @NonNull
  public final Group groupAll;

  /**
   * groupGift1 to groupGift4, ivGift1 to ivGift4 and tvGift1 to tvGift4 are separate lookups;
   * nothing in this class ties equal numbers together, so each must be found on its own.
   */
  @NonNull
  public final Group groupGift1;

  @NonNull
  public final Group groupGift2;

  @NonNull
  public final Group groupGift3;

  @NonNull
  public final Group groupGift4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Typed as the shape library's ShapeTextView, so the element with ID tv_confirm must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGift4;

  @NonNull
  public final TextView tvGift1;

  @NonNull
  public final TextView tvGift2;

  @NonNull
  public final TextView tvGift3;

  @NonNull
  public final TextView tvGift4;

  @NonNull
  public final ImageView ivCover;

  /**
   * An android.widget.Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space topSpace;

  /**
   * bind sets no adapter or layout manager on it; only the reference is stored.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingStatusView loadingLayout;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Declared as a plain View, so any view class with ID btn_bg satisfies bind.
   */
  @NonNull
  public final View btnBg;

  /**
   * Only assigns fields and checks nothing; bind does the lookups and rejects missing views before
   * calling it.
   */
  public ActivityActivityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull Group groupAll,
      @NonNull Group groupGift1,
      @NonNull Group groupGift2,
      @NonNull Group groupGift3,
      @NonNull Group groupGift4,
      @NonNull TextView tvTime,
      @NonNull TextView tvIntroduce,
      @NonNull ShapeTextView tvConfirm,
      @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2,
      @NonNull ImageView ivGift3,
      @NonNull ImageView ivGift4,
      @NonNull TextView tvGift1,
      @NonNull TextView tvGift2,
      @NonNull TextView tvGift3,
      @NonNull TextView tvGift4,
      @NonNull ImageView ivCover,
      @NonNull Space topSpace,
      @NonNull RecyclerView recyclerView,
      @NonNull LoadingStatusView loadingLayout,
      @NonNull ImageView ivBanner,
      @NonNull View btnBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.groupAll = groupAll;
    this.groupGift1 = groupGift1;
    this.groupGift2 = groupGift2;
    this.groupGift3 = groupGift3;
    this.groupGift4 = groupGift4;
    this.tvTime = tvTime;
    this.tvIntroduce = tvIntroduce;
    this.tvConfirm = tvConfirm;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.tvGift1 = tvGift1;
    this.tvGift2 = tvGift2;
    this.tvGift3 = tvGift3;
    this.tvGift4 = tvGift4;
    this.ivCover = ivCover;
    this.topSpace = topSpace;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    this.ivBanner = ivBanner;
    this.btnBg = btnBg;
  }

  /**
   * Returns rootView with its ConstraintLayout type, narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root element's layout_ attributes, and the view is
   * left unattached.
   */
  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_activity_center, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the views are already in the parent when the lookups
    // happen.
    return bind(root);
  }

  /**
   * Checks each ID in declaration order; the first one not found among rootView's descendants ends
   * the block and leads to the exception below, so later IDs are not examined.
   */
  @NonNull
  public static ActivityActivityCenterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // A labeled block: break leaves it, skips the constructor call and reaches the error code that
    // follows.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // so an ID placed on the root element counts as missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.group_all;
      Group groupAll = ViewBindings.findChildViewById(rootView, id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.group_gift1;
      Group groupGift1 = ViewBindings.findChildViewById(rootView, id);
      if (groupGift1 == null) {
        break missingId;
      }

      id = R.id.group_gift2;
      Group groupGift2 = ViewBindings.findChildViewById(rootView, id);
      if (groupGift2 == null) {
        break missingId;
      }

      id = R.id.group_gift3;
      Group groupGift3 = ViewBindings.findChildViewById(rootView, id);
      if (groupGift3 == null) {
        break missingId;
      }

      id = R.id.group_gift4;
      Group groupGift4 = ViewBindings.findChildViewById(rootView, id);
      if (groupGift4 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.iv_gift4;
      ImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.tv_gift1;
      TextView tvGift1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift1 == null) {
        break missingId;
      }

      id = R.id.tv_gift2;
      TextView tvGift2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift2 == null) {
        break missingId;
      }

      id = R.id.tv_gift3;
      TextView tvGift3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift3 == null) {
        break missingId;
      }

      id = R.id.tv_gift4;
      TextView tvGift4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift4 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // LoadingStatusView is looked up like every other entry; if it is absent from the layout,
      // bind throws.
      id = R.id.loading_layout;
      LoadingStatusView loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-three IDs were
      // found.
      id = R.id.btn_bg;
      View btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; if the layout's top element is another class, this
      // throws ClassCastException even though every ID was found.
      return new ActivityActivityCenterBinding((ConstraintLayout) rootView, ivBack, groupAll, groupGift1, groupGift2, groupGift3, groupGift4, tvTime, tvIntroduce, tvConfirm, ivGift1, ivGift2, ivGift3, ivGift4, tvGift1, tvGift2, tvGift3, tvGift4, ivCover, topSpace, recyclerView, loadingLayout, ivBanner, btnBg);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, such as
    // com.valneria.itiaowu:id/iv_back, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
