/*
 * Wraps the dialog_exit layout, whose root is a LinearLayout with no children looked up, so bind
 * only checks for null, casts the root and stores it.
 */
package com.app.stoptrackingme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.stoptrackingme.R;

@SuppressWarnings("ALL")
public final class DialogExitBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Same object as rootView; both fields are assigned from the same root in bind.
   */
  public final LinearLayout root;

  private DialogExitBinding(LinearLayout rootView, LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExitBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExitBinding bind(View rootView) {
    // The explicit null check is needed because bind does no lookup that would fail first. A root
    // that is not a LinearLayout still throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new DialogExitBinding((LinearLayout) rootView, root);
  }
}
