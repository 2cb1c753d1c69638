/*
 * Binds the level name item: a ConstraintLayout root, a QMUIFrameLayout container and the TextView
 * for the level name. inflate creates the tree from item_dance_level_name and passes it to bind.
 * bind looks up fl_container and then tv_level_name under that root, and throws a
 * NullPointerException naming the first absent id.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;

/**
 * 层级选择的名称
 */
public final class ItemDanceLevelNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a QMUIFrameLayout, so the layout must declare that type for fl_container or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final QMUIFrameLayout container;

  /**
   * 层级名称
   */
  @NonNull
  public final TextView levelName;

  public ItemDanceLevelNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout container, @NonNull TextView levelName) {
    this.rootView = rootView;
    this.container = container;
    this.levelName = levelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanceLevelNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceLevelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dance_level_name, parent, false);
    // Attaching happens only after inflation, and only on request, so a true flag with a null
    // parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceLevelNameBinding bind(@NonNull View rootView) {
    int id;
    // Checking fl_container before tv_level_name decides which id the error reports if both are
    // gone.
    missingId: {
      id = R.id.fl_container;
      QMUIFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      return new ItemDanceLevelNameBinding((ConstraintLayout) rootView, container, levelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
