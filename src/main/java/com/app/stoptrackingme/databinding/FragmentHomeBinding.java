/*
 * Gives typed access to the nine required child views of the fragment_home layout: two ad
 * containers, two LinearLayouts, a RecyclerView, a TabLayout with a ViewPager2, and two text
 * views. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id in a fixed order and only then calls the private constructor, so every public field
 * is non-null once a binding exists. If any child is missing, bind throws rather than returning a
 * partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.stoptrackingme.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("ALL")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainerMain;

  @NonNull
  public final LinearLayout llAddBlockApp;

  @NonNull
  public final LinearLayout llAppList;

  @NonNull
  public final RecyclerView rvRecentLocation;

  @NonNull
  public final TabLayout tabPermissionOption;

  @NonNull
  public final AppCompatTextView tvBlockAppText;

  @NonNull
  public final AppCompatTextView tvRecentLocationSeeAll;

  @NonNull
  public final ViewPager2 vpPermissionOption;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull FrameLayout adViewContainerMain,
      @NonNull LinearLayout llAddBlockApp, @NonNull LinearLayout llAppList,
      @NonNull RecyclerView rvRecentLocation, @NonNull TabLayout tabPermissionOption,
      @NonNull AppCompatTextView tvBlockAppText, @NonNull AppCompatTextView tvRecentLocationSeeAll,
      @NonNull ViewPager2 vpPermissionOption) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adViewContainerMain = adViewContainerMain;
    this.llAddBlockApp = llAddBlockApp;
    this.llAppList = llAppList;
    this.rvRecentLocation = rvRecentLocation;
    this.tabPermissionOption = tabPermissionOption;
    this.tvBlockAppText = tvBlockAppText;
    this.tvRecentLocationSeeAll = tvRecentLocationSeeAll;
    this.vpPermissionOption = vpPermissionOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and its layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout root, not the parent.
    // Attaching is done separately by addView, which throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // findChildViewById searches the views below rootView, so these ids must sit on descendants,
    // not on the root itself. Because id is updated before each search, its value at a break
    // identifies the missing view. If llAppList and vpPermissionOption are both absent, llAppList
    // is reached first and is the one reported.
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

      id = R.id.llAddBlockApp;
      LinearLayout llAddBlockApp = ViewBindings.findChildViewById(rootView, id);
      if (llAddBlockApp == null) {
        break missingId;
      }

      id = R.id.llAppList;
      LinearLayout llAppList = ViewBindings.findChildViewById(rootView, id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.rvRecentLocation;
      RecyclerView rvRecentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentLocation == null) {
        break missingId;
      }

      id = R.id.tabPermissionOption;
      TabLayout tabPermissionOption = ViewBindings.findChildViewById(rootView, id);
      if (tabPermissionOption == null) {
        break missingId;
      }

      id = R.id.tvBlockAppText;
      AppCompatTextView tvBlockAppText = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockAppText == null) {
        break missingId;
      }

      id = R.id.tvRecentLocationSeeAll;
      AppCompatTextView tvRecentLocationSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLocationSeeAll == null) {
        break missingId;
      }

      id = R.id.vpPermissionOption;
      ViewPager2 vpPermissionOption = ViewBindings.findChildViewById(rootView, id);
      if (vpPermissionOption == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, adLayout, adViewContainerMain,
          llAddBlockApp, llAppList, rvRecentLocation, tabPermissionOption, tvBlockAppText,
          tvRecentLocationSeeAll, vpPermissionOption);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
