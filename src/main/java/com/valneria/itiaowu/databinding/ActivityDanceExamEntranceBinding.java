/*
 * Binds the activity_dance_exam_entrance layout: a ConstraintLayout root and twenty-four required
 * child views held as public final fields. Both inflate overloads inflate the layout and then
 * delegate to bind, which is also the entry point for a view inflated elsewhere. bind looks
 * children up one by one and stops at the first missing id with an exception naming it. Otherwise
 * it passes every found view to the constructor, so all fields of a returned instance are
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ActivityDanceExamEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ShapeConstraintLayout nested somewhere under the root; it is a separate view from rootView,
   * which is a plain ConstraintLayout.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  /**
   * Bound to fl_line1 and typed ShapeView; line2View and line3View follow the same pattern with
   * fl_line2 and fl_line3.
   */
  @NonNull
  public final ShapeView line1View;

  @NonNull
  public final ShapeView line2View;

  @NonNull
  public final ShapeView line3View;

  @NonNull
  public final ImageView backImage;

  /**
   * gift1Image through gift4Image are four independent lookups with no array grouping them, so
   * code that picks a gift by number must map each number to its field itself.
   */
  @NonNull
  public final ImageView gift1Image;

  @NonNull
  public final ImageView gift2Image;

  @NonNull
  public final ImageView gift3Image;

  @NonNull
  public final ImageView gift4Image;

  @NonNull
  public final ImageView pageBgImage;

  /**
   * realRewardImage is the only image field typed QMUIRadiusImageView; the other image fields are
   * plain ImageView.
   */
  @NonNull
  public final QMUIRadiusImageView realRewardImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final QMUILinearLayout helpLayout;

  /**
   * Only the reference is kept; adapter and layout manager setup happens outside this class.
   */
  @NonNull
  public final RecyclerView avatarList;

  /**
   * Distinct from line3View: this field comes from shape_line3, a different id, so the two fields
   * point at two separate views.
   */
  @NonNull
  public final ShapeView line3ShapeView;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView activityContentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView entranceText;

  @NonNull
  public final TextView personCountText;

  /**
   * tempText and the three tempXText fields are ordinary TextViews resolved like the rest; this
   * class sets none of their content.
   */
  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView tempGiftText;

  @NonNull
  public final TextView tempTimeText;

  @NonNull
  public final TextView tempTrainText;

  public ActivityDanceExamEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull ShapeView line1View,
      @NonNull ShapeView line2View, @NonNull ShapeView line3View, @NonNull ImageView backImage,
      @NonNull ImageView gift1Image, @NonNull ImageView gift2Image, @NonNull ImageView gift3Image,
      @NonNull ImageView gift4Image, @NonNull ImageView pageBgImage,
      @NonNull QMUIRadiusImageView realRewardImage, @NonNull ImageView titleImage,
      @NonNull QMUILinearLayout helpLayout, @NonNull RecyclerView avatarList,
      @NonNull ShapeView line3ShapeView, @NonNull Space statusBarSpace,
      @NonNull TextView activityContentText, @NonNull TextView dateText,
      @NonNull TextView entranceText, @NonNull TextView personCountText,
      @NonNull TextView tempText, @NonNull TextView tempGiftText,
      @NonNull TextView tempTimeText, @NonNull TextView tempTrainText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.backImage = backImage;
    this.gift1Image = gift1Image;
    this.gift2Image = gift2Image;
    this.gift3Image = gift3Image;
    this.gift4Image = gift4Image;
    this.pageBgImage = pageBgImage;
    this.realRewardImage = realRewardImage;
    this.titleImage = titleImage;
    this.helpLayout = helpLayout;
    this.avatarList = avatarList;
    this.line3ShapeView = line3ShapeView;
    this.statusBarSpace = statusBarSpace;
    this.activityContentText = activityContentText;
    this.dateText = dateText;
    this.entranceText = entranceText;
    this.personCountText = personCountText;
    this.tempText = tempText;
    this.tempGiftText = tempGiftText;
    this.tempTimeText = tempTimeText;
    this.tempTrainText = tempTrainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceExamEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come only from
    // its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceExamEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while inflate
    // still returns the layout's root. addView then attaches it when requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_dance_exam_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceExamEntranceBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one aborts with its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the error path
    // with id set to the failing lookup. The twenty-four lookups run in alphabetical id order, so
    // if both tv_date and tv_temp_train were absent, tv_date would be reported.
    missingId: {
      id = R.id.cl_content;
      // The search covers descendants of rootView but not rootView itself, and a miss yields null
      // rather than an exception.
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_line1;
      ShapeView line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.fl_line2;
      ShapeView line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.fl_line3;
      ShapeView line3View = ViewBindings.findChildViewById(rootView, id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView gift1Image = ViewBindings.findChildViewById(rootView, id);
      if (gift1Image == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      ImageView gift2Image = ViewBindings.findChildViewById(rootView, id);
      if (gift2Image == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      ImageView gift3Image = ViewBindings.findChildViewById(rootView, id);
      if (gift3Image == null) {
        break missingId;
      }

      id = R.id.iv_gift4;
      ImageView gift4Image = ViewBindings.findChildViewById(rootView, id);
      if (gift4Image == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView pageBgImage = ViewBindings.findChildViewById(rootView, id);
      if (pageBgImage == null) {
        break missingId;
      }

      id = R.id.iv_real_reward;
      QMUIRadiusImageView realRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (realRewardImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_help;
      QMUILinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.shape_line3;
      ShapeView line3ShapeView = ViewBindings.findChildViewById(rootView, id);
      if (line3ShapeView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tv_activity_content;
      TextView activityContentText = ViewBindings.findChildViewById(rootView, id);
      if (activityContentText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      TextView entranceText = ViewBindings.findChildViewById(rootView, id);
      if (entranceText == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView personCountText = ViewBindings.findChildViewById(rootView, id);
      if (personCountText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_temp_gift;
      TextView tempGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tempGiftText == null) {
        break missingId;
      }

      id = R.id.tv_temp_time;
      TextView tempTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tempTimeText == null) {
        break missingId;
      }

      id = R.id.tv_temp_train;
      TextView tempTrainText = ViewBindings.findChildViewById(rootView, id);
      if (tempTrainText == null) {
        break missingId;
      }

      // The cast demands that bind was given the layout's ConstraintLayout top view; passing a
      // child or a differently typed view throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityDanceExamEntranceBinding((ConstraintLayout) rootView, contentLayout,
          line1View, line2View, line3View, backImage, gift1Image, gift2Image, gift3Image, gift4Image,
          pageBgImage, realRewardImage, titleImage, helpLayout, avatarList, line3ShapeView,
          statusBarSpace, activityContentText, dateText, entranceText, personCountText, tempText,
          tempGiftText, tempTimeText, tempTrainText);
    }
    // Reached only through a break; getResourceName converts the failed id into its
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
