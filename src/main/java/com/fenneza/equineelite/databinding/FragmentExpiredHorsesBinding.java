/*
 * Wraps the views of the fragment_expired_horses layout: a FrameLayout root and one RecyclerView
 * found under the id rv_listings. Both inflate overloads lead to bind, which either returns a
 * holder with a non-null list view or throws.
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

public final class FragmentExpiredHorsesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvListings;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private FragmentExpiredHorsesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvListings) {
    this.rootView = rootView;
    this.rvListings = rvListings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiredHorsesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and with attachToParent
    // false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredHorsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, not parent, which bind needs.
    // When attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_expired_horses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredHorsesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_listings;
      RecyclerView rvListings = ViewBindings.findChildViewById(rootView, id);
      // A null lookup jumps out of the labeled block with id still set to R.id.rv_listings, so the
      // exception message names that view.
      if (rvListings == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new FragmentExpiredHorsesBinding((FrameLayout) rootView, rvListings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
