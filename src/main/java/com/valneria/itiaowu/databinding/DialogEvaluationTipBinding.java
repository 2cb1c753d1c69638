/*
 * Binds the dialog_evaluation_tip layout to fifteen final fields: the FrameLayout root, a start
 * button, five indicator texts, close and check images, two linear layouts, tip and title texts, a
 * background image and a ViewPager2. inflate builds the tree and forwards its root to bind. bind
 * resolves the fourteen children by id in declaration order and constructs the binding only when
 * every lookup succeeds. The first missing id aborts the search and is reported by resource name
 * in a NullPointerException, so callers never receive a binding with null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class DialogEvaluationTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnStart;

  /**
   * The five indicators are separate fields rather than an array, so code that walks them must
   * name each one, indicator1 through indicator5.
   */
  @NonNull
  public final ShapeTextView indicator1;

  @NonNull
  public final ShapeTextView indicator2;

  @NonNull
  public final ShapeTextView indicator3;

  @NonNull
  public final ShapeTextView indicator4;

  @NonNull
  public final ShapeTextView indicator5;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llIndicatorContainer;

  @NonNull
  public final LinearLayout llNoMoreNotice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind requires the view under view_bg to be an ImageView; any other class fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final ImageView viewBg;

  /**
   * Held without an adapter; nothing in the binding configures paging, so the ViewPager2 shows no
   * pages until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameter order matches bind's lookup order and the argument list bind passes, so adding a
   * required view means changing the field, the constructor and bind together.
   */
  public DialogEvaluationTipBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnStart,
      @NonNull ShapeTextView indicator1, @NonNull ShapeTextView indicator2,
      @NonNull ShapeTextView indicator3, @NonNull ShapeTextView indicator4,
      @NonNull ShapeTextView indicator5, @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull LinearLayout llIndicatorContainer, @NonNull LinearLayout llNoMoreNotice,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull ImageView viewBg,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.llIndicatorContainer = llIndicatorContainer;
    this.llNoMoreNotice = llNoMoreNotice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluationTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: nothing is attached and no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects, while a
    // given parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_evaluation_tip, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluationTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start;
      ShapeButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Indicators are checked in numeric order; if indicator3 and indicator5 were both absent,
      // only indicator3 would appear in the message.
      id = R.id.indicator1;
      ShapeTextView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ShapeTextView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      ShapeTextView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator4;
      ShapeTextView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.indicator5;
      ShapeTextView indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // findChildViewById searches each child's subtree, so a view found here may sit at any depth
      // below the root, not only as a direct child.
      id = R.id.ll_indicator_container;
      LinearLayout llIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_more_notice;
      LinearLayout llNoMoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoreNotice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // Last lookup; reaching the return below means all fourteen children were found with the
      // declared classes.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded, so a missing view is
      // reported before a root of another type could throw.
      return new DialogEvaluationTipBinding((FrameLayout) rootView, btnStart, indicator1, indicator2,
          indicator3, indicator4, indicator5, ivCheck, ivClose, llIndicatorContainer, llNoMoreNotice,
          tvTip, tvTitle, viewBg, viewPager2);
    }
    // For a missing view_pager2 the message ends in com.valneria.itiaowu:id/view_pager2, taken
    // from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
