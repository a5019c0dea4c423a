/*
 * Binds item_most_usage_app, a CardView row with an icon, a LinearLayout and three text views
 * whose ids refer to name, percent and time. Either inflate overload builds the tree unattached
 * and hands the root to bind. bind resolves all five children by id in order and calls the private
 * constructor only when every one is found. As a result, the public fields are non-null on any
 * binding it returns.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

@SuppressWarnings("ALL")
public final class ItemMostUsageAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgMostUsage;

  @NonNull
  public final LinearLayout llMostUsageAppList;

  @NonNull
  public final AppCompatTextView tvMostUsageName;

  @NonNull
  public final AppCompatTextView tvMostUsagePercent;

  @NonNull
  public final AppCompatTextView tvMostUsageTime;

  /**
   * Private, so bind is the only way to obtain an instance, and the non-null guarantees come from
   * its checks.
   */
  private ItemMostUsageAppBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgMostUsage, @NonNull LinearLayout llMostUsageAppList,
      @NonNull AppCompatTextView tvMostUsageName, @NonNull AppCompatTextView tvMostUsagePercent,
      @NonNull AppCompatTextView tvMostUsageTime) {
    this.rootView = rootView;
    this.imgMostUsage = imgMostUsage;
    this.llMostUsageAppList = llMostUsageAppList;
    this.tvMostUsageName = tvMostUsageName;
    this.tvMostUsagePercent = tvMostUsagePercent;
    this.tvMostUsageTime = tvMostUsageTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostUsageAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostUsageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself because attachToRoot is false. If attaching, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_most_usage_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostUsageAppBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order is imgMostUsage, llMostUsageAppList, tvMostUsageName, tvMostUsagePercent,
    // tvMostUsageTime. A break leaves id at the first one missing, so if the percent and time
    // views are both gone, R.id.tvMostUsagePercent is reported.
    missingId: {
      id = R.id.imgMostUsage;
      AppCompatImageView imgMostUsage = ViewBindings.findChildViewById(rootView, id);
      if (imgMostUsage == null) {
        break missingId;
      }

      id = R.id.llMostUsageAppList;
      LinearLayout llMostUsageAppList = ViewBindings.findChildViewById(rootView, id);
      if (llMostUsageAppList == null) {
        break missingId;
      }

      id = R.id.tvMostUsageName;
      AppCompatTextView tvMostUsageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMostUsageName == null) {
        break missingId;
      }

      id = R.id.tvMostUsagePercent;
      AppCompatTextView tvMostUsagePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMostUsagePercent == null) {
        break missingId;
      }

      id = R.id.tvMostUsageTime;
      AppCompatTextView tvMostUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMostUsageTime == null) {
        break missingId;
      }

      return new ItemMostUsageAppBinding((CardView) rootView, imgMostUsage, llMostUsageAppList,
          tvMostUsageName, tvMostUsagePercent, tvMostUsageTime);
    }
    // Converts the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
