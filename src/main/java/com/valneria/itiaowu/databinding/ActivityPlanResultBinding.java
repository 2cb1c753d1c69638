/*
 * Binds the root of the activity_plan_result layout and three required children to final fields,
 * one of which, viewTitle, is typed only as View. inflate builds the layout and passes its root to
 * bind. bind finds ivBack, spaceStatusBar and viewTitle by ID in that order and throws on the
 * first one absent.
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

import com.valneria.itiaowu.R;

public final class ActivityPlanResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Space spaceStatusBar;

    /**
     * Typed as plain View, so any view class with ID view_title satisfies bind; code that needs a
     * subclass must cast it.
     */
    @NonNull
    public final View viewTitle;

    public ActivityPlanResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull Space spaceStatusBar, @NonNull View viewTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.spaceStatusBar = spaceStatusBar;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, which then only supplies layout params; the
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_plan_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.view_title;
            // Returns null for a missing ID, which breaks to the exception. For example, with no
            // view_title the message ends with a name of the form package:id/view_title.
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            return new ActivityPlanResultBinding((ConstraintLayout) rootView, ivBack,
                    spaceStatusBar, viewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
