/*
 * Wraps the fragment_theater_stage layout, giving typed access to its MagicIndicator, Space,
 * ViewPager2 and TextView under a ConstraintLayout root. Inflation through either inflate overload
 * always funnels into bind, which is also usable on its own for a root inflated elsewhere. bind
 * finds each child by ID and stops at the first missing one with a NullPointerException that names
 * it, so a returned binding never holds a null child.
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

public final class FragmentTheaterStageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Space space;

  @NonNull
  public final ViewPager2 stagePager;

  @NonNull
  public final TextView tvGoDance;

  /**
   * Assigns the fields without any null or type check; only bind verifies the views came from the
   * layout.
   */
  public FragmentTheaterStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull Space space, @NonNull ViewPager2 stagePager,
      @NonNull TextView tvGoDance) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.space = space;
    this.stagePager = stagePager;
    this.tvGoDance = tvGoDance;
  }

  /**
   * Returns the root as a ConstraintLayout rather than the plain View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root, not parent; parent
    // still shapes the root's layout params before the optional manual add.
    View root = inflater.inflate(R.layout.fragment_theater_stage, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterStageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Because id is set just before each lookup, on a break it names the view that was missing; if
    // space and stage_pager are both absent, space is the one reported since it is checked first.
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

      id = R.id.stage_pager;
      ViewPager2 stagePager = ViewBindings.findChildViewById(rootView, id);
      if (stagePager == null) {
        break missingId;
      }

      id = R.id.tv_go_dance;
      TextView tvGoDance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDance == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every lookup passed, and throws
      // ClassCastException for any other root type.
      return new FragmentTheaterStageBinding((ConstraintLayout) rootView, indicator, space,
          stagePager, tvGoDance);
    }
    // Converts the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
