/*
 * Gives typed access to eight views of the dialog_dance_task_finish layout under a FrameLayout
 * root, including two QMUIRoundButtons, a QMUIConstraintLayout and four TextViews. The inflate
 * overloads end in bind, which resolves each id in order and throws, naming the first one not
 * found. Otherwise it builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogDanceTaskFinishBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final QMUIRoundButton btnBack;

    @NonNull
    public final QMUIRoundButton btnConfirm;

    @NonNull
    public final QMUIConstraintLayout clResult;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvRewardName;

    @NonNull
    public final TextView tvTitle;

    /**
     * btnBack and btnConfirm share a type, as do the four TextViews, so passing them in a
     * different order compiles but swaps which field points at which view; bind keeps the declared
     * order.
     */
    public DialogDanceTaskFinishBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRoundButton btnBack, @NonNull QMUIRoundButton btnConfirm,
            @NonNull QMUIConstraintLayout clResult, @NonNull ImageView ivClose,
            @NonNull TextView tvContent, @NonNull TextView tvRank,
            @NonNull TextView tvRewardName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.clResult = clResult;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvRank = tvRank;
        this.tvRewardName = tvRewardName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDanceTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root's XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDanceTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the call returns the layout root rather than parent, and that
        // root is the view bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.dialog_dance_task_finish, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDanceTaskFinishBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.btn_back;
            QMUIRoundButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // If btn_back is found but btn_confirm is not, id now holds R.id.btn_confirm, so the
            // error names btn_confirm and btn_back is dropped.
            id = R.id.btn_confirm;
            QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_result;
            // The lookup's type comes from the variable, so a cl_result that is not a
            // QMUIConstraintLayout throws ClassCastException on assignment instead of reaching the
            // null check.
            QMUIConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
            if (clResult == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_reward_name;
            TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all eight lookups return non-null; the cast fails if rootView is
            // not a FrameLayout.
            return new DialogDanceTaskFinishBinding((FrameLayout) rootView, btnBack, btnConfirm,
                    clResult, ivClose, tvContent, tvRank, tvRewardName, tvTitle);
        }
        // Runs only on the failure path; getResourceName turns the int held in id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
