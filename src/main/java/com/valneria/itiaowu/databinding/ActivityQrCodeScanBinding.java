/*
 * Binds the QR-scan layout that has no album entry to typed, final fields for its root and five
 * child views. inflate creates the tree and hands it to bind, which looks each child up by id in a
 * fixed order. It returns a complete binding only when all five are present; otherwise it throws
 * with the resource name of the first missing view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.valneria.itiaowu.R;

public final class ActivityQrCodeScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Space spaceStatusBar;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Takes the views positionally; two parameters share the ImageView type, so swapping ivBack
     * and ivResult would still compile but bind the wrong views.
     */
    public ActivityQrCodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivResult, @NonNull PreviewView previewView,
            @NonNull Space spaceStatusBar, @NonNull ViewfinderView viewfinderView) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivResult = ivResult;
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
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the addView below does that, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so it names the missing view on failure.
        int id;
        missingId: {
            id = R.id.iv_back;
            // Views are checked in this fixed order, so when several are missing only the first
            // one in the sequence is reported.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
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

            // A root that is not a ConstraintLayout fails at this cast with a ClassCastException,
            // after all five lookups have succeeded.
            return new ActivityQrCodeScanBinding((ConstraintLayout) rootView, ivBack, ivResult,
                    previewView, spaceStatusBar, viewfinderView);
        }
        // Example: with iv_back and ivResult present but previewView absent, id holds
        // R.id.previewView and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
