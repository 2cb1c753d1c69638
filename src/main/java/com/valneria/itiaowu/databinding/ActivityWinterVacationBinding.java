/*
 * Turns the activity_winter_vacation layout into one typed object. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up each required child by its R.id
 * and casts it to the declared field type. The constructor then stores the root and every child in
 * public final fields. Callers either call inflate and give getRoot() to the screen, or call bind
 * on a tree they already hold. Beyond those references, which are set once and never reassigned,
 * nothing here keeps state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

/**
 * 寒假活动页 ViewBinding（与 activity_winter_vacation.xml 一一对应，缺失控件时抛出异常）
 */
public final class ActivityWinterVacationBinding implements ViewBinding {

    /**
     * Outermost view of the tree. bind gets it by casting rootView itself, not by an id lookup, so
     * it is the very object passed to bind and the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Declared as ShapeTextView, so bind casts the view found at btn_join_class to that class. If
     * the layout's widget class changes and this type does not, bind throws ClassCastException
     * instead of the missing-view exception.
     */
    @NonNull
    public final ShapeTextView btnJoinClass;

    /**
     * clClass and clNoClass are both required and both bound. Nothing in this class chooses which
     * of them is visible; their visibility is whatever the layout or the caller sets.
     */
    @NonNull
    public final ConstraintLayout clClass;

    @NonNull
    public final ConstraintLayout clNoClass;

    @NonNull
    public final ConstraintLayout clOrg;

    /**
     * clRank and the four fields after it are QMUIConstraintLayout, while the three above are
     * plain ConstraintLayout. The declared type decides which cast bind applies, so each one must
     * match the class used in the layout.
     */
    @NonNull
    public final QMUIConstraintLayout clRank;

    @NonNull
    public final QMUIConstraintLayout clShare;

    @NonNull
    public final QMUIConstraintLayout clTop1;

    @NonNull
    public final QMUIConstraintLayout clTop2;

    @NonNull
    public final QMUIConstraintLayout clTop3;

    /**
     * The three top avatars and ivMineAvatar share the QMUIRadiusImageView type. Only references
     * are held; this class loads no image into them and sets no text on any field.
     */
    @NonNull
    public final QMUIRadiusImageView ivAvatarTop1;

    @NonNull
    public final QMUIRadiusImageView ivAvatarTop2;

    @NonNull
    public final QMUIRadiusImageView ivAvatarTop3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final QMUIRadiusImageView ivMineAvatar;

    @NonNull
    public final ImageView ivRealReward;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivShareTime;

    /**
     * Typed as the app's own LoadingStatusView, so the layout must use that class or a subclass at
     * rank_loading_view for the cast in bind to succeed.
     */
    @NonNull
    public final LoadingStatusView rankLoadingView;

    /**
     * Nothing in this class sets an adapter or layout manager on this RecyclerView; it is handed
     * over exactly as inflated.
     */
    @NonNull
    public final RecyclerView rvRanking;

    @NonNull
    public final ShapeView shapeDot;

    @NonNull
    public final ShapeView shapeLine1;

    @NonNull
    public final ShapeView shapeLine2;

    @NonNull
    public final ShapeView shapeRanking;

    /**
     * A Space draws nothing. Keeping it as a field gives callers a typed handle to it, for example
     * to change its layout params.
     */
    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDurationTop1;

    @NonNull
    public final TextView tvDurationTop2;

    @NonNull
    public final TextView tvDurationTop3;

    /**
     * tvEndDate, tvStartDate, tvTitle and tvToday are the ShapeTextView fields in the tv group.
     * The rest are TextView, and each type must match its layout entry.
     */
    @NonNull
    public final ShapeTextView tvEndDate;

    @NonNull
    public final TextView tvMineRank;

    @NonNull
    public final TextView tvNameTop1;

    @NonNull
    public final TextView tvNameTop2;

    @NonNull
    public final TextView tvNameTop3;

    @NonNull
    public final TextView tvOrg;

    @NonNull
    public final TextView tvShareTime;

    @NonNull
    public final TextView tvShareTimeDes;

    @NonNull
    public final ShapeTextView tvStartDate;

    @NonNull
    public final ShapeTextView tvTitle;

    @NonNull
    public final ShapeTextView tvToday;

    @NonNull
    public final TextView tvUserDuration;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvViewReward;

    @NonNull
    public final View v1;

    /**
     * Typed as plain View, so whatever widget class sits at v1_bg passes the cast in bind. Callers
     * who need a subclass method must cast it themselves.
     */
    @NonNull
    public final View v1Bg;

    /**
     * v1Top1, v2Top2 and v3Top3 are TextView, unlike the plain View fields whose names start the
     * same way. Their layout entries must therefore be text views.
     */
    @NonNull
    public final TextView v1Top1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v2Bg;

    @NonNull
    public final TextView v2Top2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v3Bg;

    @NonNull
    public final TextView v3Top3;

    /**
     * Last field and last constructor parameter. For a new view to appear in this binding it needs
     * a field, a constructor parameter, an assignment and a lookup in bind.
     */
    @NonNull
    public final ShapeView viewBottomBg;

    public ActivityWinterVacationBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeTextView btnJoinClass,
            @NonNull ConstraintLayout clClass,
            @NonNull ConstraintLayout clNoClass,
            @NonNull ConstraintLayout clOrg,
            @NonNull QMUIConstraintLayout clRank,
            @NonNull QMUIConstraintLayout clShare,
            @NonNull QMUIConstraintLayout clTop1,
            @NonNull QMUIConstraintLayout clTop2,
            @NonNull QMUIConstraintLayout clTop3,
            @NonNull QMUIRadiusImageView ivAvatarTop1,
            @NonNull QMUIRadiusImageView ivAvatarTop2,
            @NonNull QMUIRadiusImageView ivAvatarTop3,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivHelp,
            @NonNull QMUIRadiusImageView ivMineAvatar,
            @NonNull ImageView ivRealReward,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivShareTime,
            @NonNull LoadingStatusView rankLoadingView,
            @NonNull RecyclerView rvRanking,
            @NonNull ShapeView shapeDot,
            @NonNull ShapeView shapeLine1,
            @NonNull ShapeView shapeLine2,
            @NonNull ShapeView shapeRanking,
            @NonNull Space spaceStatusBar,
            @NonNull TextView tvClass,
            @NonNull TextView tvDes,
            @NonNull TextView tvDurationTop1,
            @NonNull TextView tvDurationTop2,
            @NonNull TextView tvDurationTop3,
            @NonNull ShapeTextView tvEndDate,
            @NonNull TextView tvMineRank,
            @NonNull TextView tvNameTop1,
            @NonNull TextView tvNameTop2,
            @NonNull TextView tvNameTop3,
            @NonNull TextView tvOrg,
            @NonNull TextView tvShareTime,
            @NonNull TextView tvShareTimeDes,
            @NonNull ShapeTextView tvStartDate,
            @NonNull ShapeTextView tvTitle,
            @NonNull ShapeTextView tvToday,
            @NonNull TextView tvUserDuration,
            @NonNull TextView tvUsername,
            @NonNull TextView tvViewReward,
            @NonNull View v1,
            @NonNull View v1Bg,
            @NonNull TextView v1Top1,
            @NonNull View v2,
            @NonNull View v2Bg,
            @NonNull TextView v2Top2,
            @NonNull View v3,
            @NonNull View v3Bg,
            @NonNull TextView v3Top3,
            @NonNull ShapeView viewBottomBg) {
        // Assignments mirror the parameters one to one. The fields are final, so these are the
        // only writes, and the references stay the same for the life of the binding.
        this.root = root;
        this.btnJoinClass = btnJoinClass;
        this.clClass = clClass;
        this.clNoClass = clNoClass;
        this.clOrg = clOrg;
        this.clRank = clRank;
        this.clShare = clShare;
        this.clTop1 = clTop1;
        this.clTop2 = clTop2;
        this.clTop3 = clTop3;
        this.ivAvatarTop1 = ivAvatarTop1;
        this.ivAvatarTop2 = ivAvatarTop2;
        this.ivAvatarTop3 = ivAvatarTop3;
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.ivMineAvatar = ivMineAvatar;
        this.ivRealReward = ivRealReward;
        this.ivShare = ivShare;
        this.ivShareTime = ivShareTime;
        this.rankLoadingView = rankLoadingView;
        this.rvRanking = rvRanking;
        this.shapeDot = shapeDot;
        this.shapeLine1 = shapeLine1;
        this.shapeLine2 = shapeLine2;
        this.shapeRanking = shapeRanking;
        this.spaceStatusBar = spaceStatusBar;
        this.tvClass = tvClass;
        this.tvDes = tvDes;
        this.tvDurationTop1 = tvDurationTop1;
        this.tvDurationTop2 = tvDurationTop2;
        this.tvDurationTop3 = tvDurationTop3;
        this.tvEndDate = tvEndDate;
        this.tvMineRank = tvMineRank;
        this.tvNameTop1 = tvNameTop1;
        this.tvNameTop2 = tvNameTop2;
        this.tvNameTop3 = tvNameTop3;
        this.tvOrg = tvOrg;
        this.tvShareTime = tvShareTime;
        this.tvShareTimeDes = tvShareTimeDes;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.tvUserDuration = tvUserDuration;
        this.tvUsername = tvUsername;
        this.tvViewReward = tvViewReward;
        this.v1 = v1;
        this.v1Bg = v1Bg;
        this.v1Top1 = v1Top1;
        this.v2 = v2;
        this.v2Bg = v2Bg;
        this.v2Top2 = v2Top2;
        this.v3 = v3;
        this.v3Bg = v3Bg;
        this.v3Top3 = v3Top3;
        this.viewBottomBg = viewBottomBg;
    }

    /**
     * Required by ViewBinding. Returns the view bind received, which is the inflated layout root
     * when the binding came from inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent and no attaching. With a null root, LayoutInflater builds no layout
     * params for the layout's root from a parent, which suits handing the result straight to
     * setContentView.
     */
    @NonNull
    public static ActivityWinterVacationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it.
     */
    @NonNull
    public static ActivityWinterVacationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. When
        // LayoutInflater attaches, it returns the parent rather than the new view, and bind needs
        // the new view. Passing the parent still lets the inflater build layout params for the
        // root.
        View view = inflater.inflate(R.layout.activity_winter_vacation, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind then throws for a missing view, the
            // view has already been added to the parent.
            parent.addView(view);
        }
        // Both inflate overloads end here, so a missing or mistyped view surfaces as an exception
        // from the inflate call itself.
        return bind(view);
    }

    /**
     * Looks up every required view in a fixed order and stops at the first one that is absent.
     * Only after every lookup succeeds is rootView cast and the binding built. Example: if a
     * layout lacked both iv_help and tv_org, the message would name iv_help, because its check
     * runs first.
     */
    @NonNull
    public static ActivityWinterVacationBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
        // Its generic result is cast to the variable's type at this assignment, so a view of
        // another class fails here with ClassCastException before the null check runs.
        ShapeTextView btnJoinClass = ViewBindings.findChildViewById(rootView, R.id.btn_join_class);
        if (btnJoinClass == null) {
            // getResourceName turns the numeric id into its package:type/entry name so the message
            // identifies the view. The exception type is NullPointerException even though the
            // cause is a layout mismatch.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_join_class));
        }
        // If the layout holds the same id more than once, the lookup returns one match, and only
        // that one is reachable through this binding.
        ConstraintLayout clClass = ViewBindings.findChildViewById(rootView, R.id.cl_class);
        if (clClass == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_class));
        }
        ConstraintLayout clNoClass = ViewBindings.findChildViewById(rootView, R.id.cl_no_class);
        if (clNoClass == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_no_class));
        }
        ConstraintLayout clOrg = ViewBindings.findChildViewById(rootView, R.id.cl_org);
        if (clOrg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_org));
        }
        // From here through clTop3 the lookups use QMUIConstraintLayout to match the field types.
        // Once one check throws, none of the later views are searched.
        QMUIConstraintLayout clRank = ViewBindings.findChildViewById(rootView, R.id.cl_rank);
        if (clRank == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_rank));
        }
        QMUIConstraintLayout clShare = ViewBindings.findChildViewById(rootView, R.id.cl_share);
        if (clShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_share));
        }
        QMUIConstraintLayout clTop1 = ViewBindings.findChildViewById(rootView, R.id.cl_top1);
        if (clTop1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_top1));
        }
        QMUIConstraintLayout clTop2 = ViewBindings.findChildViewById(rootView, R.id.cl_top2);
        if (clTop2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_top2));
        }
        QMUIConstraintLayout clTop3 = ViewBindings.findChildViewById(rootView, R.id.cl_top3);
        if (clTop3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_top3));
        }
        QMUIRadiusImageView ivAvatarTop1 = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_top1);
        if (ivAvatarTop1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_top1));
        }
        QMUIRadiusImageView ivAvatarTop2 = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_top2);
        if (ivAvatarTop2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_top2));
        }
        QMUIRadiusImageView ivAvatarTop3 = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_top3);
        if (ivAvatarTop3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_top3));
        }
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        ImageView ivHelp = ViewBindings.findChildViewById(rootView, R.id.iv_help);
        if (ivHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_help));
        }
        QMUIRadiusImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_mine_avatar);
        if (ivMineAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_mine_avatar));
        }
        ImageView ivRealReward = ViewBindings.findChildViewById(rootView, R.id.iv_real_reward);
        if (ivRealReward == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_real_reward));
        }
        ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
        if (ivShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_share));
        }
        ImageView ivShareTime = ViewBindings.findChildViewById(rootView, R.id.iv_share_time);
        if (ivShareTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_share_time));
        }
        // The app's loading view is looked up with the same null check and message pattern used
        // for every view. Only the id and the type change.
        LoadingStatusView rankLoadingView = ViewBindings.findChildViewById(rootView, R.id.rank_loading_view);
        if (rankLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rank_loading_view));
        }
        // The RecyclerView is found like any other child; bind does not touch its adapter or
        // contents.
        RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, R.id.rv_ranking);
        if (rvRanking == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_ranking));
        }
        ShapeView shapeDot = ViewBindings.findChildViewById(rootView, R.id.shape_dot);
        if (shapeDot == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shape_dot));
        }
        ShapeView shapeLine1 = ViewBindings.findChildViewById(rootView, R.id.shape_line1);
        if (shapeLine1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shape_line1));
        }
        ShapeView shapeLine2 = ViewBindings.findChildViewById(rootView, R.id.shape_line2);
        if (shapeLine2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shape_line2));
        }
        ShapeView shapeRanking = ViewBindings.findChildViewById(rootView, R.id.shape_ranking);
        if (shapeRanking == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shape_ranking));
        }
        Space spaceStatusBar = ViewBindings.findChildViewById(rootView, R.id.space_status_bar);
        if (spaceStatusBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.space_status_bar));
        }
        TextView tvClass = ViewBindings.findChildViewById(rootView, R.id.tv_class);
        if (tvClass == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_class));
        }
        TextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tv_des);
        if (tvDes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_des));
        }
        TextView tvDurationTop1 = ViewBindings.findChildViewById(rootView, R.id.tv_duration_top1);
        if (tvDurationTop1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration_top1));
        }
        TextView tvDurationTop2 = ViewBindings.findChildViewById(rootView, R.id.tv_duration_top2);
        if (tvDurationTop2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration_top2));
        }
        TextView tvDurationTop3 = ViewBindings.findChildViewById(rootView, R.id.tv_duration_top3);
        if (tvDurationTop3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration_top3));
        }
        // tvEndDate is looked up as ShapeTextView, unlike the TextView lookups around it, so its
        // cast differs while its null check is the same.
        ShapeTextView tvEndDate = ViewBindings.findChildViewById(rootView, R.id.tv_end_date);
        if (tvEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_end_date));
        }
        TextView tvMineRank = ViewBindings.findChildViewById(rootView, R.id.tv_mine_rank);
        if (tvMineRank == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_mine_rank));
        }
        TextView tvNameTop1 = ViewBindings.findChildViewById(rootView, R.id.tv_name_top1);
        if (tvNameTop1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name_top1));
        }
        TextView tvNameTop2 = ViewBindings.findChildViewById(rootView, R.id.tv_name_top2);
        if (tvNameTop2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name_top2));
        }
        TextView tvNameTop3 = ViewBindings.findChildViewById(rootView, R.id.tv_name_top3);
        if (tvNameTop3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name_top3));
        }
        TextView tvOrg = ViewBindings.findChildViewById(rootView, R.id.tv_org);
        if (tvOrg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_org));
        }
        TextView tvShareTime = ViewBindings.findChildViewById(rootView, R.id.tv_share_time);
        if (tvShareTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_share_time));
        }
        TextView tvShareTimeDes = ViewBindings.findChildViewById(rootView, R.id.tv_share_time_des);
        if (tvShareTimeDes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_share_time_des));
        }
        ShapeTextView tvStartDate = ViewBindings.findChildViewById(rootView, R.id.tv_start_date);
        if (tvStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_start_date));
        }
        ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        ShapeTextView tvToday = ViewBindings.findChildViewById(rootView, R.id.tv_today);
        if (tvToday == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_today));
        }
        // Lookups follow the field order, which is alphabetical by id, for example
        // tv_user_duration before tv_username because '_' sorts before 'n'. The order affects only
        // which missing id is reported first.
        TextView tvUserDuration = ViewBindings.findChildViewById(rootView, R.id.tv_user_duration);
        if (tvUserDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_user_duration));
        }
        TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
        if (tvUsername == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_username));
        }
        TextView tvViewReward = ViewBindings.findChildViewById(rootView, R.id.tv_view_reward);
        if (tvViewReward == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_view_reward));
        }
        View v1 = ViewBindings.findChildViewById(rootView, R.id.v1);
        if (v1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v1));
        }
        View v1Bg = ViewBindings.findChildViewById(rootView, R.id.v1_bg);
        if (v1Bg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v1_bg));
        }
        TextView v1Top1 = ViewBindings.findChildViewById(rootView, R.id.v1_top1);
        if (v1Top1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v1_top1));
        }
        View v2 = ViewBindings.findChildViewById(rootView, R.id.v2);
        if (v2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v2));
        }
        View v2Bg = ViewBindings.findChildViewById(rootView, R.id.v2_bg);
        if (v2Bg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v2_bg));
        }
        TextView v2Top2 = ViewBindings.findChildViewById(rootView, R.id.v2_top2);
        if (v2Top2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v2_top2));
        }
        View v3 = ViewBindings.findChildViewById(rootView, R.id.v3);
        if (v3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v3));
        }
        View v3Bg = ViewBindings.findChildViewById(rootView, R.id.v3_bg);
        if (v3Bg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v3_bg));
        }
        // Like v1Top1 and v2Top2, this is cast to TextView, so a non-text view at v3_top3 fails
        // the cast.
        TextView v3Top3 = ViewBindings.findChildViewById(rootView, R.id.v3_top3);
        if (v3Top3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v3_top3));
        }
        // Final check. Reaching the next line means every listed id was found with a compatible
        // class.
        ShapeView viewBottomBg = ViewBindings.findChildViewById(rootView, R.id.view_bottom_bg);
        if (viewBottomBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_bottom_bg));
        }
        // rootView is cast to ConstraintLayout only now, after all children were found, so a root
        // of another class surfaces as ClassCastException rather than the missing-view message.
        // Arguments follow the constructor's parameter order. Many neighbours share a type, so
        // reordering them would still compile and would bind the wrong views without any error.
        return new ActivityWinterVacationBinding(
                (ConstraintLayout) rootView,
                btnJoinClass,
                clClass,
                clNoClass,
                clOrg,
                clRank,
                clShare,
                clTop1,
                clTop2,
                clTop3,
                ivAvatarTop1,
                ivAvatarTop2,
                ivAvatarTop3,
                ivBack,
                ivHelp,
                ivMineAvatar,
                ivRealReward,
                ivShare,
                ivShareTime,
                rankLoadingView,
                rvRanking,
                shapeDot,
                shapeLine1,
                shapeLine2,
                shapeRanking,
                spaceStatusBar,
                tvClass,
                tvDes,
                tvDurationTop1,
                tvDurationTop2,
                tvDurationTop3,
                tvEndDate,
                tvMineRank,
                tvNameTop1,
                tvNameTop2,
                tvNameTop3,
                tvOrg,
                tvShareTime,
                tvShareTimeDes,
                tvStartDate,
                tvTitle,
                tvToday,
                tvUserDuration,
                tvUsername,
                tvViewReward,
                v1,
                v1Bg,
                v1Top1,
                v2,
                v2Bg,
                v2Top2,
                v3,
                v3Bg,
                v3Top3,
                viewBottomBg);
    }
}
