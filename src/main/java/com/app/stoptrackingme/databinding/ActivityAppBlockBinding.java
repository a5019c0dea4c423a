/*
 * Holds typed references to the app-block screen's views: a button, an image view and a text view
 * under a LinearLayout root. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by id and either returns an instance with every field
 * set or throws a NullPointerException naming the first id it cannot find. Callers use getRoot for
 * the whole tree and the public fields for the single views.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.stoptrackingme.R;

public final class ActivityAppBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAppBlockOkay;

  @NonNull
  public final AppCompatImageView imgApp;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ActivityAppBlockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAppBlockOkay, @NonNull AppCompatImageView imgApp,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.btnAppBlockOkay = btnAppBlockOkay;
    this.imgApp = imgApp;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout parameters. attachToRoot is
    // always false, so the returned view is the layout's own root, which bind needs. Attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the code
    // after the block reports exactly the absent view. Lookups run in field order: if both img_app
    // and tv_info are absent, only img_app is named.
    missingId: {
      id = R.id.btnAppBlockOkay;
      AppCompatButton btnAppBlockOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnAppBlockOkay == null) {
        break missingId;
      }

      id = R.id.img_app;
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityAppBlockBinding((LinearLayout) rootView, btnAppBlockOkay, imgApp, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
