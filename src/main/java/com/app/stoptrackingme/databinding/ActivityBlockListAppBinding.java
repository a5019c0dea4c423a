/*
 * Binds the layout that lists all apps: a RecyclerView and an included toolbar under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind resolves both children
 * by id, wraps the toolbar subtree in its own ToolbarBaseBinding, and throws a
 * NullPointerException naming whichever child is missing first.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

public final class ActivityBlockListAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllApp;

  /**
   * Nested binding for the included toolbar, built from the subtree found under tbBlockListApp.
   */
  @NonNull
  public final ToolbarBaseBinding tbBlockListApp;

  private ActivityBlockListAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllApp, @NonNull ToolbarBaseBinding tbBlockListApp) {
    this.rootView = rootView;
    this.rvAllApp = rvAllApp;
    this.tbBlockListApp = tbBlockListApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_block_list_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // rvAllApp is checked before the toolbar, so when both are absent the error names rvAllApp.
    missingId: {
      id = R.id.rvAllApp;
      RecyclerView rvAllApp = ViewBindings.findChildViewById(rootView, id);
      if (rvAllApp == null) {
        break missingId;
      }

      id = R.id.tbBlockListApp;
      View tbBlockListApp = ViewBindings.findChildViewById(rootView, id);
      if (tbBlockListApp == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_tbBlockListApp = ToolbarBaseBinding.bind(tbBlockListApp);

      // Reached only when every lookup succeeded. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityBlockListAppBinding((LinearLayout) rootView, rvAllApp,
          binding_tbBlockListApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
