/*
 * Holds a typed reference to each required view of the QR-scan layout that has an album entry, so
 * callers don't repeat lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind fetches each child by id and either returns a fully populated instance or throws on the
 * first view it cannot find. Every field is final and set once in the constructor, so a binding
 * never exists with a view left unset.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.valneria.itiaowu.R;

public final class ActivityQrCodeScan2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final LinearLayout llAlbum;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Stores the given views as they are without checking them, so a direct caller must pass views
     * that come from one inflated tree; bind is the path that verifies them.
     */
    public ActivityQrCodeScan2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivResult, @NonNull LinearLayout llAlbum,
            @NonNull PreviewView previewView, @NonNull Space spaceStatusBar,
            @NonNull ViewfinderView viewfinderView) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivResult = ivResult;
        this.llAlbum = llAlbum;
        this.previewView = previewView;
        this.spaceStatusBar = spaceStatusBar;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityQrCodeScan2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeScan2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, while
        // attaching is always left to the explicit addView below; attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_qr_code_scan2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws when any required child is missing, so an incomplete tree never yields a
        // binding.
        return bind(root);
    }

    @NonNull
    public static ActivityQrCodeScan2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so it names the missing view on failure.
        int id;
        missingId: {
            id = R.id.iv_back;
            // findChildViewById searches beneath rootView and returns null when no descendant has
            // this id, which turns into the exception below.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.ll_album;
            LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llAlbum == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.space_status_bar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view message.
            return new ActivityQrCodeScan2Binding((ConstraintLayout) rootView, ivBack, ivResult,
                    llAlbum, previewView, spaceStatusBar, viewfinderView);
        }
        // Example: if iv_back is found but ivResult is not, id still holds R.id.ivResult, so the
        // message ends with id/ivResult. The label and this local share the name missingId without
        // clashing, because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
