/*
 * Binds an item_my_listings tree rooted in a ConstraintLayout and exposes ten children: two
 * CardViews, one ImageView and seven TextViews. The inflate overloads inflate the layout resource
 * and hand the root to bind, which can also be used on an existing tree. bind looks up every child
 * in order and returns an instance only when all are found; otherwise it throws a
 * NullPointerException with the first missing id's name. ItemHorseListingsBinding requires these
 * same ids plus cv_fav and iv_save_ic.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class ItemMyListingsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breed;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final TextView discipline;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final TextView tvDiscipline;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the references without checks of its own; bind has already guaranteed each one is
   * non-null.
   */
  private ItemMyListingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breed,
      @NonNull CardView cardView, @NonNull CardView cvProfile, @NonNull TextView discipline,
      @NonNull ImageView ivDp, @NonNull TextView tvBreed, @NonNull TextView tvDiscipline,
      @NonNull TextView tvHighlight, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.breed = breed;
    this.cardView = cardView;
    this.cvProfile = cvProfile;
    this.discipline = discipline;
    this.ivDp = ivDp;
    this.tvBreed = tvBreed;
    this.tvDiscipline = tvDiscipline;
    this.tvHighlight = tvHighlight;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies layout parameters, and
    // the branch below performs the add.
    View root = inflater.inflate(R.layout.item_my_listings, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child throws while the root is
    // already attached.
    return bind(root);
  }

  /**
   * Checks the ten ids under rootView in the order written below; the first failure ends the
   * search, and later ids are never examined.
   */
  @NonNull
  public static ItemMyListingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it pointing at the lookup that failed.
      id = R.id.breed;
      TextView breed = ViewBindings.findChildViewById(rootView, id);
      if (breed == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.discipline;
      TextView discipline = ViewBindings.findChildViewById(rootView, id);
      if (discipline == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_discipline;
      TextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      id = R.id.tv_highlight;
      TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Constructed only after all ten lookups have succeeded.
      return new ItemMyListingsBinding((ConstraintLayout) rootView, breed, cardView, cvProfile,
          discipline, ivDp, tvBreed, tvDiscipline, tvHighlight, tvName, tvPrice);
    }
    // Example: if tv_highlight is absent, the seven earlier lookups succeed, id equals
    // R.id.tv_highlight after the break, and getResourceName yields the name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
