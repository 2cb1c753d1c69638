/*
 * Wraps the profile layout, whose root is a LinearLayout, and exposes twelve required child views:
 * the student-name field, the birthday container and text, the boy and girl images, rows and
 * labels, the not-login row, and the login and parent-mobile texts. The inflate overloads inflate
 * fragment_profile and delegate to bind. bind resolves the children in a fixed order and builds
 * the binding only if all twelve exist; otherwise it throws, naming the first absent one.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * Binds R.layout.fragment_profile and its required views.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final FrameLayout flBabyBirthday;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final LinearLayout llBoy;

  @NonNull
  public final LinearLayout llGirl;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvParentMobile;

  /**
   * Every argument is stored as given. Only bind guarantees that the views are non-null and come
   * from one inflated tree, so direct callers must ensure that themselves.
   */
  public FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etStudentName, @NonNull FrameLayout flBabyBirthday, @NonNull ImageView ivBoy, @NonNull ImageView ivGirl, @NonNull LinearLayout llBoy, @NonNull LinearLayout llGirl, @NonNull LinearLayout llNotLogin, @NonNull TextView tvBirthday, @NonNull TextView tvBoy, @NonNull TextView tvGirl, @NonNull TextView tvLogin, @NonNull TextView tvParentMobile) {
    this.rootView = rootView;
    this.etStudentName = etStudentName;
    this.flBabyBirthday = flBabyBirthday;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.llBoy = llBoy;
    this.llGirl = llGirl;
    this.llNotLogin = llNotLogin;
    this.tvBirthday = tvBirthday;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvLogin = tvLogin;
    this.tvParentMobile = tvParentMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes from the XML are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root itself. This keeps the
    // returned view the layout root while still giving it parent-based layout params, but it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from et_student_name to tv_parent_mobile, each storing its id first. If ll_girl
    // and tv_login were both missing, the break at ll_girl leaves id set to it, so only ll_girl is
    // reported and the rest are never searched.
    missingId: {
      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.fl_baby_birthday;
      FrameLayout flBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBabyBirthday == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.ll_boy;
      LinearLayout llBoy = ViewBindings.findChildViewById(rootView, id);
      if (llBoy == null) {
        break missingId;
      }

      id = R.id.ll_girl;
      LinearLayout llGirl = ViewBindings.findChildViewById(rootView, id);
      if (llGirl == null) {
        break missingId;
      }

      id = R.id.ll_not_login;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_parent_mobile;
      TextView tvParentMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvParentMobile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, etStudentName, flBabyBirthday, ivBoy, ivGirl, llBoy, llGirl, llNotLogin, tvBirthday, tvBoy, tvGirl, tvLogin, tvParentMobile);
    }
    // getResourceName yields the package:id/name form, so the message is readable rather than a
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
