/*
 * Collects the login screen's input fields, action views, privacy controls, back button, scroll
 * view and status-bar spacer into one holder. inflate builds the layout and forwards its root to
 * bind. bind finds each child by id in a fixed order and throws on the first one missing, naming
 * its resource id. The root view is stored twice, as rootView and as clRoot, so both fields refer
 * to the same ConstraintLayout.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

/**
 * Fifteen final fields are assigned once in the constructor and never reassigned, so a holder
 * stays tied to the view tree it was bound to.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final FrameLayout flCheck;

  /**
   * A constraint helper that bind resolves by id like the other children, so it too must be
   * present or binding fails.
   */
  @NonNull
  public final Group groupPrivacy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final ShapeTextView tvVisitor;

  /**
   * Takes views that have already been found and does no checks of its own; the NonNull
   * annotations are not enforced at runtime.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull FrameLayout flCheck,
      @NonNull Group groupPrivacy, @NonNull ImageView ivBack, @NonNull ScrollView scrollView,
      @NonNull Space spaceStatusBar, @NonNull TextView tvCheckbox, @NonNull TextView tvGetCode,
      @NonNull TextView tvPrivacy, @NonNull ShapeTextView tvVisitor) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.flCheck = flCheck;
    this.groupPrivacy = groupPrivacy;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCheckbox = tvCheckbox;
    this.tvGetCode = tvGetCode;
    this.tvPrivacy = tvPrivacy;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Thirteen children are looked up, and clRoot is not one of them; if only tv_get_code is
    // missing, for example, the ten lookups before it succeed and the message names tv_get_code.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById searches only
      // beneath rootView and would never match the root's own id. The cast sits between lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException after btn_login and
      // cl_content were found but before et_phone is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.fl_check;
      FrameLayout flCheck = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }

      // Like every other lookup, a null result here breaks out with id set to group_privacy, so
      // the message names the group rather than the views it references.
      id = R.id.group_privacy;
      Group groupPrivacy = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      ShapeTextView tvVisitor = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      return new ActivityLoginBinding(clRoot, btnLogin, clContent, clRoot,
          etPhone, etVerifyCode, flCheck, groupPrivacy, ivBack, scrollView, spaceStatusBar,
          tvCheckbox, tvGetCode, tvPrivacy, tvVisitor);
    }
    // Reached only through a break, so id names the lookup that returned null, and only that first
    // missing view is reported even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
