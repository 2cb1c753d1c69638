/*
 * Wraps the activity_app_start layout, whose root FrameLayout is the only view it keeps; inflate
 * creates the tree and passes it to bind, which does no child lookups.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneria.itiaowu.R;

/**
 * Binds R.layout.activity_app_start, which exposes only its root view.
 */
public final class ActivityAppStartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityAppStartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only supplies layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.activity_app_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStartBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bind methods, the only check here is for a null root; a root of
    // another class fails the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityAppStartBinding((FrameLayout) rootView);
  }
}
