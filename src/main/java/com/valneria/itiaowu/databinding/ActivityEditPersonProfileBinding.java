/*
 * Binds the activity_edit_person_profile layout, exposing an EditText, three QMUI frame layouts,
 * several text views and two ConstraintLayouts as typed final fields. inflate builds the layout
 * from its resource and hands the root to bind, which can also be used on a tree that already
 * exists. bind looks up fifteen children by ID in a fixed order. If all are found, it builds the
 * binding, using the root both as rootView and as clRoot. If any lookup fails, it stops there and
 * throws with the resource name of that ID, so no partial binding is produced.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

/**
 * All fields are set once in the constructor. Only bind verifies that the views it passes in
 * actually exist.
 */
public final class ActivityEditPersonProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID as a descendant of the root, unlike clRoot, so it is a separate ConstraintLayout
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the only editable field in the binding. The other text fields are plain TextViews.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final QMUIFrameLayout flBabyBirthday;

  @NonNull
  public final QMUIFrameLayout flBabyName;

  @NonNull
  public final QMUIFrameLayout flLevel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvBabyBirthdayTemp;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvTempBabyName;

  @NonNull
  public final TextView tvTempLevel;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Performs no validation and simply copies each reference. Passing views from a different tree
   * would produce a binding whose fields point at that tree.
   */
  public ActivityEditPersonProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etName, @NonNull QMUIFrameLayout flBabyBirthday,
      @NonNull QMUIFrameLayout flBabyName, @NonNull QMUIFrameLayout flLevel,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitle, @NonNull Space spaceStatusBar,
      @NonNull TextView tvBabyBirthdayTemp, @NonNull TextView tvBirthday,
      @NonNull TextView tvConfirm, @NonNull TextView tvLevelName, @NonNull TextView tvTempBabyName,
      @NonNull TextView tvTempLevel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.etName = etName;
    this.flBabyBirthday = flBabyBirthday;
    this.flBabyName = flBabyName;
    this.flLevel = flLevel;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.spaceStatusBar = spaceStatusBar;
    this.tvBabyBirthdayTemp = tvBabyBirthdayTemp;
    this.tvBirthday = tvBirthday;
    this.tvConfirm = tvConfirm;
    this.tvLevelName = tvLevelName;
    this.tvTempBabyName = tvTempBabyName;
    this.tvTempLevel = tvTempLevel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving the caller to place the root, for
    // example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view is added at most once, by the addView
    // below. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_person_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block skips construction and goes straight to building the
    // error message.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The cast comes after the cl_content lookup. If cl_content is missing, that failure is
      // reported by name first. Otherwise, a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_baby_birthday;
      QMUIFrameLayout flBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBabyBirthday == null) {
        break missingId;
      }

      id = R.id.fl_baby_name;
      QMUIFrameLayout flBabyName = ViewBindings.findChildViewById(rootView, id);
      if (flBabyName == null) {
        break missingId;
      }

      id = R.id.fl_level;
      QMUIFrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday_temp;
      TextView tvBabyBirthdayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirthdayTemp == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_temp_baby_name;
      TextView tvTempBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvTempBabyName == null) {
        break missingId;
      }

      id = R.id.tv_temp_level;
      TextView tvTempLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLevel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. Both casts yield the same object, which is
      // why clRoot and rootView match.
      return new ActivityEditPersonProfileBinding((ConstraintLayout) rootView, clContent, clRoot,
          etName, flBabyBirthday, flBabyName, flLevel, ivBack, ivTitle, spaceStatusBar,
          tvBabyBirthdayTemp, tvBirthday, tvConfirm, tvLevelName, tvTempBabyName, tvTempLevel,
          viewBg);
    }
    // id holds the lookup that failed, e.g. "com.valneria.itiaowu:id/et_name" if the name field is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the missing view can be found in the layout
    // without decoding a numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
