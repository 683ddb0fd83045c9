/*
 * Turns the item_real_estate_listings layout into a binding with a LinearLayout root and eight
 * required children: CardViews cardView and cv_fav, ImageViews iv_real_estate and iv_save_ic, and
 * TextViews tv_location, tv_price, tv_property_size and tv_property_type. Both inflate overloads
 * inflate the layout detached, attach only when asked, and pass the root to bind. bind looks up
 * the eight ids in that fixed order and stops at the first one absent, throwing a
 * NullPointerException with its resource name. When none is missing it returns a binding holding
 * the found views.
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
 * Binding for item_real_estate_listings: a LinearLayout root with 8 required views.
 */
public final class ItemRealEstateListingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code cardView} CardView. */
  @NonNull
  public final CardView cardView;

  /** The {@code cv_fav} CardView. */
  @NonNull
  public final CardView cvFav;

  /** The {@code iv_real_estate} ImageView. */
  @NonNull
  public final ImageView ivRealEstate;

  /** The {@code iv_save_ic} ImageView. */
  @NonNull
  public final ImageView ivSaveIc;

  /** The {@code tv_location} TextView. */
  @NonNull
  public final TextView tvLocation;

  /** The {@code tv_price} TextView. */
  @NonNull
  public final TextView tvPrice;

  /** The {@code tv_property_size} TextView. */
  @NonNull
  public final TextView tvPropertySize;

  /** The {@code tv_property_type} TextView. */
  @NonNull
  public final TextView tvPropertyType;

  private ItemRealEstateListingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cvFav, @NonNull ImageView ivRealEstate, @NonNull ImageView ivSaveIc,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvPropertySize,
      @NonNull TextView tvPropertyType) {
    // bind passes only views it has checked against null, so each field stays non-null for the
    // binding's life.
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvFav = cvFav;
    this.ivRealEstate = ivRealEstate;
    this.ivSaveIc = ivSaveIc;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvPropertySize = tvPropertySize;
    this.tvPropertyType = tvPropertyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateListingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params come from no container, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealEstateListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_estate_listings, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealEstateListingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. If the first five are found and tv_price is not, the block
    // exits with id set to tv_price and the last two lookups are skipped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_fav;
      CardView cvFav = ViewBindings.findChildViewById(rootView, id);
      if (cvFav == null) {
        break missingId;
      }

      id = R.id.iv_real_estate;
      ImageView ivRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (ivRealEstate == null) {
        break missingId;
      }

      id = R.id.iv_save_ic;
      ImageView ivSaveIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // The root cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemRealEstateListingsBinding((LinearLayout) rootView, cardView, cvFav,
          ivRealEstate, ivSaveIc, tvLocation, tvPrice, tvPropertySize, tvPropertyType);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
