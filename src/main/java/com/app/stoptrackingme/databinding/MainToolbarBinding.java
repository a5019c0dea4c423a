/*
 * Wraps the main_toolbar layout, whose root is a Toolbar holding a settings icon and a title text
 * view. inflate builds the view tree and passes its root to bind. bind finds both children by ID,
 * casts the root and stores everything in final fields. getRoot and toolbarDrawer return the same
 * Toolbar object. If either child ID is absent from the layout, bind throws NullPointerException
 * naming that resource.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView menuSetting;

  @NonNull
  public final AppCompatTextView menuTitle;

  @NonNull
  public final Toolbar toolbarDrawer;

  private MainToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView menuSetting,
      @NonNull AppCompatTextView menuTitle, @NonNull Toolbar toolbarDrawer) {
    this.rootView = rootView;
    this.menuSetting = menuSetting;
    this.menuTitle = menuTitle;
    this.toolbarDrawer = toolbarDrawer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and is attached by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the ID that was just
    // searched, which the code after the block reports.
    missingId: {
      id = R.id.menuSetting;
      AppCompatImageView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root itself is the toolbar, so no lookup is done. A root of another type throws
      // ClassCastException, not the missing-ID exception.
      Toolbar toolbarDrawer = (Toolbar) rootView;

      return new MainToolbarBinding((Toolbar) rootView, menuSetting, menuTitle, toolbarDrawer);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
