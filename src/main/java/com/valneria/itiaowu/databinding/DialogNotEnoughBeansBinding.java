/*
 * Binds the dialog_not_enough_beans layout: a FrameLayout root holding two required TextViews,
 * found by bind under tv_bean_count and tv_confirm and kept as beanCount and confirm.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class DialogNotEnoughBeansBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView beanCount;

    @NonNull
    public final TextView confirm;

    /**
     * Stores the three views as given with no checks; bind is what ensures they are non-null.
     */
    public DialogNotEnoughBeansBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBeanCount,
            @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.beanCount = tvBeanCount;
        this.confirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogNotEnoughBeansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static DialogNotEnoughBeansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_not_enough_beans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tv_bean_count is checked first, so if both views are absent only it is named, via
     * getResourceName, in the NullPointerException.
     */
    @NonNull
    public static DialogNotEnoughBeansBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.tv_bean_count;
            TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBeanCount == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new DialogNotEnoughBeansBinding((FrameLayout) rootView, tvBeanCount, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
