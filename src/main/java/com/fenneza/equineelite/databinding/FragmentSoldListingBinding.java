/*
 * Binds fragment_sold_listing, a FrameLayout root holding one RecyclerView, rv_sold. The inflate
 * overloads create the tree and call bind. bind returns a holder with both references when rv_sold
 * exists, and otherwise throws a NullPointerException with its resource name.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for fragment_sold_listing: a FrameLayout root with 1 required view.
 */
public final class FragmentSoldListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The {@code rv_sold} RecyclerView. */
  @NonNull
  public final RecyclerView rvSold;

  private FragmentSoldListingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSold) {
    this.rootView = rootView;
    this.rvSold = rvSold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoldListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoldListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sold_listing, parent, false);
    // Inflation does not attach, so this does it; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoldListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null if no view carries this ID; a view of another class here
      // would throw ClassCastException at the assignment.
      id = R.id.rv_sold;
      RecyclerView rvSold = ViewBindings.findChildViewById(rootView, id);
      if (rvSold == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast fails.
      return new FragmentSoldListingBinding((FrameLayout) rootView, rvSold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
