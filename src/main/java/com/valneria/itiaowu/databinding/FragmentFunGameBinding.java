/*
 * Gives typed access to a FrameLayout root, a LoadingStatusView and a RecyclerView from
 * fragment_fun_game. inflate creates the layout and defers to bind, which finds both children by
 * id or throws naming the first one missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * @noinspection ThisEscapedInObjectConstruction, UnusedDeclaration
 */
public final class FragmentFunGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvGame;

  public FragmentFunGameBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingStatusView loadingView, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; adding it to parent is left to
    // the next step.
    View root = inflater.inflate(R.layout.fragment_fun_game, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunGameBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if loading_view is absent, rv_game is never searched and
    // loading_view is named.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new FragmentFunGameBinding((FrameLayout) rootView, loadingView, rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
