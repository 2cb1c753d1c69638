/*
 * Binds the activity_new_year_video_cover layout's 19 required child views, among them a
 * PhotoEditorView, a RecyclerView and a LoadingStatusView, to typed final fields. Either inflate
 * overload inflates the layout without attaching and passes the resulting top view to bind. bind
 * resolves the children one by one and stops at the first absent id with a NullPointerException
 * that names it. Only a complete set reaches the constructor, and the top view is cast to
 * ConstraintLayout at that point. The instance is a fixed set of references with no other state.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.LoadingStatusView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Fields are final and assigned once, so a binding cannot be repointed at another view tree; a new
 * tree needs a new binding.
 */
public final class ActivityNewYearVideoCoverBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, which casts it after all children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout flCover;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final FrameLayout flSaveCanvas;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivUploadPic;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final LinearLayout llUploadPic;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final PhotoEditorView photoEditView;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvUploadPic;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewLine;

  /**
   * Assigns the arguments as given without null checks. Only bind guarantees that each field
   * really is non-null.
   */
  public ActivityNewYearVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout flCover, @NonNull FrameLayout flLogo,
      @NonNull FrameLayout flSaveCanvas, @NonNull ImageView ivBack, @NonNull ImageView ivProcess,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivUploadPic, @NonNull LinearLayout llProcess,
      @NonNull LinearLayout llUploadPic, @NonNull LoadingStatusView loadingView,
      @NonNull PhotoEditorView photoEditView, @NonNull RecyclerView rvCover,
      @NonNull Space spaceStatusBar, @NonNull TextView tvFinish, @NonNull TextView tvOrgName,
      @NonNull TextView tvProcess, @NonNull TextView tvUploadPic, @NonNull View viewCover,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.flLogo = flLogo;
    this.flSaveCanvas = flSaveCanvas;
    this.ivBack = ivBack;
    this.ivProcess = ivProcess;
    this.ivQrcode = ivQrcode;
    this.ivUploadPic = ivUploadPic;
    this.llProcess = llProcess;
    this.llUploadPic = llUploadPic;
    this.loadingView = loadingView;
    this.photoEditView = photoEditView;
    this.rvCover = rvCover;
    this.spaceStatusBar = spaceStatusBar;
    this.tvFinish = tvFinish;
    this.tvOrgName = tvOrgName;
    this.tvProcess = tvProcess;
    this.tvUploadPic = tvUploadPic;
    this.viewCover = viewCover;
    this.viewLine = viewLine;
  }

  /**
   * Returns the stored top view typed as ConstraintLayout, so no cast is needed by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the top view gets no layout params from a parent.
   */
  @NonNull
  public static ActivityNewYearVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. With true it fails at addView.
   */
  @NonNull
  public static ActivityNewYearVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own top view, which is what bind
    // must receive. parent, when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_new_year_video_cover, parent, false);
    // Attaching separately keeps the binding wrapped around the inflated view rather than around
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, provided its subtree has every required id and the view
   * itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityNewYearVideoCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // Falling out of this block by break is the only way to reach the error code below, because
    // success returns inside it.
    missingId: {
      // Order matters for the report: if both fl_logo and tv_finish are missing, fl_logo is
      // checked first and is the one named.
      id = R.id.fl_cover;
      // findChildViewById returns null for an absent id. A view of the wrong class under the id
      // throws ClassCastException at this assignment rather than being reported as missing.
      QMUIFrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.fl_save_canvas;
      FrameLayout flSaveCanvas = ViewBindings.findChildViewById(rootView, id);
      if (flSaveCanvas == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_upload_pic;
      ImageView ivUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPic == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.ll_upload_pic;
      LinearLayout llUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPic == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingStatusView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This id is photoEditView, written in a different style from the others, and the layout
      // must declare exactly that name for the lookup to succeed.
      id = R.id.photoEditView;
      PhotoEditorView photoEditView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditView == null) {
        break missingId;
      }

      id = R.id.rv_cover;
      RecyclerView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned views. The cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNewYearVideoCoverBinding((ConstraintLayout) rootView, flCover, flLogo,
          flSaveCanvas, ivBack, ivProcess, ivQrcode, ivUploadPic, llProcess, llUploadPic,
          loadingView, photoEditView, rvCover, spaceStatusBar, tvFinish, tvOrgName, tvProcess,
          tvUploadPic, viewCover, viewLine);
    }
    // Converts the failing int id into its package:type/entry resource name so the message
    // identifies the view. A missing view_line, for example, gives a name ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never receive a partially populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
