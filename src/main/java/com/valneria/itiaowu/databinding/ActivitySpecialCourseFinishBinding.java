/*
 * Gathers the eleven required children of the activity_special_course_finish layout, including a
 * ConstraintLayout Group, a LottieAnimationView, a ShapeTextView and a LoadingStatusView, into
 * final fields on a binding object. Both inflate overloads create the view tree and call bind.
 * bind resolves each ID in declaration order and calls the constructor only once every lookup has
 * returned a view. If any lookup returns null, the remaining IDs are skipped, and a
 * NullPointerException reports the resource name of the missing one.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

public final class ActivitySpecialCourseFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID like the other children, so the layout must give the Group the ID group or bind
   * fails.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView againIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView beanIcon;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView titleIcon;

  /**
   * LoadingStatusView is a class from this app's widget package; the binding only stores the
   * instance found at loading_view.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Filled from the view with ID lottie_anim; parameter and ID names differ from this field name.
   */
  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final Space statusBarSpace;

  /**
   * Filled from tv_count; it is typed as ShapeTextView, so the layout must declare that class at
   * this ID.
   */
  @NonNull
  public final ShapeTextView countText;

  /**
   * Assigns each of the eleven views to its field as given; the six ImageView parameters are
   * adjacent and the same type, so their order here and in bind must stay aligned.
   */
  public ActivitySpecialCourseFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull ImageView ivAgain, @NonNull ImageView ivBack,
      @NonNull ImageView ivBean, @NonNull ImageView ivLight, @NonNull ImageView ivNext,
      @NonNull ImageView ivTitle, @NonNull LoadingStatusView loadingView,
      @NonNull LottieAnimationView lottieAnim, @NonNull Space spaceStatusBar,
      @NonNull ShapeTextView tvCount) {
    this.rootView = rootView;
    this.group = group;
    this.againIcon = ivAgain;
    this.backIcon = ivBack;
    this.beanIcon = ivBean;
    this.lightIcon = ivLight;
    this.nextIcon = ivNext;
    this.titleIcon = ivTitle;
    this.loadingView = loadingView;
    this.lottieAnimView = lottieAnim;
    this.statusBarSpace = spaceStatusBar;
    this.countText = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent-derived layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params without attaching yet; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_special_course_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseFinishBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence; any break exits here with id holding the ID that had no
    // match.
    missingId: {
      id = R.id.group;
      // Searches rootView's descendants for this ID and yields null if none matches, which
      // triggers the break below.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_again;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivitySpecialCourseFinishBinding((ConstraintLayout) rootView, group, ivAgain,
          ivBack, ivBean, ivLight, ivNext, ivTitle, loadingView, lottieAnim, spaceStatusBar,
          tvCount);
    }
    // For example, if tv_count is absent, id was last set to R.id.tv_count, and its resource name
    // is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
