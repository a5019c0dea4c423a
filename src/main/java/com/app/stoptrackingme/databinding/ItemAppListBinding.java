/*
 * Binds the item_app_list layout: a CardView root with an icon, a LinearLayout and a name label.
 * inflate creates the tree and passes its root to bind. bind resolves the three children by id and
 * only then builds the binding, so its public fields are never null once it is constructed.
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
public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final LinearLayout llAppList;

  @NonNull
  public final AppCompatTextView tvAppName;

  private ItemAppListBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgAppIcon,
      @NonNull LinearLayout llAppList, @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.llAppList = llAppList;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is not attached anywhere and callers must add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from the parent
    // while still returning the CardView itself.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // On the first null result the block is left with id set to that view, skipping the
    // constructor call. For example, if the first two lookups succeed but tvAppName is missing,
    // R.id.tvAppName is reported.
    missingId: {
      id = R.id.imgAppIcon;
      AppCompatImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.llAppList;
      LinearLayout llAppList = ViewBindings.findChildViewById(rootView, id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemAppListBinding((CardView) rootView, imgAppIcon, llAppList, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
