/*
 * Gives typed access to the settings layout: a ConstraintLayout root and eleven required views.
 * These are the check-update, clear-cache and sign-out rows, the music-switch container, the on
 * and off switch images and labels, and the cache-size, sign-out and version texts. Both inflate
 * paths create fragment_settings and call bind. bind resolves the children in field order and
 * constructs the binding only once all eleven are found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

/**
 * Binds R.layout.fragment_settings and its required views.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckUpdate;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final ConstraintLayout clSignOut;

  @NonNull
  public final FrameLayout flMusicSwitchOff;

  @NonNull
  public final ImageView ivSwitchOff;

  @NonNull
  public final ImageView ivSwitchOn;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the views unchecked; bind is what ensures each one is non-null before this runs.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCheckUpdate, @NonNull ConstraintLayout clClearCache, @NonNull ConstraintLayout clSignOut, @NonNull FrameLayout flMusicSwitchOff, @NonNull ImageView ivSwitchOff, @NonNull ImageView ivSwitchOn, @NonNull TextView tvCacheSize, @NonNull TextView tvSignOut, @NonNull TextView tvSwitchOff, @NonNull TextView tvSwitchOn, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clCheckUpdate = clCheckUpdate;
    this.clClearCache = clClearCache;
    this.clSignOut = clSignOut;
    this.flMusicSwitchOff = flMusicSwitchOff;
    this.ivSwitchOff = ivSwitchOff;
    this.ivSwitchOn = ivSwitchOn;
    this.tvCacheSize = tvCacheSize;
    this.tvSignOut = tvSignOut;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. The root is inflated detached and then added, so a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findChildViewById. If iv_switch_on were the first view
    // missing, the first five lookups succeed, id is left at R.id.iv_switch_on, and the remaining
    // five are skipped.
    missingId: {
      id = R.id.cl_check_update;
      ConstraintLayout clCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clCheckUpdate == null) {
        break missingId;
      }

      id = R.id.cl_clear_cache;
      ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.cl_sign_out;
      ConstraintLayout clSignOut = ViewBindings.findChildViewById(rootView, id);
      if (clSignOut == null) {
        break missingId;
      }

      id = R.id.fl_music_switch_off;
      FrameLayout flMusicSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (flMusicSwitchOff == null) {
        break missingId;
      }

      id = R.id.iv_switch_off;
      ImageView ivSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOff == null) {
        break missingId;
      }

      id = R.id.iv_switch_on;
      ImageView ivSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOn == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_switch_off;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.tv_switch_on;
      TextView tvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, clCheckUpdate, clClearCache, clSignOut, flMusicSwitchOff, ivSwitchOff, ivSwitchOn, tvCacheSize, tvSignOut, tvSwitchOff, tvSwitchOn, tvVersion);
    }
    // Reached only through a break; the resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
