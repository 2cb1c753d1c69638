/*
 * Binds the layout with a text input, a clear icon, a list, an empty-state container and two
 * nested constraint layouts to eleven final fields. Both inflate overloads build the tree and hand
 * it to bind. bind looks up ten children by id in a fixed order, then casts the root. If any
 * lookup returns null, bind stops and throws with the resource name of that view. The constructor
 * only stores references, so all behaviour of these views is configured by callers.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ActivitySearchJoinOrgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Declared as QMUIConstraintLayout, so the view with id cl_search must be of that type; the
     * typed assignment in bind otherwise throws ClassCastException.
     */
    @NonNull
    public final QMUIConstraintLayout clSearch;

    /**
     * Found beneath the root by id, so it is a nested ConstraintLayout distinct from root.
     */
    @NonNull
    public final ConstraintLayout clTip;

    @NonNull
    public final EditText etOrgName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClearText;

    @NonNull
    public final ImageView ivSearchTemp;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvOrg;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final TextView tvTemp;

    /**
     * Stores the views positionally without checks. The three ImageView parameters share a type,
     * so swapping two of them compiles but binds the wrong views; bind's call must keep this
     * order.
     */
    public ActivitySearchJoinOrgBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIConstraintLayout clSearch, @NonNull ConstraintLayout clTip,
            @NonNull EditText etOrgName, @NonNull ImageView ivBack, @NonNull ImageView ivClearText,
            @NonNull ImageView ivSearchTemp, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView rvOrg, @NonNull Space spaceStatusBar, @NonNull TextView tvTemp) {
        this.root = rootView;
        this.clSearch = clSearch;
        this.clTip = clTip;
        this.etOrgName = etOrgName;
        this.ivBack = ivBack;
        this.ivClearText = ivClearText;
        this.ivSearchTemp = ivSearchTemp;
        this.llEmpty = llEmpty;
        this.rvOrg = rvOrg;
        this.spaceStatusBar = spaceStatusBar;
        this.tvTemp = tvTemp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySearchJoinOrgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchJoinOrgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root, while attaching is
        // left to the addView below. With attachToParent true, parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_search_join_org, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind returns a binding only when all ten children are present, and otherwise throws.
        return bind(root);
    }

    @NonNull
    public static ActivitySearchJoinOrgBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so it names the missing view on failure.
        int id;
        missingId: {
            id = R.id.cl_search;
            // findChildViewById searches beneath rootView only and returns null for an absent id.
            // Because lookups run in this order, only the first missing view is reported.
            QMUIConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_tip;
            ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
            if (clTip == null) {
                break missingId;
            }

            id = R.id.et_org_name;
            EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
            if (etOrgName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear_text;
            ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
            if (ivClearText == null) {
                break missingId;
            }

            id = R.id.iv_search_temp;
            ImageView ivSearchTemp = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchTemp == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_org;
            RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
            if (rvOrg == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast runs after every lookup succeeds, so a
            // wrong root type fails here with ClassCastException rather than the missing-view
            // message.
            return new ActivitySearchJoinOrgBinding((ConstraintLayout) rootView, clSearch, clTip,
                    etOrgName, ivBack, ivClearText, ivSearchTemp, llEmpty, rvOrg, spaceStatusBar,
                    tvTemp);
        }
        // Example: if cl_search through rv_org are found but space_status_bar is absent, id holds
        // R.id.space_status_bar and the message ends with id/space_status_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
