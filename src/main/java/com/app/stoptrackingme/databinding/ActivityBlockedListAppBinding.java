/*
 * Binds the blocked-apps screen, whose root is a RelativeLayout holding two ad containers, a
 * floating action button, a RecyclerView, a text view and an included toolbar. Both inflate
 * overloads end in bind. bind resolves the six children in field order and either returns an
 * instance with every field set or throws a NullPointerException naming the first absent id. The
 * root type is RelativeLayout, so getRoot and the cast in bind use that type.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBlockedListAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both ad-related containers are required: bind fails if either adLayout or adViewContainerMain
   * is absent from the layout.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainerMain;

  @NonNull
  public final FloatingActionButton fabBlockAppList;

  @NonNull
  public final RecyclerView rvBlockedApp;

  @NonNull
  public final ToolbarBaseBinding tbBlockedListApp;

  @NonNull
  public final AppCompatTextView tvBlockedApp;

  private ActivityBlockedListAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull FrameLayout adViewContainerMain,
      @NonNull FloatingActionButton fabBlockAppList, @NonNull RecyclerView rvBlockedApp,
      @NonNull ToolbarBaseBinding tbBlockedListApp, @NonNull AppCompatTextView tvBlockedApp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adViewContainerMain = adViewContainerMain;
    this.fabBlockAppList = fabBlockAppList;
    this.rvBlockedApp = rvBlockedApp;
    this.tbBlockedListApp = tbBlockedListApp;
    this.tvBlockedApp = tvBlockedApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedListAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields the layout root itself, which
    // bind needs. addView below attaches it only on request, and that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_blocked_list_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedListAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.fabBlockAppList;
      FloatingActionButton fabBlockAppList = ViewBindings.findChildViewById(rootView, id);
      if (fabBlockAppList == null) {
        break missingId;
      }

      id = R.id.rvBlockedApp;
      RecyclerView rvBlockedApp = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedApp == null) {
        break missingId;
      }

      id = R.id.tbBlockedListApp;
      // This lookup only checks that the included toolbar is present. The subtree it finds is then
      // handed to ToolbarBaseBinding.bind on the next line.
      View tbBlockedListApp = ViewBindings.findChildViewById(rootView, id);
      if (tbBlockedListApp == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_tbBlockedListApp = ToolbarBaseBinding.bind(tbBlockedListApp);

      id = R.id.tvBlockedApp;
      AppCompatTextView tvBlockedApp = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedApp == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout whose root is another ViewGroup fails
      // here with a ClassCastException even though every child was found.
      return new ActivityBlockedListAppBinding((RelativeLayout) rootView, adLayout,
          adViewContainerMain, fabBlockAppList, rvBlockedApp, binding_tbBlockedListApp,
          tvBlockedApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
