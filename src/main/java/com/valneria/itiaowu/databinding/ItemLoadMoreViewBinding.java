/*
 * Gives typed access to the views of the item_load_more_view layout, whose root is a FrameLayout
 * rather than a ConstraintLayout. inflate builds the layout and passes its root to bind. bind
 * requires eight views under the root: four FrameLayouts and four QMUIVerticalTextViews. Each text
 * view is named after one of the four loading, complete, end and failed frames. All eight and the
 * root go into one instance, and a missing view ends binding with a NullPointerException naming
 * it.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIVerticalTextView;
import com.valneria.itiaowu.R;

public final class ItemLoadMoreViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with FrameLayout as its type. bind casts the view it
   * receives to FrameLayout to fill it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flLoadingComplete;

  @NonNull
  public final FrameLayout flLoadingEnd;

  @NonNull
  public final FrameLayout flLoadingFailed;

  /**
   * Filled from R.id.tv_loading; the other three text fields follow the same pattern with their
   * own ids.
   */
  @NonNull
  public final QMUIVerticalTextView loadingText;

  @NonNull
  public final QMUIVerticalTextView loadingCompleteText;

  @NonNull
  public final QMUIVerticalTextView loadingEndText;

  @NonNull
  public final QMUIVerticalTextView loadingFailedText;

  /**
   * Assigns the nine views as passed, with no checks. Only bind verifies that each one exists.
   */
  public ItemLoadMoreViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flLoadingComplete, @NonNull FrameLayout flLoadingEnd,
      @NonNull FrameLayout flLoadingFailed, @NonNull QMUIVerticalTextView tvLoading,
      @NonNull QMUIVerticalTextView tvLoadingComplete, @NonNull QMUIVerticalTextView tvLoadingEnd,
      @NonNull QMUIVerticalTextView tvLoadingFailed) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flLoadingComplete = flLoadingComplete;
    this.flLoadingEnd = flLoadingEnd;
    this.flLoadingFailed = flLoadingFailed;
    this.loadingText = tvLoading;
    this.loadingCompleteText = tvLoadingComplete;
    this.loadingEndText = tvLoadingEnd;
    this.loadingFailedText = tvLoadingFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to resolve against and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. Attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_load_more_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // All four frames are looked up before any text view, and each lookup sets id first. The break
    // therefore leaves id on the first absent view in that order. For example, if fl_loading_end
    // and tv_loading are both missing, the error names fl_loading_end.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_loading_complete;
      FrameLayout flLoadingComplete = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingComplete == null) {
        break missingId;
      }

      id = R.id.fl_loading_end;
      FrameLayout flLoadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingEnd == null) {
        break missingId;
      }

      id = R.id.fl_loading_failed;
      FrameLayout flLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingFailed == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      QMUIVerticalTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_complete;
      QMUIVerticalTextView tvLoadingComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingComplete == null) {
        break missingId;
      }

      id = R.id.tv_loading_end;
      QMUIVerticalTextView tvLoadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingEnd == null) {
        break missingId;
      }

      id = R.id.tv_loading_failed;
      QMUIVerticalTextView tvLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingFailed == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. Unlike the ConstraintLayout bindings,
      // the root is cast to FrameLayout, which throws ClassCastException for any other type.
      return new ItemLoadMoreViewBinding((FrameLayout) rootView, flLoading, flLoadingComplete,
          flLoadingEnd, flLoadingFailed, tvLoading, tvLoadingComplete, tvLoadingEnd,
          tvLoadingFailed);
    }
    // Resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
