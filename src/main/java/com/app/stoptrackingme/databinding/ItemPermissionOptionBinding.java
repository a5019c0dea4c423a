/*
 * Binds item_permission_option, a LinearLayout with an icon, a title and a description. One field,
 * llPermissionOption, is the root view itself rather than a child found by lookup. bind therefore
 * resolves three children by id and reuses the root for the fourth. Inflation is unattached, and a
 * missing child makes bind throw, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

@SuppressWarnings("ALL")
public final class ItemPermissionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgPermissionOption;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it among the children.
   */
  @NonNull
  public final LinearLayout llPermissionOption;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  private ItemPermissionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPermissionOption, @NonNull LinearLayout llPermissionOption,
      @NonNull AppCompatTextView tvPermissionDescription,
      @NonNull AppCompatTextView tvPermissionTitle) {
    this.rootView = rootView;
    this.imgPermissionOption = imgPermissionOption;
    this.llPermissionOption = llPermissionOption;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionOptionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.imgPermissionOption;
      AppCompatImageView imgPermissionOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionOption == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById only searches below rootView, so the root is
      // cast directly. id still holds R.id.imgPermissionOption until the next assignment. A root
      // of any other type fails with ClassCastException.
      LinearLayout llPermissionOption = (LinearLayout) rootView;

      id = R.id.tvPermissionDescription;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      AppCompatTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Passes rootView twice: once as the root and once as llPermissionOption.
      return new ItemPermissionOptionBinding((LinearLayout) rootView, imgPermissionOption,
          llPermissionOption, tvPermissionDescription, tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
