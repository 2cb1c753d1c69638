/*
 * Gives typed access to the item_my_certificate layout: a FrameLayout root holding a
 * QMUIRadiusImageView and a TextView. inflate creates the layout and passes its root to bind. bind
 * alone can also wrap a root inflated elsewhere, and it builds no binding while either child is
 * missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemMyCertificateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView certificate;

  /**
   * Set from the view found by id tv_cer_name.
   */
  @NonNull
  public final TextView certName;

  public ItemMyCertificateBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView ivCertificate, @NonNull TextView tvCerName) {
    this.rootView = rootView;
    this.certificate = ivCertificate;
    this.certName = tvCerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCertificateBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_certificate;
      // Lookups run in a fixed order, iv_certificate then tv_cer_name, and the first failure
      // decides which id the error names.
      QMUIRadiusImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.tv_cer_name;
      TextView tvCerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemMyCertificateBinding((FrameLayout) rootView, ivCertificate, tvCerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
