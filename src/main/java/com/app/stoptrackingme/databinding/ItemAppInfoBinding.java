/*
 * Binds the item_app_info layout, a CardView holding an icon, a name label, a checkbox and a
 * LinearLayout, to typed public fields. inflate builds the tree and passes its root to bind. bind
 * resolves the four children by id and constructs the binding only if all are found; otherwise it
 * throws, naming the first one missing.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

@SuppressWarnings("ALL")
public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatCheckBox checkBlockApp;

  @NonNull
  public final LinearLayout rl1;

  private ItemAppInfoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView appIcon,
      @NonNull AppCompatTextView appName, @NonNull AppCompatCheckBox checkBlockApp,
      @NonNull LinearLayout rl1) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.checkBlockApp = checkBlockApp;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Children are searched in the order appIcon, appName, checkBlockApp, rl1, and when several
    // are absent the earliest is reported. For example, if appName and rl1 are both missing,
    // appName is the one named.
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.checkBlockApp;
      AppCompatCheckBox checkBlockApp = ViewBindings.findChildViewById(rootView, id);
      if (checkBlockApp == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      return new ItemAppInfoBinding((CardView) rootView, appIcon, appName, checkBlockApp, rl1);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
