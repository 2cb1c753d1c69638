/*
 * Binds the four required views of the activity_photo_preview layout, a PhotoView among them, to
 * final fields. inflate builds the layout and passes its root to bind, which finds each view by ID
 * in declaration order. bind throws naming the first view missing, and otherwise returns a binding
 * whose root is the cast ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.valneria.itiaowu.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final Space spaceStatusBar;

    /**
     * Assigns the views as given with no checks. bind passes them in the order ivBack, ivShare,
     * photoView, spaceStatusBar, and the two ImageViews could be swapped without a compile error.
     */
    public ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull PhotoView photoView,
            @NonNull Space spaceStatusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.photoView = photoView;
        this.spaceStatusBar = spaceStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent, if given, only lends layout params;
        // attaching is done by the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here past the return, and id still holds the ID of the missing
        // view for the message.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, ivBack, ivShare,
                    photoView, spaceStatusBar);
        }
        // For example, a layout with no photo_view leaves id at R.id.photo_view, and the exception
        // message ends with a name of the form package:id/photo_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
