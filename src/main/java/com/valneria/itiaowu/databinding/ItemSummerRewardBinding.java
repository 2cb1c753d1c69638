/*
 * Binds the views of the item_summer_reward layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called directly on a root that was inflated elsewhere. It looks up
 * each of the eight required child views by ID and then constructs the instance. A missing child
 * stops binding with a NullPointerException that names the resource, so bind returns an instance
 * only when every field is filled.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

public final class ItemSummerRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout flAlreadyGet;

  @NonNull
  public final Group groupCount;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBox;

  @NonNull
  public final View viewCountBg;

  /**
   * Stores the views as given, without checking them. Going through bind is what guarantees that
   * each one was found under the root.
   */
  public ItemSummerRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flAlreadyGet, @NonNull Group groupCount, @NonNull ImageView ivAward,
      @NonNull TextView tvCount, @NonNull TextView tvDuration, @NonNull View viewBg,
      @NonNull View viewBox, @NonNull View viewCountBg) {
    this.rootView = rootView;
    this.flAlreadyGet = flAlreadyGet;
    this.groupCount = groupCount;
    this.ivAward = ivAward;
    this.tvCount = tvCount;
    this.tvDuration = tvDuration;
    this.viewBg = viewBg;
    this.viewBox = viewBox;
    this.viewCountBg = viewCountBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent, while
    // leaving the attaching to the explicit addView below. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_summer_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummerRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. A break out of this labeled block therefore leaves
    // id naming the first view, in field order, that was not found.
    missingId: {
      id = R.id.fl_already_get;
      QMUIFrameLayout flAlreadyGet = ViewBindings.findChildViewById(rootView, id);
      if (flAlreadyGet == null) {
        break missingId;
      }

      id = R.id.group_count;
      Group groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.iv_award;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_box;
      View viewBox = ViewBindings.findChildViewById(rootView, id);
      if (viewBox == null) {
        break missingId;
      }

      id = R.id.view_count_bg;
      View viewCountBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCountBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all eight children were found.
      return new ItemSummerRewardBinding((ConstraintLayout) rootView, flAlreadyGet, groupCount,
          ivAward, tvCount, tvDuration, viewBg, viewBox, viewCountBg);
    }
    // Converts the numeric ID into its resource name, so the error message shows which layout
    // entry is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
