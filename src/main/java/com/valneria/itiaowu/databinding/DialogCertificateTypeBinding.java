/*
 * Binds the dialog_certificate_type layout, whose root is itself the fl_root FrameLayout. The
 * holder therefore stores that root twice, as rootView and rootLayout. Bind casts the root first,
 * then resolves nine children in a fixed order, among them three plain View dividers and five
 * TextViews. The first id not found aborts binding with its resource name.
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

public final class DialogCertificateTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView hkText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView passportText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView twText;

  /**
   * Always the same object as rootView, since bind passes the single cast root for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Nine child views follow the two root arguments in bind's lookup order; five are TextViews, so
   * a misordered call still compiles.
   */
  public DialogCertificateTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull ImageView backButton, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView hkText,
      @NonNull TextView otherText, @NonNull TextView passportText, @NonNull TextView titleText,
      @NonNull TextView twText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.hkText = hkText;
    this.otherText = otherText;
    this.passportText = passportText;
    this.titleText = titleText;
    this.twText = twText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attachment to the optional addView below, so root is the layout's own top
    // view, the one bind treats as fl_root.
    View root = inflater.inflate(R.layout.dialog_certificate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificateTypeBinding bind(@NonNull View rootView) {
    // The root itself serves as the fl_root view.
    FrameLayout rootLayout = (FrameLayout) rootView;

    // Stops at the first required view that is missing and reports its id.
    int id;
    // The cast has already run, so a root that is not a FrameLayout fails with ClassCastException
    // before any child lookup. findChildViewById never matches the root itself, which is why
    // fl_root comes from the cast rather than a lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1, line2 and line3 are typed View, so any view class with these ids is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_hk;
      TextView hkText = ViewBindings.findChildViewById(rootView, id);
      if (hkText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_passport;
      TextView passportText = ViewBindings.findChildViewById(rootView, id);
      if (passportText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is looked up among the root's descendants like the other texts. Only the first
      // view found with that id is returned.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tw;
      TextView twText = ViewBindings.findChildViewById(rootView, id);
      if (twText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootView and rootLayout with the same
      // FrameLayout.
      return new DialogCertificateTypeBinding(rootLayout, rootLayout, backButton, line1, line2,
          line3, hkText, otherText, passportText, titleText, twText);
    }
    // For example, if every view but tv_tw is found, the last break leaves id at R.id.tv_tw, and
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
