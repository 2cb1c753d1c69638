/*
 * Wraps R.layout.view_alpha_video_container, whose FrameLayout root holds a RelativeLayout found
 * by the id video_view. inflate creates the tree and passes it to bind, which returns the holder
 * or throws a NullPointerException naming video_view when that child is absent.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ViewAlphaVideoContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout videoView;

  public ViewAlphaVideoContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    // videoView is a RelativeLayout found under the FrameLayout root and should not be confused
    // with a video widget class; it is stored as the type bind looked it up with.
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlphaVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlphaVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same parent-derived
    // layout params whether or not the root is attached. A true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.view_alpha_video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlphaVideoContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only video_view is looked up. If it is not found, control leaves the block with id set to
    // R.id.video_view.
    missingId: {
      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even when
      // video_view is present.
      return new ViewAlphaVideoContainerBinding((FrameLayout) rootView, videoView);
    }
    // The id is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
