/*
 * Holds typed references to the twenty child views of a ConstraintLayout-rooted layout: TextViews,
 * a ShapeTextView, two ConstraintLayout Groups, QMUI container layouts, a back ImageView, a
 * status-bar Space and three plain Views. Inflation and binding share one path, since each inflate
 * overload creates the tree from the layout resource and then calls bind. bind searches the tree
 * for each id in a fixed order. The instance is created only when all twenty lookups succeed, and
 * the first miss ends the search and throws, so a partly bound object is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

public final class ActivityWinterVacationEntranceBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind finds every other field as a descendant of
   * it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final QMUIConstraintLayout clGift;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so bind finds it by id like any other
   * child. Setting its visibility applies to the views it references, and the layout lists those
   * views, not this class.
   */
  @NonNull
  public final Group groupGetIn;

  @NonNull
  public final Group groupTip1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout llHelp;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvGetIn;

  @NonNull
  public final TextView tvGetInCount;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterCount;

  @NonNull
  public final TextView tvRegisterDes1;

  @NonNull
  public final TextView tvRegisterDes2;

  @NonNull
  public final TextView tvRegisterDes3;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * view1 to view3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Arguments are stored in the order given. Many share the type TextView, so reordering them here
   * or at the call in bind still compiles but wires views to the wrong fields.
   */
  public ActivityWinterVacationEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegister, @NonNull QMUIConstraintLayout clContent,
      @NonNull QMUIConstraintLayout clGift, @NonNull Group groupGetIn, @NonNull Group groupTip1,
      @NonNull ImageView ivBack, @NonNull QMUILinearLayout llHelp, @NonNull Space spaceStatusBar,
      @NonNull TextView tvGetIn, @NonNull TextView tvGetInCount, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterCount, @NonNull TextView tvRegisterDes1,
      @NonNull TextView tvRegisterDes2, @NonNull TextView tvRegisterDes3,
      @NonNull TextView tvSubtitle, @NonNull ShapeTextView tvTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.root = rootView;
    this.btnRegister = btnRegister;
    this.clContent = clContent;
    this.clGift = clGift;
    this.groupGetIn = groupGetIn;
    this.groupTip1 = groupTip1;
    this.ivBack = ivBack;
    this.llHelp = llHelp;
    this.spaceStatusBar = spaceStatusBar;
    this.tvGetIn = tvGetIn;
    this.tvGetInCount = tvGetInCount;
    this.tvRegister = tvRegister;
    this.tvRegisterCount = tvRegisterCount;
    this.tvRegisterDes1 = tvRegisterDes1;
    this.tvRegisterDes2 = tvRegisterDes2;
    this.tvRegisterDes3 = tvRegisterDes3;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWinterVacationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinterVacationEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than parent, which keeps
    // bind's input the same in both cases; parent still supplies LayoutParams. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_winter_vacation_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinterVacationEntranceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in declaration order, from btn_register to view3. If both cl_gift and ll_help
    // were missing, only cl_gift would be reported, because the break happens at the earlier
    // check.
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      QMUIConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.group_get_in;
      // findChildViewById returns the match already typed to the assigned variable. A view of an
      // incompatible class under this id therefore fails with ClassCastException here rather than
      // yielding null.
      Group groupGetIn = ViewBindings.findChildViewById(rootView, id);
      if (groupGetIn == null) {
        break missingId;
      }

      id = R.id.group_tip1;
      Group groupTip1 = ViewBindings.findChildViewById(rootView, id);
      if (groupTip1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_help;
      QMUILinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_get_in;
      TextView tvGetIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIn == null) {
        break missingId;
      }

      id = R.id.tv_get_in_count;
      TextView tvGetInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetInCount == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_count;
      TextView tvRegisterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCount == null) {
        break missingId;
      }

      id = R.id.tv_register_des1;
      TextView tvRegisterDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDes1 == null) {
        break missingId;
      }

      id = R.id.tv_register_des2;
      TextView tvRegisterDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDes2 == null) {
        break missingId;
      }

      id = R.id.tv_register_des3;
      TextView tvRegisterDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDes3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all twenty references are non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityWinterVacationEntranceBinding((ConstraintLayout) rootView, btnRegister,
          clContent, clGift, groupGetIn, groupTip1, ivBack, llHelp, spaceStatusBar, tvGetIn,
          tvGetInCount, tvRegister, tvRegisterCount, tvRegisterDes1, tvRegisterDes2,
          tvRegisterDes3, tvSubtitle, tvTitle, view1, view2, view3);
    }
    // The labeled break leaves id at the failing lookup's value. getResourceName turns that value
    // into package:type/entry text, so the exception names the XML id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
