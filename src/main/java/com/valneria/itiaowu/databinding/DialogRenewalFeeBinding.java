/*
 * Wraps the views of the dialog_renewal_fee layout in one object with a typed field for each view.
 * Both inflate methods build the view tree from that layout and hand its root to bind. bind looks
 * up every required child, fails on the first one missing, and only then calls the constructor.
 * getRoot returns the FrameLayout root, which flRoot also holds, so callers can add it to a dialog
 * and reach the inner views through the fields.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

/**
 * Implements ViewBinding so that code written against that interface can get the root view through
 * getRoot.
 */
public final class DialogRenewalFeeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnApply;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final EditText etBabyName;

  @NonNull
  public final QMUIFrameLayout flName;

  /**
   * Refers to the same FrameLayout as rootView, because bind casts the root itself instead of
   * searching for a child with this ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvTimeSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without checks; the non-null guarantee on the fields holds only
   * when the object comes from bind.
   */
  public DialogRenewalFeeBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnApply,
      @NonNull QMUIConstraintLayout clContent, @NonNull EditText etBabyName,
      @NonNull QMUIFrameLayout flName, @NonNull FrameLayout flRoot, @NonNull ImageView ivClose,
      @NonNull TextView tvDes, @NonNull TextView tvPhone, @NonNull TextView tvTime,
      @NonNull ShapeTextView tvTimeSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.clContent = clContent;
    this.etBabyName = etBabyName;
    this.flName = flName;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.tvDes = tvDes;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewalFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with the inflater's attach flag false and adds the root to parent afterwards,
   * so a non-null parent still supplies layout params. Passing true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static DialogRenewalFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_renewal_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewalFeeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is set
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.btn_apply;
      ShapeButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      EditText etBabyName = ViewBindings.findChildViewById(rootView, id);
      if (etBabyName == null) {
        break missingId;
      }

      id = R.id.fl_name;
      QMUIFrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // given view. A root that is not a FrameLayout makes this cast throw ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      ShapeTextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRenewalFeeBinding((FrameLayout) rootView, btnApply, clContent, etBabyName,
          flName, flRoot, ivClose, tvDes, tvPhone, tvTime, tvTimeSelect, tvTitle);
    }
    // Example: if tv_des is absent, the lookups from btn_apply through iv_close succeed, the break
    // leaves id at R.id.tv_des, and the exception text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
