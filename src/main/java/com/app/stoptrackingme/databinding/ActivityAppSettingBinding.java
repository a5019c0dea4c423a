/*
 * Wraps the settings screen layout so callers reach its three LinearLayout rows, five text views
 * and a nested toolbar binding through final fields instead of repeated id lookups. inflate builds
 * the view tree and passes its root to bind. bind resolves every required child in a fixed order
 * and returns a fully populated instance only when all of them are present. The toolbar is found
 * as a plain View and then wrapped by ToolbarBaseBinding.bind.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

public final class ActivityAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRateIt;

  @NonNull
  public final LinearLayout llShareIt;

  /**
   * This is a binding object for the included toolbar rather than a single view, so its widgets
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBaseBinding tbSetting;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvBuildVersion;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRateIt;

  @NonNull
  public final AppCompatTextView tvShareIt;

  private ActivityAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRateIt,
      @NonNull LinearLayout llShareIt, @NonNull ToolbarBaseBinding tbSetting,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvBuildVersion,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvRateIt,
      @NonNull AppCompatTextView tvShareIt) {
    this.rootView = rootView;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRateIt = llRateIt;
    this.llShareIt = llShareIt;
    this.tbSetting = tbSetting;
    this.tvAppName = tvAppName;
    this.tvBuildVersion = tvBuildVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateIt = tvRateIt;
    this.tvShareIt = tvShareIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return the parent instead
    // of the layout root, and bind would search the wrong tree. Attachment, when asked for,
    // happens through addView instead.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRateIt;
      LinearLayout llRateIt = ViewBindings.findChildViewById(rootView, id);
      if (llRateIt == null) {
        break missingId;
      }

      id = R.id.llShareIt;
      LinearLayout llShareIt = ViewBindings.findChildViewById(rootView, id);
      if (llShareIt == null) {
        break missingId;
      }

      id = R.id.tbSetting;
      // Kept as a plain View because the toolbar is a separate layout. It becomes a
      // ToolbarBaseBinding only after the null check, so a missing toolbar is reported under
      // tbSetting's name before the nested bind runs.
      View tbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbSetting == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_tbSetting = ToolbarBaseBinding.bind(tbSetting);

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvBuildVersion;
      AppCompatTextView tvBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildVersion == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateIt;
      AppCompatTextView tvRateIt = ViewBindings.findChildViewById(rootView, id);
      if (tvRateIt == null) {
        break missingId;
      }

      id = R.id.tvShareIt;
      AppCompatTextView tvShareIt = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIt == null) {
        break missingId;
      }

      return new ActivityAppSettingBinding((LinearLayout) rootView, llPrivacyPolicy, llRateIt,
          llShareIt, binding_tbSetting, tvAppName, tvBuildVersion, tvPrivacyPolicy, tvRateIt,
          tvShareIt);
    }
    // Turns the id left by the failed lookup into its package-qualified resource name for the
    // message. For example, when the rate-it text view is absent, the name ends in :id/tvRateIt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
