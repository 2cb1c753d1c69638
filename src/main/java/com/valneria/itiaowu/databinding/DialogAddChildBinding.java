/*
 * Binds the views of the dialog_add_child layout to typed final fields, so dialog code can reach
 * each button, text field and container without doing its own lookups. Callers either use one of
 * the inflate overloads, which always end in bind, or call bind on a root that was inflated
 * elsewhere. bind resolves every required id under the root in a fixed order and builds the
 * instance only when all of them are present; otherwise it throws, naming the first missing id.
 * The root must be a FrameLayout, because it is cast to that type and also serves as flContent.
 * Once built, the binding keeps one fixed set of views for its whole lifetime.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogAddChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; bind passes the same object in for
   * flContent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final EditText etBabyName;

  @NonNull
  public final QMUIFrameLayout flBirthday;

  /**
   * Not looked up by id: bind assigns the root itself here, so flContent and rootView refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final QMUIFrameLayout flDanceLevel;

  @NonNull
  public final QMUIFrameLayout flName;

  /**
   * A ConstraintLayout Group is a helper, not a container. Its visibility is applied to the views
   * it references, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupLevel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ShapeLinearLayout llGenderBoy;

  @NonNull
  public final ShapeLinearLayout llGenderGirl;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTemp;

  @NonNull
  public final TextView tvGenderNameBoy;

  @NonNull
  public final TextView tvGenderNameGirl;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelTemp;

  @NonNull
  public final TextView tvNameTemp;

  @NonNull
  public final TextView tvSexTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each reference as given and checks nothing itself. Presence and type checks happen only
   * in bind, so building an instance directly skips that validation.
   */
  public DialogAddChildBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIConstraintLayout clContent,
      @NonNull EditText etBabyName, @NonNull QMUIFrameLayout flBirthday,
      @NonNull FrameLayout flContent, @NonNull QMUIFrameLayout flDanceLevel,
      @NonNull QMUIFrameLayout flName, @NonNull Group groupLevel, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivBoy, @NonNull ImageView ivClose,
      @NonNull ImageView ivGirl, @NonNull ShapeLinearLayout llGenderBoy,
      @NonNull ShapeLinearLayout llGenderGirl, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayTemp, @NonNull TextView tvGenderNameBoy,
      @NonNull TextView tvGenderNameGirl, @NonNull TextView tvLevelName,
      @NonNull TextView tvLevelTemp, @NonNull TextView tvNameTemp, @NonNull TextView tvSexTemp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.etBabyName = etBabyName;
    this.flBirthday = flBirthday;
    this.flContent = flContent;
    this.flDanceLevel = flDanceLevel;
    this.flName = flName;
    this.groupLevel = groupLevel;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivBoy = ivBoy;
    this.ivClose = ivClose;
    this.ivGirl = ivGirl;
    this.llGenderBoy = llGenderBoy;
    this.llGenderGirl = llGenderGirl;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTemp = tvBirthdayTemp;
    this.tvGenderNameBoy = tvGenderNameBoy;
    this.tvGenderNameGirl = tvGenderNameGirl;
    this.tvLevelName = tvLevelName;
    this.tvLevelTemp = tvLevelTemp;
    this.tvNameTemp = tvNameTemp;
    this.tvSexTemp = tvSexTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created without parent layout params
   * and is left detached.
   */
  @NonNull
  public static DialogAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root and not the
    // parent; a non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validating right after inflation makes a layout that lacks any required id fail here, not
    // later when a field is used.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById under rootView, in field order. The
   * first null breaks out of the labeled block, and only a run where every lookup succeeds reaches
   * the constructor.
   */
  @NonNull
  public static DialogAddChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Example: if btn_cancel is found but btn_confirm is not, the break happens with id equal to
    // R.id.btn_confirm, and that is the id reported, even if later views are missing too.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.fl_birthday;
      QMUIFrameLayout flBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBirthday == null) {
        break missingId;
      }

      // The root itself is used for flContent, with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a FrameLayout; because it comes after five lookups,
      // a missing view among those five is reported first.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.fl_dance_level;
      QMUIFrameLayout flDanceLevel = ViewBindings.findChildViewById(rootView, id);
      if (flDanceLevel == null) {
        break missingId;
      }

      id = R.id.fl_name;
      QMUIFrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.group_level;
      Group groupLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupLevel == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.ll_gender_boy;
      ShapeLinearLayout llGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (llGenderBoy == null) {
        break missingId;
      }

      id = R.id.ll_gender_girl;
      ShapeLinearLayout llGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (llGenderGirl == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_temp;
      TextView tvBirthdayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTemp == null) {
        break missingId;
      }

      id = R.id.tv_gender_name_boy;
      TextView tvGenderNameBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNameBoy == null) {
        break missingId;
      }

      id = R.id.tv_gender_name_girl;
      TextView tvGenderNameGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNameGirl == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_temp;
      TextView tvLevelTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTemp == null) {
        break missingId;
      }

      id = R.id.tv_name_temp;
      TextView tvNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTemp == null) {
        break missingId;
      }

      id = R.id.tv_sex_temp;
      TextView tvSexTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every looked-up view is non-null. rootView is cast again for the root
      // field, giving the same object as flContent.
      return new DialogAddChildBinding((FrameLayout) rootView, btnCancel, btnConfirm, clContent,
          etBabyName, flBirthday, flContent, flDanceLevel, flName, groupLevel, ivArrow, ivArrow1,
          ivBoy, ivClose, ivGirl, llGenderBoy, llGenderGirl, tvBirthday, tvBirthdayTemp,
          tvGenderNameBoy, tvGenderNameGirl, tvLevelName, tvLevelTemp, tvNameTemp, tvSexTemp,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException whose message ends with that
    // resource name, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
