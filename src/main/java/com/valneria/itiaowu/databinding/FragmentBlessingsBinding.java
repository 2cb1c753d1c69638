/*
 * Gives typed access to the blessings layout's eight child views under a ConstraintLayout root,
 * among them a loading status widget, a scroll container and several text labels. inflate builds
 * the tree from the layout resource and delegates to bind, and bind can also be used alone on a
 * tree inflated elsewhere. Lookups run in declaration order, and the first missing ID aborts with
 * an exception naming it, so bind never returns a partly filled binding.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * 祝福语
 */
public final class FragmentBlessingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout llRead;

  /**
   * A project widget class. If the view under loading_view is declared as a different class, the
   * lookup in bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBlessingText;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvSeeExample;

  /**
   * No null checks are performed here; instances built through bind receive only views that were
   * found.
   */
  public FragmentBlessingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout llRead, @NonNull LoadingStatusView loadingView,
      @NonNull ScrollView scrollView, @NonNull TextView tvBlessingText, @NonNull TextView tvRead,
      @NonNull TextView tvRecord, @NonNull TextView tvRegenerate, @NonNull TextView tvSeeExample) {
    this.rootView = rootView;
    this.llRead = llRead;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.tvBlessingText = tvBlessingText;
    this.tvRead = tvRead;
    this.tvRecord = tvRecord;
    this.tvRegenerate = tvRegenerate;
    this.tvSeeExample = tvSeeExample;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlessingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlessingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflater returns the layout root, not parent, while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.fragment_blessings, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlessingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID for the error message.
    int id;
    // If scroll_view is the first absent ID, the block exits with id set to it after llRead and
    // loadingView were already found. Those found views are then simply dropped.
    missingId: {
      id = R.id.ll_read;
      QMUILinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_blessing_text;
      TextView tvBlessingText = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessingText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_see_example;
      TextView tvSeeExample = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeExample == null) {
        break missingId;
      }

      // Only reachable after all eight lookups have succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBlessingsBinding((ConstraintLayout) rootView, llRead, loadingView,
          scrollView, tvBlessingText, tvRead, tvRecord, tvRegenerate, tvSeeExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the chosen type, so a try-catch meant for layout mismatches has to
    // catch it specifically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
