/*
 * Binds the dialog_energy_guide layout, a FrameLayout root with a button, a content container, two
 * constraint groups, two text views and two background views, to final fields. inflate builds the
 * view tree and defers to bind. bind checks the eight child ids one after another and constructs
 * the binding only when all are present. A missing id stops the search at that point and surfaces
 * as a NullPointerException carrying the resource name, so a half-filled binding is never
 * returned.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.itiaowu.R;

public final class DialogEnergyGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnGo;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group: it draws nothing itself, and the visibility set on it is applied to
   * the views it references.
   */
  @NonNull
  public final Group groupType1;

  @NonNull
  public final Group groupType2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  /**
   * Declared as plain View, so any view class carrying view_bg1 in the layout satisfies bind
   * without a cast failure; the same holds for viewBg2.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  public DialogEnergyGuideBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView btnGo,
      @NonNull ConstraintLayout clContent, @NonNull Group groupType1, @NonNull Group groupType2,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull View viewBg1,
      @NonNull View viewBg2) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clContent = clContent;
    this.groupType1 = groupType1;
    this.groupType2 = groupType2;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnergyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind requires; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_energy_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_go;
      // The lookup result is cast to ShapeTextView on assignment, so a btn_go of another class
      // throws ClassCastException rather than breaking out with its id.
      ShapeTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_type1;
      // Checks run in constructor order; if both groups were absent, only group_type1 would be
      // named in the exception.
      Group groupType1 = ViewBindings.findChildViewById(rootView, id);
      if (groupType1 == null) {
        break missingId;
      }

      id = R.id.group_type2;
      Group groupType2 = ViewBindings.findChildViewById(rootView, id);
      if (groupType2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout comes last, after all eight children have resolved.
      return new DialogEnergyGuideBinding((FrameLayout) rootView, btnGo, clContent, groupType1,
          groupType2, tvContent, tvContent2, viewBg1, viewBg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
