/*
 * Binds the views of the dialog_princess_help layout. inflate builds the tree and passes its root
 * to bind, which finds a close image and seven text views by id and gives them, with the root, to
 * the constructor. A layout missing any of the eight ids makes bind throw, naming the first
 * missing id, so a binding returned by bind never holds a null view.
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

import com.valneria.itiaowu.R;

public final class DialogPrincessHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * Field names spell out the digits of their ids (tvOne is found under R.id.tv1); there is no
   * field or lookup for tv3.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRule;

  /**
   * Stores the views as given without checks; bind is the path that guarantees they are non-null.
   */
  public DialogPrincessHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull TextView tvFour,
      @NonNull TextView tvFive, @NonNull TextView tvIntro, @NonNull TextView tvReward,
      @NonNull TextView tvRule) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvIntro = tvIntro;
    this.tvReward = tvReward;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrincessHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrincessHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off here so that the returned root is the inflated view itself;
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_princess_help, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrincessHelpBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the constructor and keeps in id the lookup that
    // failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown.
      return new DialogPrincessHelpBinding((FrameLayout) rootView, ivClose, tvOne, tvTwo, tvFour,
          tvFive, tvIntro, tvReward, tvRule);
    }
    // Example: with tv4 missing, iv_close, tv1 and tv2 are found first. id is then R.id.tv4, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
