/*
 * Gives typed access to fragment_requests, a FrameLayout root with a single RecyclerView,
 * rv_requests. Both inflate overloads end in bind. bind returns the holder when rv_requests is
 * found and otherwise throws a NullPointerException carrying the ID's resource name.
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
 * Binding for fragment_requests: a FrameLayout root with 1 required view.
 */
public final class FragmentRequestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The {@code rv_requests} RecyclerView. */
  @NonNull
  public final RecyclerView rvRequests;

  private FragmentRequestsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRequests) {
    this.rootView = rootView;
    this.rvRequests = rvRequests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    // Attachment is manual because inflation never attaches; this dereferences parent, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always leaves id as R.id.rv_requests.
    missingId: {
      id = R.id.rv_requests;
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      return new FragmentRequestsBinding((FrameLayout) rootView, rvRequests);
    }
    // getResourceName converts the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
