/*
 * Gives typed access to the 27 views of the dialog_dance_task layout under a FrameLayout root.
 * These include numbered sets of four ImageViews, cover images and name TextViews, plus a
 * ConstraintLayout Group, a ProgressBar, shape views and Space spacers. Both inflate overloads end
 * in bind, which looks the views up one by one in a fixed order and stops at the first missing id,
 * throwing with that id's name. Only when all 27 are found does it pass them, in the same order,
 * to the constructor, which stores each in a public final field.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogDanceTaskBinding implements ViewBinding {
    /**
     * The layout root, also returned by getRoot; it is the object passed to bind, cast to
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeButton btnStart;

    /**
     * A ConstraintLayout Group, so visibility set on it is applied to the views it references.
     */
    @NonNull
    public final Group groupLast;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final QMUIRadiusImageView ivCover1;

    @NonNull
    public final QMUIRadiusImageView ivCover2;

    @NonNull
    public final QMUIRadiusImageView ivCover3;

    @NonNull
    public final QMUIRadiusImageView ivCover4;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final ImageView ivRewardBg;

    /**
     * Unlike the other numbered sets, only the 4 suffix has a matching video-play field, so
     * binding more such views needs new fields, lookups and constructor arguments here.
     */
    @NonNull
    public final ImageView ivVideoPlay4;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShapeView shapeBg;

    @NonNull
    public final ShapeView shapeProgressBg;

    /**
     * Space views draw nothing, yet bind still requires space1 to space3 to be present, so
     * removing one from the layout makes binding throw.
     */
    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final Space space3;

    @NonNull
    public final ShapeTextView tvCount;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvRewardName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root and 27 views positionally; many share a type, so swapping two ImageViews or
     * TextViews compiles but points fields at the wrong views. bind supplies them in declaration
     * order.
     */
    public DialogDanceTaskBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnStart,
            @NonNull Group groupLast, @NonNull ImageView iv1, @NonNull ImageView iv2,
            @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivClose,
            @NonNull QMUIRadiusImageView ivCover1, @NonNull QMUIRadiusImageView ivCover2,
            @NonNull QMUIRadiusImageView ivCover3, @NonNull QMUIRadiusImageView ivCover4,
            @NonNull ImageView ivReward, @NonNull ImageView ivRewardBg,
            @NonNull ImageView ivVideoPlay4, @NonNull ProgressBar progressBar,
            @NonNull ShapeView shapeBg, @NonNull ShapeView shapeProgressBg, @NonNull Space space1,
            @NonNull Space space2, @NonNull Space space3, @NonNull ShapeTextView tvCount,
            @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
            @NonNull TextView tvName4, @NonNull TextView tvRewardName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.groupLast = groupLast;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivClose = ivClose;
        this.ivCover1 = ivCover1;
        this.ivCover2 = ivCover2;
        this.ivCover3 = ivCover3;
        this.ivCover4 = ivCover4;
        this.ivReward = ivReward;
        this.ivRewardBg = ivRewardBg;
        this.ivVideoPlay4 = ivVideoPlay4;
        this.progressBar = progressBar;
        this.shapeBg = shapeBg;
        this.shapeProgressBg = shapeProgressBg;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.tvCount = tvCount;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvRewardName = tvRewardName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Same object as rootView; the ViewBinding contract exposes it as the layout's top view.
        return rootView;
    }

    @NonNull
    public static DialogDanceTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root's own XML layout params are not applied in this
        // case.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDanceTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root, so bind gets the FrameLayout whether or
        // not it is added to parent afterward.
        View root = inflater.inflate(R.layout.dialog_dance_task, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDanceTaskBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.btn_start;
            // findChildViewById takes its return type from the variable, so a view whose class
            // differs from the declared one fails with ClassCastException on assignment rather
            // than reaching the null check.
            ShapeButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.group_last;
            Group groupLast = ViewBindings.findChildViewById(rootView, id);
            if (groupLast == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // If iv_cover3 is absent, btn_start through iv_cover2 were all found but are
            // discarded, no binding is built, and the message names iv_cover3.
            id = R.id.iv_cover1;
            QMUIRadiusImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover1 == null) {
                break missingId;
            }

            id = R.id.iv_cover2;
            QMUIRadiusImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover2 == null) {
                break missingId;
            }

            id = R.id.iv_cover3;
            QMUIRadiusImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover3 == null) {
                break missingId;
            }

            id = R.id.iv_cover4;
            QMUIRadiusImageView ivCover4 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover4 == null) {
                break missingId;
            }

            id = R.id.iv_reward;
            ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.iv_reward_bg;
            ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardBg == null) {
                break missingId;
            }

            id = R.id.iv_video_play4;
            ImageView ivVideoPlay4 = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay4 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // progress_bar must be a ProgressBar or subclass; as with the other lookups, only null
            // sends control to the error path.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.shape_bg;
            ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
            if (shapeBg == null) {
                break missingId;
            }

            id = R.id.shape_progress_bg;
            ShapeView shapeProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (shapeProgressBg == null) {
                break missingId;
            }

            id = R.id.space1;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.space3;
            Space space3 = ViewBindings.findChildViewById(rootView, id);
            if (space3 == null) {
                break missingId;
            }

            id = R.id.tv_count;
            // tv_count must be a ShapeTextView in the layout; a plain TextView there would fail
            // the assignment instead of hitting the null check.
            ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_name3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_name4;
            TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tv_reward_name;
            TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The final check; once it passes, no further lookup can fail.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all 27 lookups succeed. The argument order must match the
            // constructor, and the cast fails if rootView is not a FrameLayout.
            return new DialogDanceTaskBinding((FrameLayout) rootView, btnStart, groupLast, iv1, iv2,
                    iv3, iv4, ivClose, ivCover1, ivCover2, ivCover3, ivCover4, ivReward, ivRewardBg,
                    ivVideoPlay4, progressBar, shapeBg, shapeProgressBg, space1, space2, space3,
                    tvCount, tvName1, tvName2, tvName3, tvName4, tvRewardName, tvTitle);
        }
        // id holds the last id tried, which is the missing one, because each step assigns id
        // before its lookup; getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
