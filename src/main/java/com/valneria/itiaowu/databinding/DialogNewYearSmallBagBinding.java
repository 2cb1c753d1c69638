/*
 * Binds the dialog_new_year_small_bag layout to typed fields. inflate builds the tree under an
 * optional parent, and bind looks up the seventeen required children in a fixed order, stopping at
 * the first one missing. Only when every lookup succeeds does the constructor store them together
 * with the root FrameLayout. The object keeps no state beyond those final references, and getRoot
 * hands back that same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogNewYearSmallBagBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Holds the view with ID cl_reward; the matching ImageView with ID iv_reward is held in
     * rewardIcon, not under a name ending in Reward.
     */
    @NonNull
    public final ConstraintLayout reward;

    @NonNull
    public final ConstraintLayout smallBagCover;

    @NonNull
    public final ConstraintLayout stage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView bagCover;

    @NonNull
    public final ImageView bigBagTitle;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView rewardIcon;

    /**
     * Holds iv_stage_cover and must be a QMUIRadiusImageView or subclass, since bind assigns the
     * lookup to that type.
     */
    @NonNull
    public final QMUIRadiusImageView stageCover;

    /**
     * Holds tv_count, separate from stageCount, which holds tv_stage_count.
     */
    @NonNull
    public final TextView count;

    @NonNull
    public final TextView openBag;

    @NonNull
    public final TextView rewardTitle;

    @NonNull
    public final TextView stageCount;

    @NonNull
    public final TextView stageTitle;

    @NonNull
    public final View bg;

    @NonNull
    public final View lightBg;

    @NonNull
    public final View stageBg;

    /**
     * Performs no checks of its own. Five TextView arguments sit side by side here, so swapping
     * any two still compiles but fills the wrong fields; keep the order aligned with the call at
     * the end of bind.
     */
    public DialogNewYearSmallBagBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clReward, @NonNull ConstraintLayout clSmallBagCover,
            @NonNull ConstraintLayout clStage, @NonNull FrameLayout flContainer,
            @NonNull ImageView ivBagCover, @NonNull ImageView ivBigBagTitle,
            @NonNull ImageView ivClose, @NonNull ImageView ivReward,
            @NonNull QMUIRadiusImageView ivStageCover, @NonNull TextView tvCount,
            @NonNull TextView tvOpenBag, @NonNull TextView tvRewardTitle,
            @NonNull TextView tvStageCount, @NonNull TextView tvStageTitle, @NonNull View viewBg,
            @NonNull View viewLightBg, @NonNull View viewStageBg) {
        this.root = rootView;
        this.reward = clReward;
        this.smallBagCover = clSmallBagCover;
        this.stage = clStage;
        this.container = flContainer;
        this.bagCover = ivBagCover;
        this.bigBagTitle = ivBigBagTitle;
        this.close = ivClose;
        this.rewardIcon = ivReward;
        this.stageCover = ivStageCover;
        this.count = tvCount;
        this.openBag = tvOpenBag;
        this.rewardTitle = tvRewardTitle;
        this.stageCount = tvStageCount;
        this.stageTitle = tvStageTitle;
        this.bg = viewBg;
        this.lightBg = viewLightBg;
        this.stageBg = viewStageBg;
    }

    /**
     * Returns the root field, the same FrameLayout that bind received as rootView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and false, so the root is not attached and gets no parent
     * layout params.
     */
    @NonNull
    public static DialogNewYearSmallBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static DialogNewYearSmallBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so this call returns the layout root; attaching, when
        // asked, happens separately through addView.
        View root = inflater.inflate(R.layout.dialog_new_year_small_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Lookup order decides which failure is reported; if cl_stage and tv_count are both absent,
     * cl_stage comes first and is the only ID named.
     */
    @NonNull
    public static DialogNewYearSmallBagBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its ID for the error message.
        int id;
        // Each step sets id before its lookup, so after a break id names the view that failed.
        missingId: {
            id = R.id.cl_reward;
            ConstraintLayout reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.cl_small_bag_cover;
            ConstraintLayout smallBagCover = ViewBindings.findChildViewById(rootView, id);
            if (smallBagCover == null) {
                break missingId;
            }

            id = R.id.cl_stage;
            ConstraintLayout stage = ViewBindings.findChildViewById(rootView, id);
            if (stage == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_bag_cover;
            ImageView bagCover = ViewBindings.findChildViewById(rootView, id);
            if (bagCover == null) {
                break missingId;
            }

            id = R.id.iv_big_bag_title;
            ImageView bigBagTitle = ViewBindings.findChildViewById(rootView, id);
            if (bigBagTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_reward;
            ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewardIcon == null) {
                break missingId;
            }

            id = R.id.iv_stage_cover;
            // A view under iv_stage_cover of any other type throws ClassCastException at this
            // assignment instead of taking the missing-view path.
            QMUIRadiusImageView stageCover = ViewBindings.findChildViewById(rootView, id);
            if (stageCover == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.tv_open_bag;
            TextView openBag = ViewBindings.findChildViewById(rootView, id);
            if (openBag == null) {
                break missingId;
            }

            id = R.id.tv_reward_title;
            TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_stage_count;
            TextView stageCount = ViewBindings.findChildViewById(rootView, id);
            if (stageCount == null) {
                break missingId;
            }

            id = R.id.tv_stage_title;
            TextView stageTitle = ViewBindings.findChildViewById(rootView, id);
            if (stageTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_light_bg;
            View viewLightBg = ViewBindings.findChildViewById(rootView, id);
            if (viewLightBg == null) {
                break missingId;
            }

            id = R.id.view_stage_bg;
            View viewStageBg = ViewBindings.findChildViewById(rootView, id);
            if (viewStageBg == null) {
                break missingId;
            }

            // All seventeen lookups succeeded by this point; the FrameLayout cast throws
            // ClassCastException if the layout root is another type.
            return new DialogNewYearSmallBagBinding((FrameLayout) rootView, reward, smallBagCover,
                    stage, container, bagCover, bigBagTitle, close, rewardIcon, stageCover, count,
                    openBag, rewardTitle, stageCount, stageTitle, viewBg, viewLightBg, viewStageBg);
        }
        // getResourceName gives the package:type/entry name, so a missing view_stage_bg yields a
        // message ending in id/view_stage_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
