/*
 * Maps the item_my_real_estates layout onto a binding with a LinearLayout root, the cardView
 * CardView, the iv_real_estate ImageView and the TextViews tv_location, tv_property_size and
 * tv_property_type. The inflate overloads inflate detached, attach only on request, and delegate
 * to bind. bind fetches the five children in a fixed order and stops at the first missing id,
 * throwing a NullPointerException with its resource name. Otherwise it returns a binding holding
 * the views it found.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_my_real_estates: a LinearLayout root with 5 required views.
 */
public final class ItemMyRealEstatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code cardView} CardView. */
  @NonNull
  public final CardView cardView;

  /** The {@code iv_real_estate} ImageView. */
  @NonNull
  public final ImageView ivRealEstate;

  /** The {@code tv_location} TextView. */
  @NonNull
  public final TextView tvLocation;

  /** The {@code tv_property_size} TextView. */
  @NonNull
  public final TextView tvPropertySize;

  /** The {@code tv_property_type} TextView. */
  @NonNull
  public final TextView tvPropertyType;

  private ItemMyRealEstatesBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivRealEstate, @NonNull TextView tvLocation,
      @NonNull TextView tvPropertySize, @NonNull TextView tvPropertyType) {
    // Called only by bind with views it has already checked, so these fields are never null.
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRealEstate = ivRealEstate;
    this.tvLocation = tvLocation;
    this.tvPropertySize = tvPropertySize;
    this.tvPropertyType = tvPropertyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRealEstatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root keeps no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRealEstatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_real_estates, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRealEstatesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cardView and iv_real_estate are found but tv_location is not, id holds
    // tv_location when the block is left, and the last two views are never looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_real_estate;
      ImageView ivRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (ivRealEstate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_property_size;
      TextView tvPropertySize = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertySize == null) {
        break missingId;
      }

      id = R.id.tv_property_type;
      TextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemMyRealEstatesBinding((LinearLayout) rootView, cardView, ivRealEstate,
          tvLocation, tvPropertySize, tvPropertyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
