/*
 * Gives typed access to the views of the dialog_course_select layout: an ImageView, a RecyclerView
 * and a TextView held under a FrameLayout root. Both inflate overloads funnel into bind. bind
 * resolves the three ids in order and either builds the binding or throws, naming the first id not
 * found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogCourseSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final TextView tvTitle;

    public DialogCourseSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvCourse, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvCourse = rvCourse;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are not applied and the root is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the layout root rather than parent,
        // and that root is what bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.dialog_course_select, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourseSelectBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_course;
            RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvCourse == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast fails if bind is given a view
            // that is not a FrameLayout.
            return new DialogCourseSelectBinding((FrameLayout) rootView, ivBack, rvCourse,
                    tvTitle);
        }
        // If iv_back resolves but rv_course does not, id is left at R.id.rv_course and only that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
