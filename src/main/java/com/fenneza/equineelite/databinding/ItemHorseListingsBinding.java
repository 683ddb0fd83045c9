/*
 * Binds an item_horse_listings tree whose root is a ConstraintLayout and exposes its twelve named
 * children as final fields. Both inflate overloads inflate the layout resource and then hand the
 * root to bind; bind can also be applied to an existing tree. bind looks up the children in
 * sequence and returns an instance only when every one is present; otherwise it throws, naming the
 * first id it failed to find. ItemMyListingsBinding binds the same ids apart from cv_fav and
 * iv_save_ic.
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

public final class ItemHorseListingsBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a layout with a different root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breed;

  @NonNull
  public final CardView cardView;

  /**
   * cvFav and ivSaveIc are the two ids this class requires that ItemMyListingsBinding does not
   * look up.
   */
  @NonNull
  public final CardView cvFav;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final TextView discipline;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivSaveIc;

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
   * The constructor only stores references. Every one has already been checked for null by bind,
   * the sole caller.
   */
  private ItemHorseListingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breed,
      @NonNull CardView cardView, @NonNull CardView cvFav, @NonNull CardView cvProfile,
      @NonNull TextView discipline, @NonNull ImageView ivDp, @NonNull ImageView ivSaveIc,
      @NonNull TextView tvBreed, @NonNull TextView tvDiscipline, @NonNull TextView tvHighlight,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.breed = breed;
    this.cardView = cardView;
    this.cvFav = cvFav;
    this.cvProfile = cvProfile;
    this.discipline = discipline;
    this.ivDp = ivDp;
    this.ivSaveIc = ivSaveIc;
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
  public static ItemHorseListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorseListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so parent only supplies layout
    // parameters here; adding to parent happens in the branch below.
    View root = inflater.inflate(R.layout.item_horse_listings, parent, false);
    // A true attachToParent with a null parent would dereference null, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a populated binding, or throws a NullPointerException for the first required child, in
   * the order below, that rootView does not contain.
   */
  @NonNull
  public static ItemHorseListingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id equal to the id that was
      // not found.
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

      id = R.id.cv_fav;
      CardView cvFav = ViewBindings.findChildViewById(rootView, id);
      if (cvFav == null) {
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

      id = R.id.iv_save_ic;
      ImageView ivSaveIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIc == null) {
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

      // Reached only when all twelve lookups have returned non-null views.
      return new ItemHorseListingsBinding((ConstraintLayout) rootView, breed, cardView, cvFav,
          cvProfile, discipline, ivDp, ivSaveIc, tvBreed, tvDiscipline, tvHighlight, tvName,
          tvPrice);
    }
    // Example: if the layout had no view with id breed, the very first check would break with id
    // equal to R.id.breed. No other lookup would run, and the message would carry that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
