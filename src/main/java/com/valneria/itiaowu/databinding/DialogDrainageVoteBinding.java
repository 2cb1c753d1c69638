/*
 * Gives typed access to the views of the dialog_drainage_vote layout: a RecyclerView, a shape
 * view, a title text and a shape text. inflate creates the layout under an optional parent and
 * hands the root to bind. bind resolves each child by id in a fixed order and only then builds the
 * binding, so every field of a returned instance is non-null. The first id not found ends the
 * lookup and becomes part of the NullPointerException message.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;

public final class DialogDrainageVoteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final ShapeView shapeBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvVote;

  public DialogDrainageVoteBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvVote,
      @NonNull ShapeView shapeBtn, @NonNull TextView tvTitle, @NonNull ShapeTextView tvVote) {
    this.rootView = rootView;
    this.rvVote = rvVote;
    this.shapeBtn = shapeBtn;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrainageVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrainageVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added; addView below attaches it, and bind still receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_drainage_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrainageVoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_vote;
      // findChildViewById searches below rootView, not rootView itself; the result is cast to the
      // declared RecyclerView type on assignment, so a view with this id but another class throws
      // ClassCastException here instead of breaking out.
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.shape_btn;
      ShapeView shapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shapeBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      ShapeTextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      return new DialogDrainageVoteBinding((FrameLayout) rootView, rvVote, shapeBtn, tvTitle,
          tvVote);
    }
    // id still holds the last value assigned, so with rv_vote present but shape_btn absent the
    // message names shape_btn and never a view checked later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
