/*
 * Binds the permission-request screen, a LinearLayout root holding one required button. inflate
 * creates the view tree and passes it to bind. bind looks the button up by id and throws a
 * NullPointerException naming btnEnablePermission if it is absent.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

public final class ActivityGetAppPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEnablePermission;

  private ActivityGetAppPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEnablePermission) {
    this.rootView = rootView;
    this.btnEnablePermission = btnEnablePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetAppPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_get_app_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetAppPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Even with a single lookup, the labeled block gives one exit path. A missing button breaks
    // out with id set, and the code after the block builds the error message from that id.
    missingId: {
      id = R.id.btnEnablePermission;
      AppCompatButton btnEnablePermission = ViewBindings.findChildViewById(rootView, id);
      if (btnEnablePermission == null) {
        break missingId;
      }

      return new ActivityGetAppPermissionBinding((LinearLayout) rootView, btnEnablePermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
