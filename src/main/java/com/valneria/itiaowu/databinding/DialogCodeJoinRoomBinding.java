/*
 * Gives typed access to the views of the R.layout.dialog_code_join_room layout, so callers use
 * fields instead of repeated id lookups. An instance comes either from inflate, which builds the
 * layout and then passes its root to bind, or from bind on a view that is already inflated. bind
 * looks up all eighteen child views by id in a fixed order and throws on the first one it cannot
 * find, so every field of a returned instance is non-null. Apart from these view references the
 * instance holds no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.SplitEditText;

public final class DialogCodeJoinRoomBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout; getRoot returns it, so it is the view
   * to hand to a dialog or parent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final QMUIFrameLayout flRoom;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to the views it references in the layout.
   */
  @NonNull
  public final Group groupRoom;

  @NonNull
  public final ImageView ivBtnLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final QMUILinearLayout llJoin;

  @NonNull
  public final SplitEditText splitEditText;

  @NonNull
  public final TextView tvHomeowner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoRoom;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type, for example seven TextViews in a row, so
   * reordering them here or in bind's call still compiles but puts views in the wrong fields.
   */
  public DialogCodeJoinRoomBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoom,
      @NonNull QMUIFrameLayout flRoom, @NonNull Group groupRoom, @NonNull ImageView ivBtnLoading,
      @NonNull ImageView ivClose, @NonNull QMUIRadiusImageView ivCover, @NonNull ImageView ivHelp,
      @NonNull ImageView ivLoading, @NonNull ImageView ivPerson, @NonNull QMUILinearLayout llJoin,
      @NonNull SplitEditText splitEditText, @NonNull TextView tvHomeowner, @NonNull TextView tvName,
      @NonNull TextView tvNoRoom, @NonNull TextView tvPersonCount, @NonNull TextView tvTemp,
      @NonNull TextView tvTemp1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoom = clRoom;
    this.flRoom = flRoom;
    this.groupRoom = groupRoom;
    this.ivBtnLoading = ivBtnLoading;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivHelp = ivHelp;
    this.ivLoading = ivLoading;
    this.ivPerson = ivPerson;
    this.llJoin = llJoin;
    this.splitEditText = splitEditText;
    this.tvHomeowner = tvHomeowner;
    this.tvName = tvName;
    this.tvNoRoom = tvNoRoom;
    this.tvPersonCount = tvPersonCount;
    this.tvTemp = tvTemp;
    this.tvTemp1 = tvTemp1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params;
    // attaching is left to addView below, which throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.dialog_code_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogCodeJoinRoomBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // The labeled block is a single failure exit: any lookup that returns null breaks to the throw
    // below, and success returns from inside. Because the lookups run in this order, only the
    // first missing view in the order is reported when several are absent.
    missingId: {
      id = R.id.cl_room;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when none of them has this id.
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

      id = R.id.fl_room;
      QMUIFrameLayout flRoom = ViewBindings.findChildViewById(rootView, id);
      if (flRoom == null) {
        break missingId;
      }

      id = R.id.group_room;
      Group groupRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupRoom == null) {
        break missingId;
      }

      id = R.id.iv_btn_loading;
      ImageView ivBtnLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_join;
      QMUILinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.split_edit_text;
      SplitEditText splitEditText = ViewBindings.findChildViewById(rootView, id);
      if (splitEditText == null) {
        break missingId;
      }

      id = R.id.tv_homeowner;
      TextView tvHomeowner = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeowner == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_room;
      TextView tvNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoom == null) {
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

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type throws
      // ClassCastException here, only after all eighteen lookups have passed.
      return new DialogCodeJoinRoomBinding((FrameLayout) rootView, clRoom, flRoom, groupRoom,
          ivBtnLoading, ivClose, ivCover, ivHelp, ivLoading, ivPerson, llJoin, splitEditText,
          tvHomeowner, tvName, tvNoRoom, tvPersonCount, tvTemp, tvTemp1, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // com.valneria.itiaowu:id/tv_title when tv_title was the absent view, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
