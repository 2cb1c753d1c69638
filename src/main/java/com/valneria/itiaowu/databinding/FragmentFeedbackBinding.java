/*
 * Gives typed access to the eleven required child views of the fragment_feedback layout, held in
 * final fields next to its ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in a fixed order and throws as soon as one
 * is absent, or builds the instance from all of them. getRoot returns the stored root, so a caller
 * inflates or binds once and then uses the fields and getRoot.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneria.itiaowu.R;

/**
 * @noinspection ThisEscapedInObjectConstruction, UnusedDeclaration
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final QMUILinearLayout flEditContainer;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvSelectFile;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFileDes;

  @NonNull
  public final TextView tvSubmitFeedback;

  @NonNull
  public final TextView tvTextCount;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull EditText etFeedback,
      @NonNull QMUILinearLayout flEditContainer, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView rvSelectFile, @NonNull TextView tvContact,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFileDes,
      @NonNull TextView tvSubmitFeedback, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etFeedback = etFeedback;
    this.flEditContainer = flEditContainer;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.rvSelectFile = rvSelectFile;
    this.tvContact = tvContact;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFileDes = tvFileDes;
    this.tvSubmitFeedback = tvSubmitFeedback;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the inflated root rather than the parent; the
    // parent only lends layout params here, and attaching is done by the step below.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id is reassigned just before every lookup so that, when a lookup returns null and the block
    // is left, id is the id that failed. Example: cl_content is found, id becomes
    // R.id.et_feedback, that lookup returns null, the break runs, and the exception names
    // et_feedback. Later views are not looked up.
    int id;
    missingId: {
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.fl_edit_container;
      QMUILinearLayout flEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditContainer == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_select_file;
      RecyclerView rvSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectFile == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_file_des;
      TextView tvFileDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDes == null) {
        break missingId;
      }

      id = R.id.tv_submit_feedback;
      TextView tvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, clContent, etFeedback,
          flEditContainer, ivTitle, ivTopBg, rvSelectFile, tvContact, tvFeedbackContent, tvFileDes,
          tvSubmitFeedback, tvTextCount);
    }
    // The resource name has the form package:id/entry, which makes the missing view readable in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
