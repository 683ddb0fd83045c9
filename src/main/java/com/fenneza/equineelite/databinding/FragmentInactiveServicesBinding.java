/*
 * Binds the fragment_inactive_services layout, a FrameLayout root with one RecyclerView, to the
 * rvListings field. Each inflate path passes the new root to bind, which builds the binding when
 * rv_listings is found and otherwise throws a NullPointerException carrying that id's resource
 * name.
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

public final class FragmentInactiveServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvListings;

  private FragmentInactiveServicesBinding(@NonNull FrameLayout rootView,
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
  public static FragmentInactiveServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInactiveServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false hands bind the layout's own root rather than parent; attachToParent
    // true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_inactive_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInactiveServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The same id is used by FragmentInactiveRealEstateBinding, so the lookup only ever sees the
      // tree passed to this bind.
      id = R.id.rv_listings;
      RecyclerView rvListings = ViewBindings.findChildViewById(rootView, id);
      if (rvListings == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here after
      // the lookup has succeeded.
      return new FragmentInactiveServicesBinding((FrameLayout) rootView, rvListings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
