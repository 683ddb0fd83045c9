/*
 * Gives typed access to the rv_active_bookings RecyclerView of the fragment_active layout. The
 * inflate overloads inflate the layout and pass its root to bind, which returns a binding only if
 * the RecyclerView is found beneath the root and otherwise throws a NullPointerException naming
 * its ID. The binding does not set up an adapter or layout manager.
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
 * Binding for fragment_active: a FrameLayout root with 1 required view.
 */
public final class FragmentActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The {@code rv_active_bookings} RecyclerView. */
  @NonNull
  public final RecyclerView rvActiveBookings;

  private FragmentActiveBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvActiveBookings) {
    this.rootView = rootView;
    this.rvActiveBookings = rvActiveBookings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_active_bookings;
      RecyclerView rvActiveBookings = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveBookings == null) {
        break missingId;
      }

      return new FragmentActiveBinding((FrameLayout) rootView, rvActiveBookings);
    }
    // Only one lookup exists, so this is reached only when rv_active_bookings is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
