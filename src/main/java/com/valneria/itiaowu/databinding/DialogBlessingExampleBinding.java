/*
 * Gives typed access to the dialog_blessing_example layout: a FrameLayout root, a cover
 * FrameLayout and a media3 PlayerView. Inflation always ends in bind, which finds both children
 * under the root before any holder exists. A missing child aborts binding with an exception naming
 * its resource.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogBlessingExampleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final PlayerView playerView;

  public DialogBlessingExampleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout coverLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlessingExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlessingExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this inflate call so it returns the layout root itself, not the
    // parent, before any optional addView.
    View root = inflater.inflate(R.layout.dialog_blessing_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlessingExampleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.fl_video_cover;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The generic lookup infers PlayerView from this assignment, so a view with this id but
      // another class fails with ClassCastException instead of returning null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a root that is not a FrameLayout.
      return new DialogBlessingExampleBinding((FrameLayout) rootView, coverLayout, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
