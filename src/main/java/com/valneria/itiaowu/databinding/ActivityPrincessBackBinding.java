/*
 * Holds typed references to the root ConstraintLayout of the activity_princess_back layout and to
 * 21 views inside it, each found once by resource id. Callers either go through one of the two
 * inflate methods, which both end in bind, or pass an already-inflated root straight to bind. bind
 * resolves every id in a fixed order and builds the instance only when all 21 lookups succeed.
 * Otherwise it throws and names the first id that came back null. Once built, the fields never
 * change.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot.
 * All of its state is the final view fields, and only the constructor sets them.
 */
public final class ActivityPrincessBackBinding implements ViewBinding {

    /**
     * This is the same object bind received. bind casts it to ConstraintLayout, so a layout whose
     * root is another ViewGroup fails with a ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAward;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final ImageView ivGirl;

    @NonNull
    public final ImageView ivPageBg;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final LinearLayout llFinish;

    /**
     * The field is declared as the QMUI linear layout, so the view with id ll_help must be an
     * instance of that class. findChildViewById is generic, so a type mismatch shows up as a
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final QMUILinearLayout llHelp;

    @NonNull
    public final RecyclerView rvAward;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final GradientTextView tvCheckAgain;

    @NonNull
    public final TextView tvCheckInCount;

    @NonNull
    public final GradientTextView tvEnd;

    @NonNull
    public final GradientTextView tvEndDate;

    @NonNull
    public final GradientTextView tvFinish;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final GradientTextView tvStartDate;

    @NonNull
    public final GradientTextView tvTitle;

    @NonNull
    public final GradientTextView tvTodayEnd;

    /**
     * Typed as a plain View, so any widget class carrying the id view_point satisfies bind.
     */
    @NonNull
    public final View viewPoint;

    public ActivityPrincessBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAward, @NonNull ImageView ivBack, @NonNull ImageView ivFinish,
            @NonNull ImageView ivGirl, @NonNull ImageView ivPageBg, @NonNull ImageView ivShare,
            @NonNull LinearLayout llEnd, @NonNull LinearLayout llFinish,
            @NonNull QMUILinearLayout llHelp, @NonNull RecyclerView rvAward,
            @NonNull Space spaceStatusBar, @NonNull GradientTextView tvCheckAgain,
            @NonNull TextView tvCheckInCount, @NonNull GradientTextView tvEnd,
            @NonNull GradientTextView tvEndDate, @NonNull GradientTextView tvFinish,
            @NonNull TextView tvGo, @NonNull GradientTextView tvStartDate,
            @NonNull GradientTextView tvTitle, @NonNull GradientTextView tvTodayEnd,
            @NonNull View viewPoint) {
        this.rootView = rootView;
        this.flAward = flAward;
        this.ivBack = ivBack;
        this.ivFinish = ivFinish;
        this.ivGirl = ivGirl;
        this.ivPageBg = ivPageBg;
        this.ivShare = ivShare;
        this.llEnd = llEnd;
        this.llFinish = llFinish;
        this.llHelp = llHelp;
        this.rvAward = rvAward;
        this.spaceStatusBar = spaceStatusBar;
        this.tvCheckAgain = tvCheckAgain;
        this.tvCheckInCount = tvCheckInCount;
        this.tvEnd = tvEnd;
        this.tvEndDate = tvEndDate;
        this.tvFinish = tvFinish;
        this.tvGo = tvGo;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
        this.tvTodayEnd = tvTodayEnd;
        this.viewPoint = viewPoint;
    }

    /**
     * Returns the stored root without any lookup; it is the same view passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent. The root's layout_ attributes then have no container
     * to build LayoutParams from, and the caller decides where the view goes.
     */
    @NonNull
    public static ActivityPrincessBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrincessBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. parent is passed only so LayoutInflater can build LayoutParams
        // from the root's layout_ attributes; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_princess_back, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching first changes nothing that bind relies on, since bind searches under root and
        // not under parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPrincessBackBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. When a lookup fails, the block is left with id
        // still set to that value, and the error message reports it.
        int id;
        // Any lookup that returns null breaks out of this block, which skips construction and
        // falls through to the throw. Example: if fl_award and iv_back are found but iv_finish is
        // not, id equals R.id.iv_finish at the break, and the remaining 18 lookups never run.
        missingId: {
            id = R.id.fl_award;
            FrameLayout flAward = ViewBindings.findChildViewById(rootView, id);
            if (flAward == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.iv_girl;
            ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
            if (ivGirl == null) {
                break missingId;
            }

            id = R.id.iv_page_bg;
            ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPageBg == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_finish;
            LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
            if (llFinish == null) {
                break missingId;
            }

            id = R.id.ll_help;
            QMUILinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.rv_award;
            RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
            if (rvAward == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_check_again;
            GradientTextView tvCheckAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckAgain == null) {
                break missingId;
            }

            id = R.id.tv_check_in_count;
            TextView tvCheckInCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCount == null) {
                break missingId;
            }

            id = R.id.tv_end;
            GradientTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            GradientTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            GradientTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            GradientTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today_end;
            GradientTextView tvTodayEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayEnd == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded. The root is cast here, after the
            // children, so a wrong root type surfaces as a ClassCastException and not as a missing
            // id.
            return new ActivityPrincessBackBinding((ConstraintLayout) rootView, flAward, ivBack,
                    ivFinish, ivGirl, ivPageBg, ivShare, llEnd, llFinish, llHelp, rvAward,
                    spaceStatusBar, tvCheckAgain, tvCheckInCount, tvEnd, tvEndDate, tvFinish, tvGo,
                    tvStartDate, tvTitle, tvTodayEnd, viewPoint);
        }
        // getResourceName turns the failed id into its full name, of the form package:id/entry.
        // Continuing the example, the message ends in id/iv_finish.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind either returns a fully populated binding
        // or does not return at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
