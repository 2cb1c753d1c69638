/*
 * Binds the views of the activity_winter_reward layout to typed final fields, so callers reach
 * each view without repeated lookups. inflate builds the view tree from the layout, adds it to a
 * parent when asked, and passes the root to bind. bind finds each of the 25 child views by id and
 * builds the binding, or throws naming the first id it could not find. getRoot then returns the
 * top ConstraintLayout that holds all of them.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityWinterRewardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed root to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group shows or hides every view it references at once, so changing its
   * visibility affects several views, not just one.
   */
  @NonNull
  public final Group groupNoAward;

  @NonNull
  public final Group groupOneReward;

  @NonNull
  public final Group groupTwoReward;

  /**
   * QMUIRadiusImageView comes from the QMUI library; like the other fields it is typed to match
   * the class the layout declares for this id.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRankTemp;

  @NonNull
  public final ImageView ivRewardPic;

  @NonNull
  public final ImageView ivRewardPic1;

  @NonNull
  public final ImageView ivRewardPic2;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOrg;

  /**
   * ShapeTextView comes from the com.hjq.shape library, as does tvTitle's type.
   */
  @NonNull
  public final ShapeTextView tvOrgClassName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankTemp;

  @NonNull
  public final TextView tvRewardDes;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardName1;

  @NonNull
  public final TextView tvRewardName2;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final View viewAvatarBg;

  @NonNull
  public final View viewReward;

  public ActivityWinterRewardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNoAward,
      @NonNull Group groupOneReward, @NonNull Group groupTwoReward,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivRankTemp, @NonNull ImageView ivRewardPic,
      @NonNull ImageView ivRewardPic1, @NonNull ImageView ivRewardPic2, @NonNull Space spaceStatusBar,
      @NonNull TextView tvClass, @NonNull TextView tvDuration, @NonNull TextView tvOrg,
      @NonNull ShapeTextView tvOrgClassName, @NonNull TextView tvRank, @NonNull TextView tvRankTemp,
      @NonNull TextView tvRewardDes, @NonNull TextView tvRewardName, @NonNull TextView tvRewardName1,
      @NonNull TextView tvRewardName2, @NonNull TextView tvStudentName,
      @NonNull ShapeTextView tvTitle, @NonNull View viewAvatarBg, @NonNull View viewReward) {
    this.rootView = rootView;
    this.groupNoAward = groupNoAward;
    this.groupOneReward = groupOneReward;
    this.groupTwoReward = groupTwoReward;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivRankTemp = ivRankTemp;
    this.ivRewardPic = ivRewardPic;
    this.ivRewardPic1 = ivRewardPic1;
    this.ivRewardPic2 = ivRewardPic2;
    this.spaceStatusBar = spaceStatusBar;
    this.tvClass = tvClass;
    this.tvDuration = tvDuration;
    this.tvOrg = tvOrg;
    this.tvOrgClassName = tvOrgClassName;
    this.tvRank = tvRank;
    this.tvRankTemp = tvRankTemp;
    this.tvRewardDes = tvRewardDes;
    this.tvRewardName = tvRewardName;
    this.tvRewardName1 = tvRewardName1;
    this.tvRewardName2 = tvRewardName2;
    this.tvStudentName = tvStudentName;
    this.tvTitle = tvTitle;
    this.viewAvatarBg = viewAvatarBg;
    this.viewReward = viewReward;
  }

  /**
   * Satisfies ViewBinding; the result is the tree to hand to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create LayoutParams for the root, so the root's layout_
   * attributes take effect only once some container adds it.
   */
  @NonNull
  public static ActivityWinterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, but a non-null parent still lets it build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_winter_reward, parent, false);
    // Attaching is a separate step so that bind always gets the layout's own root. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used by inflate and usable on its own for a tree that is already inflated. Each lookup
   * searches the descendants of rootView for the id.
   */
  @NonNull
  public static ActivityWinterRewardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // break from this labeled block skips the return and goes to the exception code below.
    // Reaching the end of the block means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if group_one_reward is absent, id equals R.id.group_one_reward when control
      // leaves the block.
      id = R.id.group_no_award;
      Group groupNoAward = ViewBindings.findChildViewById(rootView, id);
      if (groupNoAward == null) {
        break missingId;
      }

      id = R.id.group_one_reward;
      Group groupOneReward = ViewBindings.findChildViewById(rootView, id);
      if (groupOneReward == null) {
        break missingId;
      }

      id = R.id.group_two_reward;
      Group groupTwoReward = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoReward == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The declared type must match the view's real class. findChildViewById returns a generic
      // type, so a mismatch surfaces as a ClassCastException here rather than as null.
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_rank_temp;
      ImageView ivRankTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTemp == null) {
        break missingId;
      }

      id = R.id.iv_reward_pic;
      ImageView ivRewardPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPic == null) {
        break missingId;
      }

      id = R.id.iv_reward_pic1;
      ImageView ivRewardPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPic1 == null) {
        break missingId;
      }

      id = R.id.iv_reward_pic2;
      ImageView ivRewardPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPic2 == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_class_name;
      ShapeTextView tvOrgClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgClassName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_temp;
      TextView tvRankTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTemp == null) {
        break missingId;
      }

      id = R.id.tv_reward_des;
      TextView tvRewardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDes == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_name1;
      TextView tvRewardName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName1 == null) {
        break missingId;
      }

      id = R.id.tv_reward_name2;
      TextView tvRewardName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName2 == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_avatar_bg;
      View viewAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBg == null) {
        break missingId;
      }

      // This is the last required view; if it is found, every earlier lookup has also succeeded.
      id = R.id.view_reward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new ActivityWinterRewardBinding((ConstraintLayout) rootView, groupNoAward,
          groupOneReward, groupTwoReward, ivAvatar, ivBack, ivEmpty, ivRankTemp, ivRewardPic,
          ivRewardPic1, ivRewardPic2, spaceStatusBar, tvClass, tvDuration, tvOrg, tvOrgClassName,
          tvRank, tvRankTemp, tvRewardDes, tvRewardName, tvRewardName1, tvRewardName2, tvStudentName,
          tvTitle, viewAvatarBg, viewReward);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a layout missing any required
    // id fails at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
