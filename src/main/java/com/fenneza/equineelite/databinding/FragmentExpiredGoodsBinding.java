/*
 * Gives typed access to the fragment_expired_goods layout: a FrameLayout root holding one
 * RecyclerView, rv_listings. inflate builds the tree without attaching it, optionally adds it to
 * parent, then hands it to bind. bind returns the holder, or throws if the RecyclerView is absent.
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
 * Binding for fragment_expired_goods: a FrameLayout root with 1 required view.
 */
public final class FragmentExpiredGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The {@code rv_listings} RecyclerView. */
  @NonNull
  public final RecyclerView rvListings;

  private FragmentExpiredGoodsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentExpiredGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expired_goods, parent, false);
    // The inflater was told not to attach, so the root is added here; a null parent with
    // attachToParent true would fail at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_listings;
      RecyclerView rvListings = ViewBindings.findChildViewById(rootView, id);
      if (rvListings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentExpiredGoodsBinding((FrameLayout) rootView, rvListings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
