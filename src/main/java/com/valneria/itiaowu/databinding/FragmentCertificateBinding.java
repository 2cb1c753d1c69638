/*
 * Collects the certificate screen's views under a ConstraintLayout root: a list, its empty-state
 * widget, a progress bar, two text labels and a constraint Group. inflate creates the tree and
 * passes it to bind. bind resolves the six IDs in a fixed order and throws on the first one
 * missing, so an instance from either route never holds a view that was not found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.ListEmptyView;

/**
 * 证书
 */
public final class FragmentCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListEmptyView emptyView;

  /**
   * A ConstraintLayout Group applies visibility to the views it references, so setting visibility
   * on this field affects those views too.
   */
  @NonNull
  public final Group groupAuth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCer;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthDes;

  /**
   * References are stored unchecked; bind is what ensures each one was actually found.
   */
  public FragmentCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEmptyView emptyView, @NonNull Group groupAuth,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCer, @NonNull TextView tvAuth,
      @NonNull TextView tvAuthDes) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.groupAuth = groupAuth;
    this.progressBar = progressBar;
    this.rvCer = rvCer;
    this.tvAuth = tvAuth;
    this.tvAuthDes = tvAuthDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout root itself, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID for the error message.
    int id;
    // A tree lacking both progress_bar and tv_auth_des reports progress_bar, since it is checked
    // third and tv_auth_des last.
    missingId: {
      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_auth;
      // Group is a View subclass, so it is found by ID like any other child and must exist in the
      // tree or bind fails.
      Group groupAuth = ViewBindings.findChildViewById(rootView, id);
      if (groupAuth == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cer;
      RecyclerView rvCer = ViewBindings.findChildViewById(rootView, id);
      if (rvCer == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_des;
      TextView tvAuthDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDes == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new FragmentCertificateBinding((ConstraintLayout) rootView, emptyView, groupAuth,
          progressBar, rvCer, tvAuth, tvAuthDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
