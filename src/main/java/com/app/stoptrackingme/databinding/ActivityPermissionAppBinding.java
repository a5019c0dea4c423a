/*
 * Holds typed references to the views of the activity_permission_app layout so callers do not need
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, wraps the tbDashBoard view in a ToolbarBaseBinding, and
 * then calls the private constructor. A missing child makes bind throw instead of returning a
 * binding.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

@SuppressWarnings("ALL")
public final class ActivityPermissionAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainerMain;

  @NonNull
  public final LinearLayout bannerContainerAppList;

  @NonNull
  public final RecyclerView rvPermissionAppList;

  /**
   * A nested binding rather than a raw view, built by ToolbarBaseBinding.bind from the view found
   * under R.id.tbDashBoard.
   */
  @NonNull
  public final ToolbarBaseBinding tbDashBoard;

  private ActivityPermissionAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull FrameLayout adViewContainerMain,
      @NonNull LinearLayout bannerContainerAppList, @NonNull RecyclerView rvPermissionAppList,
      @NonNull ToolbarBaseBinding tbDashBoard) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adViewContainerMain = adViewContainerMain;
    this.bannerContainerAppList = bannerContainerAppList;
    this.rvPermissionAppList = rvPermissionAppList;
    this.tbDashBoard = tbDashBoard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached to anything and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; with attachToRoot
    // true, LayoutInflater would return the parent instead. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_permission_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionAppBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, with adLayout found but adViewContainerMain absent, id holds
    // R.id.adViewContainerMain and the throw below names that view.
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adViewContainerMain;
      FrameLayout adViewContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerMain == null) {
        break missingId;
      }

      id = R.id.bannerContainerAppList;
      LinearLayout bannerContainerAppList = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerAppList == null) {
        break missingId;
      }

      id = R.id.rvPermissionAppList;
      RecyclerView rvPermissionAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionAppList == null) {
        break missingId;
      }

      id = R.id.tbDashBoard;
      View tbDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (tbDashBoard == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_tbDashBoard = ToolbarBaseBinding.bind(tbDashBoard);

      return new ActivityPermissionAppBinding((RelativeLayout) rootView, adLayout,
          adViewContainerMain, bannerContainerAppList, rvPermissionAppList, binding_tbDashBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
