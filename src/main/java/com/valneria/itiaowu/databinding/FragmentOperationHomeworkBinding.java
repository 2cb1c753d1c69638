/*
 * Ties one layout, rooted in a ConstraintLayout, to five child views: two TextViews, an ImageView,
 * a RecyclerView and a plain View. Inflation goes through the two inflate overloads into bind,
 * which checks each id in declaration order and builds the object only if every lookup succeeds. A
 * failed lookup stops the search and raises a NullPointerException whose message names that id, so
 * a half-filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class FragmentOperationHomeworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHomework;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RecyclerView rvHomeworkReward;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final View viewTitle;

  public FragmentOperationHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHomework, @NonNull ImageView ivHelp,
      @NonNull RecyclerView rvHomeworkReward, @NonNull TextView tvDays, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnHomework = btnHomework;
    this.ivHelp = ivHelp;
    this.rvHomeworkReward = rvHomeworkReward;
    this.tvDays = tvDays;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentOperationHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is nothing to attach to and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the layout root itself. The parent only shapes its
    // layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.fragment_operation_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so once the block is broken out of, it names the view that was
    // null. If rv_homework_reward is absent, tv_days and view_title are skipped and the message
    // names rv_homework_reward.
    missingId: {
      id = R.id.btn_homework;
      TextView btnHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnHomework == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.rv_homework_reward;
      RecyclerView rvHomeworkReward = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeworkReward == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new FragmentOperationHomeworkBinding((ConstraintLayout) rootView, btnHomework, ivHelp,
          rvHomeworkReward, tvDays, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
