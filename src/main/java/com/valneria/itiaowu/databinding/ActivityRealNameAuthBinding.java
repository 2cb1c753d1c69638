/*
 * Binds the layout with two EditText inputs, their labels and warning texts, a type selector, a
 * Group and a confirm button, to twenty final fields. inflate builds the tree and passes it to
 * bind. bind looks up eighteen children by id in a fixed order and takes the remaining two
 * references, root and clRoot, from the root view itself. The first lookup that returns null stops
 * the sequence, and bind throws with that view's resource name. An instance is therefore only ever
 * created with all twenty references non-null.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Always the same object as root, because bind assigns it by casting the root view instead of
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final EditText etRealName;

    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
     * references in the layout.
     */
    @NonNull
    public final Group groupOther;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivTypeArrow;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNumWarn;

    @NonNull
    public final TextView tvOtherAuth;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvRealNameWarn;

    /**
     * Declared as ShapeTextView rather than TextView, so the view with id tv_tip must be of that
     * type or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvTip;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeSelect;

    @NonNull
    public final View viewBg;

    /**
     * Takes twenty views positionally, many of them TextView. Swapping two arguments of the same
     * type still compiles but binds the wrong views, so the call in bind must follow this
     * parameter order exactly.
     */
    public ActivityRealNameAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ConstraintLayout clRoot, @NonNull EditText etNum,
            @NonNull EditText etRealName, @NonNull Group groupOther, @NonNull ImageView ivBack,
            @NonNull ImageView ivTitle, @NonNull ImageView ivTypeArrow,
            @NonNull ScrollView scrollView, @NonNull Space spaceStatusBar, @NonNull TextView tvNum,
            @NonNull TextView tvNumWarn, @NonNull TextView tvOtherAuth, @NonNull TextView tvRealName,
            @NonNull TextView tvRealNameWarn, @NonNull ShapeTextView tvTip,
            @NonNull TextView tvType, @NonNull TextView tvTypeSelect, @NonNull View viewBg) {
        this.root = rootView;
        this.btnConfirm = btnConfirm;
        this.clRoot = clRoot;
        this.etNum = etNum;
        this.etRealName = etRealName;
        this.groupOther = groupOther;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.ivTypeArrow = ivTypeArrow;
        this.scrollView = scrollView;
        this.spaceStatusBar = spaceStatusBar;
        this.tvNum = tvNum;
        this.tvNumWarn = tvNumWarn;
        this.tvOtherAuth = tvOtherAuth;
        this.tvRealName = tvRealName;
        this.tvRealNameWarn = tvRealNameWarn;
        this.tvTip = tvTip;
        this.tvType = tvType;
        this.tvTypeSelect = tvTypeSelect;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, but attaching always
        // goes through the addView below; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so callers never receive one with a
        // null view.
        return bind(root);
    }

    @NonNull
    public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so it names the missing view on failure.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // Lookups run in this order, so when several views are missing only the first one
            // reached is reported.
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // This cast runs after btn_confirm is found but before any other lookup. Example: a
            // root that is not a ConstraintLayout, with btn_confirm present and et_num missing,
            // fails here with a ClassCastException rather than reporting et_num.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.et_num;
            // findChildViewById is generic and its result is cast on assignment, so a view with
            // this id that is not an EditText throws ClassCastException instead of breaking to the
            // missing-view message.
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.et_real_name;
            EditText etRealName = ViewBindings.findChildViewById(rootView, id);
            if (etRealName == null) {
                break missingId;
            }

            id = R.id.group_other;
            // Group is a View subclass placed in the layout tree, so it is found by id like any
            // other child.
            Group groupOther = ViewBindings.findChildViewById(rootView, id);
            if (groupOther == null) {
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

            id = R.id.iv_type_arrow;
            ImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeArrow == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_num_warn;
            TextView tvNumWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvNumWarn == null) {
                break missingId;
            }

            id = R.id.tv_other_auth;
            TextView tvOtherAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAuth == null) {
                break missingId;
            }

            id = R.id.tv_real_name;
            TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealName == null) {
                break missingId;
            }

            id = R.id.tv_real_name_warn;
            TextView tvRealNameWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameWarn == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            ShapeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_select;
            TextView tvTypeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeSelect == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The second and third arguments are the same object, which keeps root and clRoot
            // identical.
            return new ActivityRealNameAuthBinding((ConstraintLayout) rootView, btnConfirm, clRoot,
                    etNum, etRealName, groupOther, ivBack, ivTitle, ivTypeArrow, scrollView,
                    spaceStatusBar, tvNum, tvNumWarn, tvOtherAuth, tvRealName, tvRealNameWarn,
                    tvTip, tvType, tvTypeSelect, viewBg);
        }
        // Example: if every view up to tv_real_name is found but tv_real_name_warn is not, id
        // holds R.id.tv_real_name_warn and the message ends with id/tv_real_name_warn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
