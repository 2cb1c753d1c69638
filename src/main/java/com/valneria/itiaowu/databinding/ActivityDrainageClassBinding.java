/*
 * Binds the views of the activity_drainage_class layout to typed final fields; the layout holds
 * video, animation, dance, camera-preview, countdown and QR-code views. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up seventeen child views by ID in a
 * fixed order and, if all exist, passes them to the constructor with the root cast to
 * ConstraintLayout; the constructor copies them into fields. The first ID that finds no view ends
 * binding with a NullPointerException naming that ID, so no returned binding carries a null view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.AlphaVideoView;
import com.valneria.itiaowu.widget.dance.DrainageDanceView;

public final class ActivityDrainageClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaVideoView alphaVideoView;

  /**
   * A nested ConstraintLayout found by ID cl_camera_init, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clCameraInit;

  @NonNull
  public final DrainageDanceView danceView;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final FrameLayout cameraPreviewContainer;

  @NonNull
  public final FrameLayout flCountDown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraInitBack;

  @NonNull
  public final ImageView cameraInitCameraImage;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Typed as the shape library's ShapeLinearLayout, so the layout's ll_qr_code view must be that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llQrCode;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final Space statusBarSpace;

  /**
   * Filled from ID space_status_bar1, while statusBarSpace comes from space_status_bar.
   */
  @NonNull
  public final Space statusBarSpaceTwo;

  @NonNull
  public final TextView cameraInitText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView orgNameText;

  /**
   * Several parameter names differ from the fields they fill; for example, cameraInitLayout goes
   * to clCameraInit and countDownContainer to flCountDown. Arguments match by position only, and
   * with four ImageViews, three FrameLayouts, three TextViews and two Spaces sharing types, a
   * swapped argument compiles but binds the wrong view.
   */
  public ActivityDrainageClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaVideoView alphaVideoView, @NonNull ConstraintLayout cameraInitLayout,
      @NonNull DrainageDanceView danceView, @NonNull FrameLayout animContainer,
      @NonNull FrameLayout cameraPreviewContainer, @NonNull FrameLayout countDownContainer,
      @NonNull ImageView backImage, @NonNull ImageView cameraInitBackImage,
      @NonNull ImageView cameraInitCameraImage, @NonNull ImageView qrCodeImage,
      @NonNull ShapeLinearLayout qrCodeLayout, @NonNull LottieAnimationView lottieAnimView,
      @NonNull Space statusBarSpace, @NonNull Space statusBarSpaceTwo,
      @NonNull TextView cameraInitText, @NonNull TextView countDownText,
      @NonNull TextView orgNameText) {
    this.rootView = rootView;
    this.alphaVideoView = alphaVideoView;
    this.clCameraInit = cameraInitLayout;
    this.danceView = danceView;
    this.animContainer = animContainer;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.flCountDown = countDownContainer;
    this.ivBack = backImage;
    this.ivCameraInitBack = cameraInitBackImage;
    this.cameraInitCameraImage = cameraInitCameraImage;
    this.qrCodeImage = qrCodeImage;
    this.llQrCode = qrCodeLayout;
    this.lottieAnim = lottieAnimView;
    this.statusBarSpace = statusBarSpace;
    this.statusBarSpaceTwo = statusBarSpaceTwo;
    this.cameraInitText = cameraInitText;
    this.countDownText = countDownText;
    this.orgNameText = orgNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrainageClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached, and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a parent can supply layout params while the returned view
    // stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_drainage_class, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageClassBinding bind(@NonNull View rootView) {
    // Always set to the ID about to be looked up, so after a break it holds the missing view's ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return. Lookups run top to
    // bottom, so when several views are missing only the first is reported; for example,
    // alpha_video_view is reported ahead of cl_camera_init.
    missingId: {
      id = R.id.alpha_video_view;
      AlphaVideoView alphaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (alphaVideoView == null) {
        break missingId;
      }

      id = R.id.cl_camera_init;
      ConstraintLayout cameraInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitLayout == null) {
        break missingId;
      }

      id = R.id.dance_view;
      DrainageDanceView danceView = ViewBindings.findChildViewById(rootView, id);
      if (danceView == null) {
        break missingId;
      }

      id = R.id.fl_anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.fl_camera_preview;
      FrameLayout cameraPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewContainer == null) {
        break missingId;
      }

      id = R.id.fl_count_down;
      FrameLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_camera_init_back;
      ImageView cameraInitBackImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitBackImage == null) {
        break missingId;
      }

      id = R.id.iv_camera_init_camera;
      ImageView cameraInitCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitCameraImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      ShapeLinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.space_status_bar1;
      Space statusBarSpaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpaceTwo == null) {
        break missingId;
      }

      id = R.id.tv_camera_init;
      TextView cameraInitText = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitText == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDrainageClassBinding((ConstraintLayout) rootView, alphaVideoView,
          cameraInitLayout, danceView, animContainer, cameraPreviewContainer, countDownContainer,
          backImage, cameraInitBackImage, cameraInitCameraImage, qrCodeImage, qrCodeLayout,
          lottieAnimView, statusBarSpace, statusBarSpaceTwo, cameraInitText, countDownText,
          orgNameText);
    }
    // Turns the numeric ID into its full resource name, for example one ending in id/tv_org_name,
    // so the exception message names the layout view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
