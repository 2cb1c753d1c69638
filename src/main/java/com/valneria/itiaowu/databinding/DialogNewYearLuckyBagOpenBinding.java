/*
 * Wraps the views of the dialog_new_year_lucky_bag_open layout in one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up all twenty required children by ID in
 * a fixed order and only then calls the constructor, which just stores its arguments. Once bound,
 * the object holds no other state, and getRoot returns the FrameLayout under which every other
 * field was found.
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

import com.valneria.itiaowu.R;

public final class DialogNewYearLuckyBagOpenBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts rootView to FrameLayout, so a layout whose top view
     * is another type fails there with ClassCastException.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Field names drop the cl_, fl_, iv_, tv_ and view_ prefixes of their IDs, so this one holds
     * the view with ID cl_big_bag.
     */
    @NonNull
    public final ConstraintLayout bigBag;

    @NonNull
    public final ConstraintLayout bigBagCover;

    @NonNull
    public final ConstraintLayout smallBag;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView bagCover;

    @NonNull
    public final ImageView bean;

    @NonNull
    public final ImageView bigBagTitle;

    @NonNull
    public final ImageView checkBig;

    @NonNull
    public final ImageView checkSmall;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView diamond;

    @NonNull
    public final TextView cash;

    @NonNull
    public final TextView openBag;

    @NonNull
    public final TextView rewardDes;

    @NonNull
    public final TextView smallCount;

    @NonNull
    public final TextView smallDes;

    /**
     * bigBg, lightBg, rewardsBg and smallBg are typed only as View, so any widget under
     * view_big_bg and the matching IDs satisfies bind.
     */
    @NonNull
    public final View bigBg;

    @NonNull
    public final View lightBg;

    @NonNull
    public final View rewardsBg;

    @NonNull
    public final View smallBg;

    /**
     * Stores each argument unchanged and checks none of them; bind is the path that guarantees all
     * twenty-one are non-null, so a direct caller must supply every view itself.
     */
    public DialogNewYearLuckyBagOpenBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clBigBag, @NonNull ConstraintLayout clBigBagCover,
            @NonNull ConstraintLayout clSmallBag, @NonNull FrameLayout flContainer,
            @NonNull ImageView ivBagCover, @NonNull ImageView ivBean,
            @NonNull ImageView ivBigBagTitle, @NonNull ImageView ivCheckBig,
            @NonNull ImageView ivCheckSmall, @NonNull ImageView ivClose,
            @NonNull ImageView ivDiamond, @NonNull TextView tvCash, @NonNull TextView tvOpenBag,
            @NonNull TextView tvRewardDes, @NonNull TextView tvSmallCount,
            @NonNull TextView tvSmallDes, @NonNull View viewBigBg, @NonNull View viewLightBg,
            @NonNull View viewRewardsBg, @NonNull View viewSmallBg) {
        this.root = rootView;
        this.bigBag = clBigBag;
        this.bigBagCover = clBigBagCover;
        this.smallBag = clSmallBag;
        this.container = flContainer;
        this.bagCover = ivBagCover;
        this.bean = ivBean;
        this.bigBagTitle = ivBigBagTitle;
        this.checkBig = ivCheckBig;
        this.checkSmall = ivCheckSmall;
        this.close = ivClose;
        this.diamond = ivDiamond;
        this.cash = tvCash;
        this.openBag = tvOpenBag;
        this.rewardDes = tvRewardDes;
        this.smallCount = tvSmallCount;
        this.smallDes = tvSmallDes;
        this.bigBg = viewBigBg;
        this.lightBg = viewLightBg;
        this.rewardsBg = viewRewardsBg;
        this.smallBg = viewSmallBg;
    }

    /**
     * Returns the same FrameLayout held in root, meeting the ViewBinding contract with a narrower
     * return type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no layout params from any parent.
     */
    @NonNull
    public static DialogNewYearLuckyBagOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static DialogNewYearLuckyBagOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so parent only supplies layout params and the call returns
        // the layout root rather than parent; the addView below does any attaching.
        View root = inflater.inflate(R.layout.dialog_new_year_lucky_bag_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws only after root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Lookups stop at the first failure; if both iv_bean and tv_cash are absent, iv_bean is
     * checked first and is the only one reported.
     */
    @NonNull
    public static DialogNewYearLuckyBagOpenBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its ID for the error message.
        int id;
        // id is reassigned before each lookup, so after a break it still names the view that was
        // not found.
        missingId: {
            id = R.id.cl_big_bag;
            // findChildViewById takes its return type from the variable, so a view with this ID
            // that is not a ConstraintLayout throws ClassCastException here instead of taking the
            // missing-view path.
            ConstraintLayout bigBag = ViewBindings.findChildViewById(rootView, id);
            if (bigBag == null) {
                break missingId;
            }

            id = R.id.cl_big_bag_cover;
            ConstraintLayout bigBagCover = ViewBindings.findChildViewById(rootView, id);
            if (bigBagCover == null) {
                break missingId;
            }

            id = R.id.cl_small_bag;
            ConstraintLayout smallBag = ViewBindings.findChildViewById(rootView, id);
            if (smallBag == null) {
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

            id = R.id.iv_bean;
            ImageView bean = ViewBindings.findChildViewById(rootView, id);
            if (bean == null) {
                break missingId;
            }

            id = R.id.iv_big_bag_title;
            ImageView bigBagTitle = ViewBindings.findChildViewById(rootView, id);
            if (bigBagTitle == null) {
                break missingId;
            }

            id = R.id.iv_check_big;
            ImageView checkBig = ViewBindings.findChildViewById(rootView, id);
            if (checkBig == null) {
                break missingId;
            }

            id = R.id.iv_check_small;
            ImageView checkSmall = ViewBindings.findChildViewById(rootView, id);
            if (checkSmall == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_diamond;
            ImageView diamond = ViewBindings.findChildViewById(rootView, id);
            if (diamond == null) {
                break missingId;
            }

            id = R.id.tv_cash;
            TextView cash = ViewBindings.findChildViewById(rootView, id);
            if (cash == null) {
                break missingId;
            }

            id = R.id.tv_open_bag;
            TextView openBag = ViewBindings.findChildViewById(rootView, id);
            if (openBag == null) {
                break missingId;
            }

            id = R.id.tv_reward_des;
            TextView rewardDes = ViewBindings.findChildViewById(rootView, id);
            if (rewardDes == null) {
                break missingId;
            }

            id = R.id.tv_small_count;
            TextView smallCount = ViewBindings.findChildViewById(rootView, id);
            if (smallCount == null) {
                break missingId;
            }

            id = R.id.tv_small_des;
            TextView smallDes = ViewBindings.findChildViewById(rootView, id);
            if (smallDes == null) {
                break missingId;
            }

            id = R.id.view_big_bg;
            View viewBigBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBigBg == null) {
                break missingId;
            }

            id = R.id.view_light_bg;
            View viewLightBg = ViewBindings.findChildViewById(rootView, id);
            if (viewLightBg == null) {
                break missingId;
            }

            id = R.id.view_rewards_bg;
            View viewRewardsBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardsBg == null) {
                break missingId;
            }

            id = R.id.view_small_bg;
            View viewSmallBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSmallBg == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded, so every constructor argument is
            // non-null.
            return new DialogNewYearLuckyBagOpenBinding((FrameLayout) rootView, bigBag, bigBagCover,
                    smallBag, container, bagCover, bean, bigBagTitle, checkBig, checkSmall, close,
                    diamond, cash, openBag, rewardDes, smallCount, smallDes, viewBigBg, viewLightBg,
                    viewRewardsBg, viewSmallBg);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing
        // iv_bean gives a message ending in id/iv_bean.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
