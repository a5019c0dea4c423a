/*
 * Binds the most-used-apps screen: a RecyclerView, a text view and an included toolbar under a
 * LinearLayout root. Both inflate overloads inflate the layout and delegate to bind. bind resolves
 * the three children in order, wraps the toolbar subtree in a ToolbarBaseBinding, and throws a
 * NullPointerException naming the first missing id.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

public final class ActivityMostUsageAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMostUsageApp;

  @NonNull
  public final ToolbarBaseBinding tbMostUsageApp;

  @NonNull
  public final AppCompatTextView tvMostUsagePercent;

  private ActivityMostUsageAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMostUsageApp, @NonNull ToolbarBaseBinding tbMostUsageApp,
      @NonNull AppCompatTextView tvMostUsagePercent) {
    this.rootView = rootView;
    this.rvMostUsageApp = rvMostUsageApp;
    this.tbMostUsageApp = tbMostUsageApp;
    this.tvMostUsagePercent = tvMostUsagePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMostUsageAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMostUsageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view returned here is always the layout's
    // own root, which bind expects, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_most_usage_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMostUsageAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvMostUsageApp;
      RecyclerView rvMostUsageApp = ViewBindings.findChildViewById(rootView, id);
      if (rvMostUsageApp == null) {
        break missingId;
      }

      // The toolbar is checked after the RecyclerView, so a layout missing both reports
      // rvMostUsageApp. The percent text view is checked last.
      id = R.id.tbMostUsageApp;
      View tbMostUsageApp = ViewBindings.findChildViewById(rootView, id);
      if (tbMostUsageApp == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_tbMostUsageApp = ToolbarBaseBinding.bind(tbMostUsageApp);

      id = R.id.tvMostUsagePercent;
      AppCompatTextView tvMostUsagePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMostUsagePercent == null) {
        break missingId;
      }

      return new ActivityMostUsageAppBinding((LinearLayout) rootView, rvMostUsageApp,
          binding_tbMostUsageApp, tvMostUsagePercent);
    }
    // Builds the message from the resource name of the failed id. The exception reads "Missing
    // required view with ID: " followed by the package-qualified name, for example one ending in
    // :id/tvMostUsagePercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
