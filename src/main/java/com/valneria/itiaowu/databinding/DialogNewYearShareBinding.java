/*
 * Binds the dialog_new_year_share layout. inflate builds the tree, bind finds the ten required
 * children by ID in a fixed order, and the constructor stores them with the root FrameLayout in
 * public final fields. Several children use library widget types: QMUIFrameLayout,
 * QMUIRadiusImageView and the Media3 PlayerView. The layout must therefore declare those classes
 * or subclasses of them under the matching IDs, or bind fails with ClassCastException.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class DialogNewYearShareBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Holds the view with ID btn_play but is typed only as View, so any widget under that ID is
     * accepted.
     */
    @NonNull
    public final View playButton;

    @NonNull
    public final QMUIFrameLayout container;

    @NonNull
    public final ImageView close;

    @NonNull
    public final QMUIRadiusImageView videoCover;

    @NonNull
    public final LinearLayout download;

    @NonNull
    public final LinearLayout shareWechat;

    @NonNull
    public final LinearLayout shareWechatCircle;

    /**
     * Holds the view with ID player_view; this class only keeps the reference and never attaches a
     * player to it.
     */
    @NonNull
    public final PlayerView player;

    @NonNull
    public final View bg;

    @NonNull
    public final View title;

    /**
     * Argument order must match the call at the end of bind; swapping the three LinearLayout
     * arguments would still compile but would put the wrong views in download, shareWechat and
     * shareWechatCircle.
     */
    public DialogNewYearShareBinding(@NonNull FrameLayout rootView, @NonNull View btnPlay,
            @NonNull QMUIFrameLayout flContainer, @NonNull ImageView ivClose,
            @NonNull QMUIRadiusImageView ivVideoCover, @NonNull LinearLayout llDownload,
            @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWechatCircle,
            @NonNull PlayerView playerView, @NonNull View viewBg, @NonNull View viewTitle) {
        this.root = rootView;
        this.playButton = btnPlay;
        this.container = flContainer;
        this.close = ivClose;
        this.videoCover = ivVideoCover;
        this.download = llDownload;
        this.shareWechat = llShareWechat;
        this.shareWechatCircle = llShareWechatCircle;
        this.player = playerView;
        this.bg = viewBg;
        this.title = viewTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogNewYearShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewYearShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root, which bind then needs,
        // rather than parent.
        View root = inflater.inflate(R.layout.dialog_new_year_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in the order written and reports only the first absent one; e.g. if every view
     * before player_view is found but player_view is not, the message names player_view.
     */
    @NonNull
    public static DialogNewYearShareBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.btn_play;
            View btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.fl_container;
            // The target type is inferred from the variable, so a view under fl_container that is
            // not a QMUIFrameLayout throws ClassCastException here.
            QMUIFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_share_wechat;
            LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
            if (llShareWechat == null) {
                break missingId;
            }

            id = R.id.ll_share_wechat_circle;
            LinearLayout llShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
            if (llShareWechatCircle == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            // Only reached with all ten lookups non-null; the cast assumes the layout root is a
            // FrameLayout.
            return new DialogNewYearShareBinding((FrameLayout) rootView, btnPlay, flContainer,
                    ivClose, ivVideoCover, llDownload, llShareWechat, llShareWechatCircle,
                    playerView, viewBg, viewTitle);
        }
        // Converts the failing numeric ID into its resource name so the exception text shows an
        // entry such as id/view_title rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
