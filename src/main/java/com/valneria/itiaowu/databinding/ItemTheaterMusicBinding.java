/*
 * Binds the item_theater_music layout's four required child views, including a LottieAnimationView
 * and a QMUIRadiusImageView, to typed fields of one holder. The inflate overloads build the tree
 * and pass its root to bind. bind looks up each child by ID in declaration order. It fails with a
 * NullPointerException naming the first child that is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemTheaterMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout flMusic;

  @NonNull
  public final QMUIRadiusImageView ivMusicCover;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvMusicName;

  public ItemTheaterMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flMusic, @NonNull QMUIRadiusImageView ivMusicCover,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.flMusic = flMusic;
    this.ivMusicCover = ivMusicCover;
    this.lottieView = lottieView;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheaterMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheaterMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theater_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheaterMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it still holds the ID whose view was
    // missing, for use in the message below.
    missingId: {
      id = R.id.fl_music;
      QMUIFrameLayout flMusic = ViewBindings.findChildViewById(rootView, id);
      if (flMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_cover;
      QMUIRadiusImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The unchecked cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTheaterMusicBinding((ConstraintLayout) rootView, flMusic, ivMusicCover,
          lottieView, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
