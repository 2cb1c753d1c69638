/*
 * Binds the activity_princess_back_entrance layout: its root ConstraintLayout plus 29 inner views,
 * each typed field filled by a single id lookup. Both inflate overloads inflate the layout and
 * then hand its root to bind, which is also usable on its own with an existing root. bind checks
 * the ids one after another in a fixed order. It constructs the binding only if every view is
 * present, and otherwise throws with the name of the first absent id. The constructor takes all 30
 * views positionally, and the fields are final after that.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.GradientTextView;

/**
 * Implements ViewBinding, whose single requirement, getRoot, returns the stored root. Everything
 * else is the final view fields.
 */
public final class ActivityPrincessBackEntranceBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout when constructing, so this layout's root must be
     * that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both content containers are QMUI constraint layouts, so the views with ids cl_content and
     * cl_gift must be of that class. A plain ConstraintLayout under either id fails with a
     * ClassCastException during bind.
     */
    @NonNull
    public final QMUIConstraintLayout clContent;

    @NonNull
    public final QMUIConstraintLayout clGift;

    /**
     * The three frame layouts are separate fields with separate ids. bind requires all three, so
     * removing any one of them from the layout makes it throw.
     */
    @NonNull
    public final QMUIFrameLayout flLine1;

    @NonNull
    public final QMUIFrameLayout flLine2;

    @NonNull
    public final QMUIFrameLayout flLine3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGift;

    /**
     * The four numbered gift images and their backgrounds are held as eight independent fields,
     * not as an array. Adding a fifth pair therefore needs a field, a constructor parameter and
     * assignment, a lookup in bind, and an argument in the constructor call.
     */
    @NonNull
    public final ImageView ivGift1;

    @NonNull
    public final ImageView ivGift1Bg;

    @NonNull
    public final ImageView ivGift2;

    @NonNull
    public final ImageView ivGift2Bg;

    @NonNull
    public final ImageView ivGift3;

    @NonNull
    public final ImageView ivGift3Bg;

    @NonNull
    public final ImageView ivGift4;

    @NonNull
    public final ImageView ivGift4Bg;

    @NonNull
    public final ImageView ivGiftTitle;

    @NonNull
    public final ImageView ivPageBg;

    @NonNull
    public final ImageView ivShare;

    /**
     * This view is required like any other: if the layout drops iv_temp, bind throws instead of
     * leaving the field null.
     */
    @NonNull
    public final ImageView ivTemp;

    @NonNull
    public final QMUILinearLayout llHelp;

    /**
     * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvAvatar;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final TextView tvActivityContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEntrance;

    @NonNull
    public final GradientTextView tvGradientText;

    @NonNull
    public final TextView tvPersonCount;

    /**
     * Like ivTemp, tv_temp must be present in the layout for bind to succeed.
     */
    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final GradientTextView tvTitle;

    /**
     * Takes 30 views by position, and the order must match the call at the end of bind. Many
     * neighbouring parameters share a type (fourteen ImageViews in a row), so two swapped
     * arguments would still compile and would bind the wrong views. No null checks are made here.
     */
    public ActivityPrincessBackEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIConstraintLayout clContent, @NonNull QMUIConstraintLayout clGift,
            @NonNull QMUIFrameLayout flLine1, @NonNull QMUIFrameLayout flLine2,
            @NonNull QMUIFrameLayout flLine3, @NonNull ImageView ivBack, @NonNull ImageView ivGift,
            @NonNull ImageView ivGift1, @NonNull ImageView ivGift1Bg, @NonNull ImageView ivGift2,
            @NonNull ImageView ivGift2Bg, @NonNull ImageView ivGift3, @NonNull ImageView ivGift3Bg,
            @NonNull ImageView ivGift4, @NonNull ImageView ivGift4Bg,
            @NonNull ImageView ivGiftTitle, @NonNull ImageView ivPageBg,
            @NonNull ImageView ivShare, @NonNull ImageView ivTemp,
            @NonNull QMUILinearLayout llHelp, @NonNull RecyclerView rvAvatar,
            @NonNull Space spaceStatusBar, @NonNull TextView tvActivityContent,
            @NonNull TextView tvDate, @NonNull TextView tvEntrance,
            @NonNull GradientTextView tvGradientText, @NonNull TextView tvPersonCount,
            @NonNull TextView tvTemp, @NonNull GradientTextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clGift = clGift;
        this.flLine1 = flLine1;
        this.flLine2 = flLine2;
        this.flLine3 = flLine3;
        this.ivBack = ivBack;
        this.ivGift = ivGift;
        this.ivGift1 = ivGift1;
        this.ivGift1Bg = ivGift1Bg;
        this.ivGift2 = ivGift2;
        this.ivGift2Bg = ivGift2Bg;
        this.ivGift3 = ivGift3;
        this.ivGift3Bg = ivGift3Bg;
        this.ivGift4 = ivGift4;
        this.ivGift4Bg = ivGift4Bg;
        this.ivGiftTitle = ivGiftTitle;
        this.ivPageBg = ivPageBg;
        this.ivShare = ivShare;
        this.ivTemp = ivTemp;
        this.llHelp = llHelp;
        this.rvAvatar = rvAvatar;
        this.spaceStatusBar = spaceStatusBar;
        this.tvActivityContent = tvActivityContent;
        this.tvDate = tvDate;
        this.tvEntrance = tvEntrance;
        this.tvGradientText = tvGradientText;
        this.tvPersonCount = tvPersonCount;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root directly. It is typed as ConstraintLayout because the constructor only
     * accepts that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller places the returned root
     * itself.
     */
    @NonNull
    public static ActivityPrincessBackEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrincessBackEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given. The parent still supplies
        // LayoutParams for the root, and the attaching step is kept under this method's own
        // control.
        View root = inflater.inflate(R.layout.activity_princess_back_entrance, parent, false);
        // A true flag with a null parent fails here at addView, before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityPrincessBackEntranceBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds exactly the id that was not found.
        int id;
        // The labeled block makes every failed lookup jump straight to the error path, skipping
        // the rest. Example: if the layout lacks cl_content, the very first lookup returns null,
        // id is R.id.cl_content, and none of the other 28 lookups run. If only iv_gift3_bg is
        // missing, eleven lookups succeed before the break.
        missingId: {
            id = R.id.cl_content;
            QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_gift;
            QMUIConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
            if (clGift == null) {
                break missingId;
            }

            id = R.id.fl_line1;
            QMUIFrameLayout flLine1 = ViewBindings.findChildViewById(rootView, id);
            if (flLine1 == null) {
                break missingId;
            }

            id = R.id.fl_line2;
            QMUIFrameLayout flLine2 = ViewBindings.findChildViewById(rootView, id);
            if (flLine2 == null) {
                break missingId;
            }

            id = R.id.fl_line3;
            QMUIFrameLayout flLine3 = ViewBindings.findChildViewById(rootView, id);
            if (flLine3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_gift1;
            ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGift1 == null) {
                break missingId;
            }

            id = R.id.iv_gift1_bg;
            ImageView ivGift1Bg = ViewBindings.findChildViewById(rootView, id);
            if (ivGift1Bg == null) {
                break missingId;
            }

            id = R.id.iv_gift2;
            ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGift2 == null) {
                break missingId;
            }

            id = R.id.iv_gift2_bg;
            ImageView ivGift2Bg = ViewBindings.findChildViewById(rootView, id);
            if (ivGift2Bg == null) {
                break missingId;
            }

            id = R.id.iv_gift3;
            ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGift3 == null) {
                break missingId;
            }

            id = R.id.iv_gift3_bg;
            ImageView ivGift3Bg = ViewBindings.findChildViewById(rootView, id);
            if (ivGift3Bg == null) {
                break missingId;
            }

            id = R.id.iv_gift4;
            ImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
            if (ivGift4 == null) {
                break missingId;
            }

            id = R.id.iv_gift4_bg;
            ImageView ivGift4Bg = ViewBindings.findChildViewById(rootView, id);
            if (ivGift4Bg == null) {
                break missingId;
            }

            id = R.id.iv_gift_title;
            ImageView ivGiftTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftTitle == null) {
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

            id = R.id.iv_temp;
            ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
            if (ivTemp == null) {
                break missingId;
            }

            id = R.id.ll_help;
            QMUILinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.rv_avatar;
            RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rvAvatar == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_activity_content;
            TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_entrance;
            TextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
            if (tvEntrance == null) {
                break missingId;
            }

            id = R.id.tv_gradient_text;
            GradientTextView tvGradientText = ViewBindings.findChildViewById(rootView, id);
            if (tvGradientText == null) {
                break missingId;
            }

            id = R.id.tv_person_count;
            TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonCount == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after all 29 lookups return non-null. The root cast happens last, so a
            // missing child is reported before a wrong root type would be.
            return new ActivityPrincessBackEntranceBinding((ConstraintLayout) rootView, clContent,
                    clGift, flLine1, flLine2, flLine3, ivBack, ivGift, ivGift1, ivGift1Bg, ivGift2,
                    ivGift2Bg, ivGift3, ivGift3Bg, ivGift4, ivGift4Bg, ivGiftTitle, ivPageBg,
                    ivShare, ivTemp, llHelp, rvAvatar, spaceStatusBar, tvActivityContent, tvDate,
                    tvEntrance, tvGradientText, tvPersonCount, tvTemp, tvTitle);
        }
        // Converts the numeric id into its package:id/entry resource name, for example one ending
        // in id/iv_gift3_bg, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absence with a NullPointerException, so callers never receive a binding with
        // an unset view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
