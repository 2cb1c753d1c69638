/*
 * Binds the views of the activity_fun_game layout to typed final fields. inflate creates the
 * layout and passes its root to bind, which takes the root itself as clRoot. bind then looks up
 * fifteen children by ID in a fixed order and throws a NullPointerException naming the first one
 * that is absent. The binding is built only when every lookup succeeds, with rootView and clRoot
 * both referring to the root view.
 */
package com.valneria.itiaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeView;
import com.valneria.itiaowu.R;
import com.valneria.itiaowu.widget.FixDragLayout;
import com.valneria.itiaowu.widget.LoadingStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFunGameBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FixDragLayout fixDragLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LoadingStatusView loadingState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final Space spaceStatusBar;

  /**
   * Typed as ImageView, as is tvJoinRoom; if the view with that ID is of another type, the
   * assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView tvCreateRoom;

  @NonNull
  public final ImageView tvJoinRoom;

  @NonNull
  public final TextView tvMyRecord;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only stores the references and does no checking, so the caller must pass views from one
   * inflated tree.
   */
  public ActivityFunGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FixDragLayout fixDragLayout,
      @NonNull Guideline guideline, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRecord, @NonNull LoadingStatusView loadingState,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRooms,
      @NonNull ShapeView shapeBg, @NonNull Space spaceStatusBar, @NonNull ImageView tvCreateRoom,
      @NonNull ImageView tvJoinRoom, @NonNull TextView tvMyRecord, @NonNull TextView tvRecord,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.fixDragLayout = fixDragLayout;
    this.guideline = guideline;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.llRecord = llRecord;
    this.loadingState = loadingState;
    this.refreshLayout = refreshLayout;
    this.rvRooms = rvRooms;
    this.shapeBg = shapeBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvCreateRoom = tvCreateRoom;
    this.tvJoinRoom = tvJoinRoom;
    this.tvMyRecord = tvMyRecord;
    this.tvRecord = tvRecord;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the root view that bind received, which is the same object as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is left for the
   * caller to attach.
   */
  @NonNull
  public static ActivityFunGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own root rather than
    // the parent, which bind casts and searches. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_fun_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunGameBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the exception below.
    int id;
    missingId: {
      // The root is cast up front and used as clRoot instead of being looked up by ID, so a root
      // that is not a ConstraintLayout fails here with ClassCastException before any child is
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each lookup sets id before it runs. For example, if fix_drag_layout through loading_state
      // are found but refresh_layout is not, id stays at R.id.refresh_layout when the break jumps
      // past the return.
      id = R.id.fix_drag_layout;
      FixDragLayout fixDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixDragLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.loading_state;
      LoadingStatusView loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      ImageView tvCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_join_room;
      ImageView tvJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRoom == null) {
        break missingId;
      }

      id = R.id.tv_my_record;
      TextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; the cast cannot fail here
      // because the same cast already succeeded for clRoot.
      return new ActivityFunGameBinding((ConstraintLayout) rootView, clRoot, fixDragLayout,
          guideline, indicator, ivBack, llRecord, loadingState, refreshLayout, rvRooms, shapeBg,
          spaceStatusBar, tvCreateRoom, tvJoinRoom, tvMyRecord, tvRecord, viewPager2);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
