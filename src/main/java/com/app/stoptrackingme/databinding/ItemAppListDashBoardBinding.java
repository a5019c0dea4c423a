/*
 * Binds the item_app_list_dash_board layout: a CardView root with an icon, a LinearLayout and a
 * name label, each looked up by its DashBoard-suffixed id. Inflation always produces an unattached
 * root, which bind then checks. Only a complete set of children reaches the private constructor.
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
public final class ItemAppListDashBoardBinding implements ViewBinding {
  /**
   * The CardView cast from the root passed to bind. That cast throws ClassCastException if the
   * layout's top element changes type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgAppIconDashBoard;

  @NonNull
  public final LinearLayout llAppListDashBoard;

  @NonNull
  public final AppCompatTextView tvAppNameDashBoard;

  private ItemAppListDashBoardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgAppIconDashBoard, @NonNull LinearLayout llAppListDashBoard,
      @NonNull AppCompatTextView tvAppNameDashBoard) {
    this.rootView = rootView;
    this.imgAppIconDashBoard = imgAppIconDashBoard;
    this.llAppListDashBoard = llAppListDashBoard;
    this.tvAppNameDashBoard = tvAppNameDashBoard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView itself. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_app_list_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListDashBoardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // findChildViewById looks below rootView, not at it, so these ids must be on children of the
    // card. id is set before each search, so after a break it names the view not found. For
    // example, if only the icon is present, it names R.id.llAppListDashBoard.
    missingId: {
      id = R.id.imgAppIconDashBoard;
      AppCompatImageView imgAppIconDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIconDashBoard == null) {
        break missingId;
      }

      id = R.id.llAppListDashBoard;
      LinearLayout llAppListDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (llAppListDashBoard == null) {
        break missingId;
      }

      id = R.id.tvAppNameDashBoard;
      AppCompatTextView tvAppNameDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameDashBoard == null) {
        break missingId;
      }

      return new ItemAppListDashBoardBinding((CardView) rootView, imgAppIconDashBoard,
          llAppListDashBoard, tvAppNameDashBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
