/*
 * Gives typed access to the children of the activity_org_exercise_land layout. Both inflate
 * overloads build the layout from resources and pass its root to bind, and bind can also be used
 * alone on a tree that was inflated elsewhere. bind looks up fourteen views by ID in a fixed order
 * and throws at the first one it cannot find. Otherwise it passes all of them to the constructor,
 * which stores them in final fields that never change afterward.
 */
package com.valneria.itiaowu.databinding;

import android.opengl.GLSurfaceView;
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ActivityOrgExerciseLandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCameraInit;

    /**
     * Bound from ID cl_camera_preview, not an ID matching this field name, so search the layout
     * for that ID when tracing this view.
     */
    @NonNull
    public final QMUIConstraintLayout clCameraContainer;

    /**
     * Bound from ID cl_player_view.
     */
    @NonNull
    public final QMUIConstraintLayout clPlayerContainer;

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

    /**
     * Bound from ID space_status_bar, while statusBarSpaceEnd below comes from space_status_bar1,
     * so the two fields map to IDs that differ only by the trailing 1.
     */
    @NonNull
    public final Space statusBarSpaceStart;

    @NonNull
    public final Space statusBarSpaceEnd;

    @NonNull
    public final GLSurfaceView surfaceView;

    @NonNull
    public final TextView tvCameraInit;

    @NonNull
    public final TextView tvCountDown;

    /**
     * Takes its parameters in the order bind looks views up and stores each without checks. Three
     * parameters keep the layout-ID names while their fields are renamed, so when adding a view
     * keep the parameter order, the field assignment and the call in bind in step.
     */
    public ActivityOrgExerciseLandBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCameraInit, @NonNull QMUIConstraintLayout clCameraPreview,
            @NonNull QMUIConstraintLayout clPlayerView, @NonNull FrameLayout flCountDown,
            @NonNull ImageView ivBack, @NonNull ImageView ivCameraInitBack,
            @NonNull ImageView ivCameraInitCamera, @NonNull ImageView ivChangeSize,
            @NonNull PlayerView playerView, @NonNull Space spaceStatusBar,
            @NonNull Space spaceStatusBar1, @NonNull GLSurfaceView surfaceView,
            @NonNull TextView tvCameraInit, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.clCameraInit = clCameraInit;
        this.clCameraContainer = clCameraPreview;
        this.clPlayerContainer = clPlayerView;
        this.flCountDown = flCountDown;
        this.ivBack = ivBack;
        this.ivCameraInitBack = ivCameraInitBack;
        this.ivCameraInitCamera = ivCameraInitCamera;
        this.ivChangeSize = ivChangeSize;
        this.playerView = playerView;
        this.statusBarSpaceStart = spaceStatusBar;
        this.statusBarSpaceEnd = spaceStatusBar1;
        this.surfaceView = surfaceView;
        this.tvCameraInit = tvCameraInit;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root itself, the same object bind was given.
        return rootView;
    }

    @NonNull
    public static ActivityOrgExerciseLandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the returned
        // root carries none until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrgExerciseLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // while the explicit addView below decides attachment; bind then works on the detached or
        // attached root alike.
        View root = inflater.inflate(R.layout.activity_org_exercise_land, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrgExerciseLandBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on a break it still holds the ID that failed, and the
        // message below names exactly that view.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the exception; the method returns only when all fourteen views are found.
        missingId: {
            id = R.id.cl_camera_init;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing has this ID.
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

            // The cast requires the root of the bound tree to be a ConstraintLayout; any other
            // root type fails here with ClassCastException even when every view was found.
            return new ActivityOrgExerciseLandBinding((ConstraintLayout) rootView, clCameraInit,
                    clCameraPreview, clPlayerView, flCountDown, ivBack, ivCameraInitBack,
                    ivCameraInitCamera, ivChangeSize, playerView, spaceStatusBar, spaceStatusBar1,
                    surfaceView, tvCameraInit, tvCountDown);
        }
        // Turns the failed ID into its full resource name. For example, if iv_change_size is
        // absent, id holds R.id.iv_change_size and the message ends with a name of the form
        // package:id/iv_change_size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
