/*
 * Gives typed access to the ten required child views of the activity_search_org layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID in a fixed order and, when all are present, passes them to the
 * constructor, which stores them in final fields. The first lookup that returns null ends the
 * sequence with a NullPointerException naming that ID, so an instance only exists once every
 * listed view has been found.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.valneria.itiaowu.R;

public final class ActivitySearchOrgBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged on
   * every call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout searchLayout;

  @NonNull
  public final EditText orgNameInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearTextIcon;

  /**
   * Filled from the view with ID iv_search_temp, so layout edits to that ID affect this field.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView orgList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView changeAddressText;

  @NonNull
  public final View lineView;

  /**
   * Each argument is stored as given; parameter names follow the layout IDs, e.g. ivSearchTemp
   * becomes searchIcon and clSearch becomes searchLayout.
   */
  public ActivitySearchOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout clSearch, @NonNull EditText etOrgName, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearchTemp,
      @NonNull RecyclerView rvOrg, @NonNull Space spaceStatusBar, @NonNull TextView tvAddress,
      @NonNull TextView tvChangeAddress, @NonNull View viewLine) {
    this.rootView = rootView;
    this.searchLayout = clSearch;
    this.orgNameInput = etOrgName;
    this.backIcon = ivBack;
    this.clearTextIcon = ivClearText;
    this.searchIcon = ivSearchTemp;
    this.orgList = rvOrg;
    this.statusBarSpace = spaceStatusBar;
    this.addressText = tvAddress;
    this.changeAddressText = tvChangeAddress;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent but holds off adding it. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrgBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.cl_search;
      // Searches rootView's descendants by ID and yields null when none matches; the order of
      // these lookups decides which ID is reported when several are missing.
      QMUIConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_search_temp;
      ImageView ivSearchTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTemp == null) {
        break missingId;
      }

      id = R.id.rv_org;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivitySearchOrgBinding((ConstraintLayout) rootView, clSearch, etOrgName, ivBack,
          ivClearText, ivSearchTemp, rvOrg, spaceStatusBar, tvAddress, tvChangeAddress, viewLine);
    }
    // Reached only by a break. For example, if et_org_name is absent, id was last set to
    // R.id.et_org_name, and its resource name in package:type/entry form ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
