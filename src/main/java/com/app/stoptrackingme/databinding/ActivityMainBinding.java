/*
 * Binds the main screen: a LinearLayout root containing a drawer layout, a navigation view, a
 * FrameLayout container, a banner container and three risk-level row layouts. It also holds two
 * included layouts, each wrapped in its own binding: one for the toolbar and one for the
 * navigation header. bind resolves all nine children in field order and builds the instance only
 * when each one is present. The first absent id is turned into its resource name and thrown as a
 * NullPointerException. The nested bindings are created mid-sequence, right after their own null
 * check, so they are built before the later lookups run.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainerHome;

  @NonNull
  public final FrameLayout container;

  /**
   * The drawer layout is a child found under rootView, not the root itself. getRoot returns the
   * outer LinearLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llHighRisk;

  @NonNull
  public final LinearLayout llMediumRisk;

  @NonNull
  public final LinearLayout llNoRisk;

  /**
   * MainToolbarBinding and NavHeaderMainBinding each wrap the subtree found under their include
   * id, not a single widget.
   */
  @NonNull
  public final MainToolbarBinding mainToolbar;

  @NonNull
  public final NavHeaderMainBinding navigationHeader;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainerHome, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llHighRisk,
      @NonNull LinearLayout llMediumRisk, @NonNull LinearLayout llNoRisk,
      @NonNull MainToolbarBinding mainToolbar, @NonNull NavHeaderMainBinding navigationHeader,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.bannerContainerHome = bannerContainerHome;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.llHighRisk = llHighRisk;
    this.llMediumRisk = llMediumRisk;
    this.llNoRisk = llNoRisk;
    this.mainToolbar = mainToolbar;
    this.navigationHeader = navigationHeader;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. Placing getRoot() in a window or
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerContainerHome;
      LinearLayout bannerContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerHome == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource id is drawer_layout while the field is drawerLayout. A missing view is
      // reported under the resource name.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.llHighRisk;
      LinearLayout llHighRisk = ViewBindings.findChildViewById(rootView, id);
      if (llHighRisk == null) {
        break missingId;
      }

      id = R.id.llMediumRisk;
      LinearLayout llMediumRisk = ViewBindings.findChildViewById(rootView, id);
      if (llMediumRisk == null) {
        break missingId;
      }

      id = R.id.llNoRisk;
      LinearLayout llNoRisk = ViewBindings.findChildViewById(rootView, id);
      if (llNoRisk == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      // Looked up as a plain View. It is handed to MainToolbarBinding.bind only once this include
      // is known to exist, so its absence is reported under mainToolbar.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_mainToolbar = MainToolbarBinding.bind(mainToolbar);

      id = R.id.navigationHeader;
      View navigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeader == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_navigationHeader = NavHeaderMainBinding.bind(navigationHeader);

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bannerContainerHome, container,
          drawerLayout, llHighRisk, llMediumRisk, llNoRisk, binding_mainToolbar,
          binding_navigationHeader, navigationView);
    }
    // id still holds the last value assigned before the break. For example, if llMediumRisk is
    // absent while llHighRisk exists, the message names llMediumRisk, and llNoRisk and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
