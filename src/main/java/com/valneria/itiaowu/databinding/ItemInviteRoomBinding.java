/*
 * Gives typed access to the views of the item_invite_room layout. inflate creates the layout and
 * passes its root to bind. bind finds six required views under the root: a QMUIRadiusImageView, a
 * plain ImageView and four text views. It stores them with the root in one instance whose fields
 * are final. When any of the six is absent, no instance is made and a NullPointerException names
 * the first missing view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneria.itiaowu.R;

public final class ItemInviteRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView coverImage;

  @NonNull
  public final ImageView personImage;

  @NonNull
  public final TextView homeownerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final TextView tempText;

  /**
   * Saves the six views and the root exactly as given. Nothing here checks them, so only bind
   * guarantees they came from the layout.
   */
  public ItemInviteRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivCover, @NonNull ImageView ivPerson,
      @NonNull TextView tvHomeowner, @NonNull TextView tvName, @NonNull TextView tvPersonCount,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.coverImage = ivCover;
    this.personImage = ivPerson;
    this.homeownerText = tvHomeowner;
    this.nameText = tvName;
    this.personCountText = tvPersonCount;
    this.tempText = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout attributes are not measured
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only. The add is a
    // separate step.
    View root = inflater.inflate(R.layout.item_invite_room, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The six lookups run in a fixed order, from iv_cover to tv_temp. Each one sets id first, so
    // the break leaves id on the first absent view. For example, if tv_name and tv_temp are both
    // missing, only tv_name is reported.
    missingId: {
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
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

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemInviteRoomBinding((ConstraintLayout) rootView, ivCover, ivPerson, tvHomeowner,
          tvName, tvPersonCount, tvTemp);
    }
    // Turns the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
