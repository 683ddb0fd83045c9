/*
 * Binds the sheet_filter layout, a CoordinatorLayout root with two required TextViews, to typed
 * final fields. Both inflate overloads build the view tree and pass it to bind, which finds each
 * child by id and calls the private constructor only when every lookup succeeds.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class SheetFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CoordinatorLayout bottomsheet;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNearMe;

  private SheetFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomsheet, @NonNull TextView tvAll, @NonNull TextView tvNearMe) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.tvAll = tvAll;
    this.tvNearMe = tvNearMe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is searched.
      CoordinatorLayout bottomsheet = (CoordinatorLayout) rootView;

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only when tvAll was found; if both TextViews are absent, the exception names tvAll
      // alone.
      id = R.id.tvNearMe;
      TextView tvNearMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMe == null) {
        break missingId;
      }

      return new SheetFilterBinding((CoordinatorLayout) rootView, bottomsheet, tvAll, tvNearMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
