/*
 * Binds the certificate item: a FrameLayout root that holds the certificate image and its name
 * label. inflate builds the view tree and hands it to bind. bind resolves iv_certificate and then
 * tv_cer_name, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the absent id.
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

/**
 * 证书item
 */
public final class ItemDanceCertificateBinding implements ViewBinding {
  /**
   * Root of item_dance_certificate; bind casts the view it is given to FrameLayout, so any other
   * root type throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * 证书
   */
  @NonNull
  public final ImageView certificate;

  /**
   * 证书名称
   */
  @NonNull
  public final TextView certName;

  public ItemDanceCertificateBinding(@NonNull FrameLayout rootView, @NonNull ImageView certificate,
      @NonNull TextView certName) {
    this.rootView = rootView;
    this.certificate = certificate;
    this.certName = certName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanceCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent without
    // attaching it; it is attached only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_dance_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so if both children are absent, the error names
    // iv_certificate, the first one checked.
    missingId: {
      id = R.id.iv_certificate;
      ImageView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.tv_cer_name;
      TextView certName = ViewBindings.findChildViewById(rootView, id);
      if (certName == null) {
        break missingId;
      }

      return new ItemDanceCertificateBinding((FrameLayout) rootView, certificate, certName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
