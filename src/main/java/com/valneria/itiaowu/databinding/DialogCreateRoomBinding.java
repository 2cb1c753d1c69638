/*
 * Gives typed access to ten views of the dialog_create_room layout under a FrameLayout root, a mix
 * of QMUI widgets and plain ImageViews and TextViews. The two inflate overloads end in bind, which
 * resolves each id in declaration order, stops at the first missing one and throws with its
 * resource name. Only when all ten are found does it build the binding, whose public final fields
 * then stay fixed for its lifetime.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valneria.itiaowu.R;

public final class DialogCreateRoomBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to FrameLayout, and the view getRoot hands
     * back.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final QMUIRoundButton btnCreate;

    @NonNull
    public final QMUIFrameLayout flCardCount;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final QMUIRadiusImageView ivGameCover;

    @NonNull
    public final QMUILinearLayout llGame;

    @NonNull
    public final TextView tvCardDes;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional and several share a type, so swapping, say, tvGameName and tvTemp
     * would compile yet point fields at the wrong views; bind is the caller that keeps the order.
     */
    public DialogCreateRoomBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRoundButton btnCreate, @NonNull QMUIFrameLayout flCardCount,
            @NonNull ImageView ivChange, @NonNull ImageView ivClose,
            @NonNull QMUIRadiusImageView ivGameCover, @NonNull QMUILinearLayout llGame,
            @NonNull TextView tvCardDes, @NonNull TextView tvGameName, @NonNull TextView tvTemp,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.flCardCount = flCardCount;
        this.ivChange = ivChange;
        this.ivClose = ivClose;
        this.ivGameCover = ivGameCover;
        this.llGame = llGame;
        this.tvCardDes = tvCardDes;
        this.tvGameName = tvGameName;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root's XML layout params are then not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root itself, so bind
        // always gets the FrameLayout and not parent.
        View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateRoomBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.btn_create;
            QMUIRoundButton btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.fl_card_count;
            QMUIFrameLayout flCardCount = ViewBindings.findChildViewById(rootView, id);
            if (flCardCount == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_game_cover;
            // A miss here means btn_create through iv_close were found but are dropped, and the
            // exception names iv_game_cover.
            QMUIRadiusImageView ivGameCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGameCover == null) {
                break missingId;
            }

            id = R.id.ll_game;
            QMUILinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
            if (llGame == null) {
                break missingId;
            }

            id = R.id.tv_card_des;
            TextView tvCardDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDes == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after all ten lookups return non-null; casting rootView fails with
            // ClassCastException if it is not a FrameLayout.
            return new DialogCreateRoomBinding((FrameLayout) rootView, btnCreate, flCardCount,
                    ivChange, ivClose, ivGameCover, llGame, tvCardDes, tvGameName, tvTemp, tvTitle);
        }
        // getResourceName turns the int held in id into its full resource name for the message;
        // this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
