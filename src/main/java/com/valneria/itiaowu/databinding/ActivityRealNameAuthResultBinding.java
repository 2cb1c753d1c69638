/*
 * Binds the layout that shows an outcome image, outcome texts and a confirm button to ten final
 * fields: the root and nine child views. inflate creates the tree and passes it to bind. bind
 * fetches the nine children by id in a fixed order and constructs the binding only when every one
 * of them is found. On the first miss it throws with that view's resource name, so a returned
 * binding never holds a null view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneria.itiaowu.R;

public final class ActivityRealNameAuthResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivAuthResult;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final TextView tvAuthResult;

    @NonNull
    public final TextView tvAuthResultDes;

    @NonNull
    public final TextView tvExamTip;

    @NonNull
    public final View viewBg;

    /**
     * Assigns the views positionally without checks. Several parameters share a type, such as the
     * three ImageViews and the three TextViews after spaceStatusBar, so a swapped argument
     * compiles but binds the wrong view; bind's call must match this order.
     */
    public ActivityRealNameAuthResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ImageView ivAuthResult, @NonNull ImageView ivBack,
            @NonNull ImageView ivTitle, @NonNull Space spaceStatusBar,
            @NonNull TextView tvAuthResult, @NonNull TextView tvAuthResultDes,
            @NonNull TextView tvExamTip, @NonNull View viewBg) {
        this.root = rootView;
        this.btnConfirm = btnConfirm;
        this.ivAuthResult = ivAuthResult;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.spaceStatusBar = spaceStatusBar;
        this.tvAuthResult = tvAuthResult;
        this.tvAuthResultDes = tvAuthResultDes;
        this.tvExamTip = tvExamTip;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRealNameAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameAuthResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does that when attachToParent
        // is true, so a null parent with attachToParent true cannot be attached.
        View root = inflater.inflate(R.layout.activity_real_name_auth_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealNameAuthResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so it names the missing view on failure.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // Lookups follow this fixed order, and the first one that returns null decides which
            // id is reported.
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_auth_result;
            // The result is cast to the variable's type on assignment, so a view with this id of
            // another type throws ClassCastException instead of reaching the missing-view message.
            ImageView ivAuthResult = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthResult == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_auth_result;
            TextView tvAuthResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthResult == null) {
                break missingId;
            }

            id = R.id.tv_auth_result_des;
            TextView tvAuthResultDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthResultDes == null) {
                break missingId;
            }

            id = R.id.tv_exam_tip;
            TextView tvExamTip = ViewBindings.findChildViewById(rootView, id);
            if (tvExamTip == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after all nine lookups
            // succeed, so a wrong root type surfaces here as a ClassCastException.
            return new ActivityRealNameAuthResultBinding((ConstraintLayout) rootView, btnConfirm,
                    ivAuthResult, ivBack, ivTitle, spaceStatusBar, tvAuthResult, tvAuthResultDes,
                    tvExamTip, viewBg);
        }
        // Example: with every view through tv_auth_result_des found and tv_exam_tip absent, id
        // holds R.id.tv_exam_tip and the exception message ends with id/tv_exam_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
