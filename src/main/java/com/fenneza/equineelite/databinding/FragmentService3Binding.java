/*
 * Binds the fragment_service3 layout, whose root is a FrameLayout, to a typed holder that exposes
 * its RecyclerView. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, then pass the root to bind. bind looks the child up by ID and either
 * builds the holder or throws.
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

public final class FragmentService3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvActiveServices;

  private FragmentService3Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvActiveServices) {
    this.rootView = rootView;
    this.rvActiveServices = rvActiveServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentService3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentService3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, which
    // bind needs; attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_service3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentService3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.rv_active_services;
      RecyclerView rvActiveServices = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveServices == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of any other view type
      // throws ClassCastException.
      return new FragmentService3Binding((FrameLayout) rootView, rvActiveServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
