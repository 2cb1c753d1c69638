/*
 * Gives typed access to the nine child views of R.layout.dialog_receive_reward under a FrameLayout
 * root. The inflate overloads inflate the layout, optionally add it to a parent, and pass it to
 * bind. bind finds each view by id in a fixed order and either builds the binding through the
 * constructor or throws NullPointerException naming the first absent id. Four of the nine are held
 * only as plain View, so callers get no widget-specific methods on them without a cast.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogReceiveRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as plain View, so bind accepts any widget class with this id; only the id has to be
   * present.
   */
  @NonNull
  public final View tempViewCountBg;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final View viewBg;

  public DialogReceiveRewardBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivReward, @NonNull ImageView ivTitle, @NonNull View tempViewCountBg,
      @NonNull View topLine, @NonNull TextView tvConfirm, @NonNull TextView tvRewardCount,
      @NonNull TextView tvRewardName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivReward = ivReward;
    this.ivTitle = ivTitle;
    this.tempViewCountBg = tempViewCountBg;
    this.topLine = topLine;
    this.tvConfirm = tvConfirm;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardName = tvRewardName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_reward, parent, false);
    // Attaching happens here rather than in the inflater, and before bind, so a bind failure
    // leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // Lookups follow field order starting here. For example, if tv_confirm is absent, the five
      // earlier views are found and id is left at R.id.tv_confirm, so the message names it.
      // tv_reward_count, tv_reward_name and view_bg are then never searched.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.temp_view_count_bg;
      View tempViewCountBg = ViewBindings.findChildViewById(rootView, id);
      if (tempViewCountBg == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all nine lookups succeed. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new DialogReceiveRewardBinding((FrameLayout) rootView, bottomLine, ivReward, ivTitle,
          tempViewCountBg, topLine, tvConfirm, tvRewardCount, tvRewardName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
