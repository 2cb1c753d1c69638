/*
 * Binds the fragment_theater_sticker layout, exposing its MagicIndicator, Space, ViewPager2 and
 * TextView beneath a ConstraintLayout root as final fields. The two inflate overloads create the
 * view tree and hand its root to bind; bind can also wrap a root obtained some other way. Each
 * child is looked up by ID in a fixed order, and the first one not found ends the process with a
 * NullPointerException carrying its resource name, so returned bindings hold no null children.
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

public final class FragmentTheaterStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Space space;

  @NonNull
  public final ViewPager2 stickerPager;

  @NonNull
  public final TextView tvGoDance;

  /**
   * Takes the views as they are, without validation; the guarantee that they exist comes only from
   * bind.
   */
  public FragmentTheaterStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull Space space, @NonNull ViewPager2 stickerPager,
      @NonNull TextView tvGoDance) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.space = space;
    this.stickerPager = stickerPager;
    this.tvGoDance = tvGoDance;
  }

  /**
   * Overrides the interface method with a ConstraintLayout return so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach: the root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the layout's own root; parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_theater_sticker, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The shared id variable tracks the current lookup, so after a break it is the missing view's
    // ID; the check order means, e.g., a layout lacking both sticker_pager and tv_go_dance reports
    // sticker_pager.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sticker_pager;
      ViewPager2 stickerPager = ViewBindings.findChildViewById(rootView, id);
      if (stickerPager == null) {
        break missingId;
      }

      id = R.id.tv_go_dance;
      TextView tvGoDance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDance == null) {
        break missingId;
      }

      // Only reached once all four views are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentTheaterStickerBinding((ConstraintLayout) rootView, indicator, space,
          stickerPager, tvGoDance);
    }
    // Builds the message from the ID's full resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
