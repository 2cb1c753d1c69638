/*
 * Binds the views of the activity_org_exercise_portrait layout to typed final fields. Callers get
 * an instance from either inflate overload, which builds the layout and hands its root to bind, or
 * by calling bind directly on an existing tree. bind looks up fifteen views by ID: first the
 * camera_progress ProgressBar, then the same fourteen IDs in the same order as the landscape
 * binding. It throws on the first one absent, and here every field name matches its layout ID.
 */
package com.valneria.itiaowu.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ActivityOrgExercisePortraitBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind gets it by casting the view it was given, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only view this binding has that the landscape binding lacks; its lookup runs first, so a
     * layout without it fails before any other ID is checked.
     */
    @NonNull
    public final ProgressBar cameraProgress;

    @NonNull
    public final ConstraintLayout clCameraInit;

    @NonNull
    public final QMUIConstraintLayout clCameraPreview;

    @NonNull
    public final QMUIConstraintLayout clPlayerView;

    @NonNull
    public final FrameLayout flCountDown;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCameraInitBack;

    @NonNull
    public final ImageView ivCameraInitCamera;

    @NonNull
    public final ImageView ivChangeSize;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final Space spaceStatusBar1;

    @NonNull
    public final GLSurfaceView surfaceView;

    @NonNull
    public final TextView tvCameraInit;

    @NonNull
    public final TextView tvCountDown;

    /**
     * Stores each argument in the field of the same name without checking it. The argument order
     * must match the call at the end of bind, since several parameters share a type and a swap
     * would compile silently.
     */
    public ActivityOrgExercisePortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar cameraProgress, @NonNull ConstraintLayout clCameraInit,
            @NonNull QMUIConstraintLayout clCameraPreview,
            @NonNull QMUIConstraintLayout clPlayerView, @NonNull FrameLayout flCountDown,
            @NonNull ImageView ivBack, @NonNull ImageView ivCameraInitBack,
            @NonNull ImageView ivCameraInitCamera, @NonNull ImageView ivChangeSize,
            @NonNull PlayerView playerView, @NonNull Space spaceStatusBar,
            @NonNull Space spaceStatusBar1, @NonNull GLSurfaceView surfaceView,
            @NonNull TextView tvCameraInit, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.cameraProgress = cameraProgress;
        this.clCameraInit = clCameraInit;
        this.clCameraPreview = clCameraPreview;
        this.clPlayerView = clPlayerView;
        this.flCountDown = flCountDown;
        this.ivBack = ivBack;
        this.ivCameraInitBack = ivCameraInitBack;
        this.ivCameraInitCamera = ivCameraInitCamera;
        this.ivChangeSize = ivChangeSize;
        this.playerView = playerView;
        this.spaceStatusBar = spaceStatusBar;
        this.spaceStatusBar1 = spaceStatusBar1;
        this.surfaceView = surfaceView;
        this.tvCameraInit = tvCameraInit;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same reference bind was given.
        return rootView;
    }

    @NonNull
    public static ActivityOrgExercisePortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the layout params on the root in the
        // layout file are not applied until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrgExercisePortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as attachToRoot; parent, when given, only supplies layout params,
        // and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.activity_org_exercise_portrait, parent, false);
        // Requires a non-null parent when true, as addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrgExercisePortraitBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that after a break it names the view that was missing.
        int id;
        // A break from any lookup leaves this block without reaching the return and continues to
        // the exception after it.
        missingId: {
            id = R.id.camera_progress;
            // Returns null when rootView is not a ViewGroup or no descendant has the ID; rootView
            // itself is not matched.
            ProgressBar cameraProgress = ViewBindings.findChildViewById(rootView, id);
            if (cameraProgress == null) {
                break missingId;
            }

            id = R.id.cl_camera_init;
            ConstraintLayout clCameraInit = ViewBindings.findChildViewById(rootView, id);
            if (clCameraInit == null) {
                break missingId;
            }

            id = R.id.cl_camera_preview;
            QMUIConstraintLayout clCameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (clCameraPreview == null) {
                break missingId;
            }

            id = R.id.cl_player_view;
            QMUIConstraintLayout clPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (clPlayerView == null) {
                break missingId;
            }

            id = R.id.fl_count_down;
            FrameLayout flCountDown = ViewBindings.findChildViewById(rootView, id);
            if (flCountDown == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_camera_init_back;
            ImageView ivCameraInitBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraInitBack == null) {
                break missingId;
            }

            id = R.id.iv_camera_init_camera;
            ImageView ivCameraInitCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraInitCamera == null) {
                break missingId;
            }

            id = R.id.iv_change_size;
            ImageView ivChangeSize = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSize == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.space_status_bar1;
            Space spaceStatusBar1 = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar1 == null) {
                break missingId;
            }

            id = R.id.surface_view;
            GLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tv_camera_init;
            TextView tvCameraInit = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraInit == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            // Casts rootView, so the root of the tree must be a ConstraintLayout or this throws
            // ClassCastException.
            return new ActivityOrgExercisePortraitBinding((ConstraintLayout) rootView,
                    cameraProgress, clCameraInit, clCameraPreview, clPlayerView, flCountDown,
                    ivBack, ivCameraInitBack, ivCameraInitCamera, ivChangeSize, playerView,
                    spaceStatusBar, spaceStatusBar1, surfaceView, tvCameraInit, tvCountDown);
        }
        // Builds the message from the resource name of the failed ID. For example, if
        // camera_progress is absent, id is still R.id.camera_progress and the message ends with a
        // name of the form package:id/camera_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
