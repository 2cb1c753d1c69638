/*
 * Binds the root of the activity_picture_book_finish layout and its three required children, one
 * ImageView and two TextViews, to final fields. Both inflate overloads hand the inflated root to
 * bind. bind looks the children up by ID and either returns a binding or throws naming the first
 * one missing.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityPictureBookFinishBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTemp;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvSeeAgain;

    /**
     * Stores the given views unchecked; tvCountDown and tvSeeAgain share a type, so passing them
     * in the wrong order would still compile.
     */
    public ActivityPictureBookFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTemp, @NonNull TextView tvCountDown, @NonNull TextView tvSeeAgain) {
        this.rootView = rootView;
        this.ivTemp = ivTemp;
        this.tvCountDown = tvCountDown;
        this.tvSeeAgain = tvSeeAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureBookFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureBookFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent, if any, only supplies layout params; with
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_picture_book_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureBookFinishBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out here, skipping the return; id then holds the ID that was not
        // found.
        missingId: {
            id = R.id.iv_temp;
            ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
            if (ivTemp == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_see_again;
            TextView tvSeeAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAgain == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException.
            return new ActivityPictureBookFinishBinding((ConstraintLayout) rootView, ivTemp,
                    tvCountDown, tvSeeAgain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
