/*
 * Holds typed references to the views of the fragment_theater_music layout: a MagicIndicator, a
 * ViewPager2, a Space and a TextView under a ConstraintLayout root. Both inflate overloads end in
 * bind, and a caller with an already inflated root can call bind directly. bind resolves each
 * child by ID and throws a NullPointerException naming the first one it cannot find, so any
 * binding it returns has all four children non-null.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.itiaowu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTheaterMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 musicPager;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvGoDance;

  /**
   * Stores the views as given without checking them, so views passed here directly are not matched
   * against the layout the way bind matches them.
   */
  public FragmentTheaterMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 musicPager, @NonNull Space space,
      @NonNull TextView tvGoDance) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.musicPager = musicPager;
    this.space = space;
    this.tvGoDance = tvGoDance;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // attaching here would make inflate return parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_theater_music, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the missing view's ID; the
    // order sets which ID is reported, e.g. with both indicator and music_pager absent only
    // indicator is named.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.music_pager;
      ViewPager2 musicPager = ViewBindings.findChildViewById(rootView, id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_go_dance;
      TextView tvGoDance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDance == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTheaterMusicBinding((ConstraintLayout) rootView, indicator, musicPager,
          space, tvGoDance);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
