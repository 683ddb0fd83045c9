/*
 * Binds the fragment_real_estate layout, a ScrollView root holding fifteen required views, each
 * exposed as a public final field: a button, a ConstraintLayout, nine EditTexts, an ImageView, two
 * RecyclerViews and a Spinner. The inflate overloads create the tree and pass it to bind. bind
 * checks the IDs one by one in a fixed order and either builds the holder from all fifteen or
 * throws at the first missing one. Fields are set once in the private constructor and never
 * reassigned.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for fragment_real_estate: a ScrollView root with 15 required views.
 */
public final class FragmentRealEstateBinding implements ViewBinding {
  /**
   * The ScrollView that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /** The {@code btn_add} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnAdd;

  /** The {@code dottedLayout} ConstraintLayout. */
  @NonNull
  public final ConstraintLayout dottedLayout;

  /** The {@code etBathrooms} EditText. */
  @NonNull
  public final EditText etBathrooms;

  /** The {@code etBedrooms} EditText. */
  @NonNull
  public final EditText etBedrooms;

  /** The {@code et_city} EditText. */
  @NonNull
  public final EditText etCity;

  /** The {@code et_country} EditText. */
  @NonNull
  public final EditText etCountry;

  /** The {@code etDeed} EditText. */
  @NonNull
  public final EditText etDeed;

  /** The {@code etOutbuildings} EditText. */
  @NonNull
  public final EditText etOutbuildings;

  /** The {@code etPrice} EditText. */
  @NonNull
  public final EditText etPrice;

  /** The {@code etPropertySize} EditText. */
  @NonNull
  public final EditText etPropertySize;

  /** The {@code et_state} EditText. */
  @NonNull
  public final EditText etState;

  /** The {@code iv_video} ImageView. */
  @NonNull
  public final ImageView ivVideo;

  /** The {@code rvFeatures} RecyclerView. */
  @NonNull
  public final RecyclerView rvFeatures;

  /** The {@code rv_images} RecyclerView. */
  @NonNull
  public final RecyclerView rvImages;

  /** The {@code sp_category} Spinner. */
  @NonNull
  public final Spinner spCategory;

  /**
   * Only bind calls this, after every lookup succeeded, so all sixteen arguments are non-null;
   * their order must match the call at the end of bind.
   */
  private FragmentRealEstateBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnAdd,
      @NonNull ConstraintLayout dottedLayout, @NonNull EditText etBathrooms,
      @NonNull EditText etBedrooms, @NonNull EditText etCity, @NonNull EditText etCountry,
      @NonNull EditText etDeed, @NonNull EditText etOutbuildings, @NonNull EditText etPrice,
      @NonNull EditText etPropertySize, @NonNull EditText etState, @NonNull ImageView ivVideo,
      @NonNull RecyclerView rvFeatures, @NonNull RecyclerView rvImages,
      @NonNull Spinner spCategory) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.dottedLayout = dottedLayout;
    this.etBathrooms = etBathrooms;
    this.etBedrooms = etBedrooms;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDeed = etDeed;
    this.etOutbuildings = etOutbuildings;
    this.etPrice = etPrice;
    this.etPropertySize = etPropertySize;
    this.etState = etState;
    this.ivVideo = ivVideo;
    this.rvFeatures = rvFeatures;
    this.rvImages = rvImages;
    this.spCategory = spCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ScrollView itself rather than parent;
    // attaching, if asked for, is done next.
    View root = inflater.inflate(R.layout.fragment_real_estate, parent, false);
    // parent is only dereferenced here, so a null parent is fine while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout; the root must be a ScrollView and contain
   * all fifteen IDs.
   */
  @NonNull
  public static FragmentRealEstateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it holding the first
    // ID that was not found and skips the rest. For example, with et_city absent, btn_add through
    // etBedrooms succeed, id becomes R.id.et_city, and the exception names it without searching
    // et_country onward.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById gives null for an absent ID. The result takes the declared type, so a
      // view of a different class under this ID fails with ClassCastException rather than null.
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.dottedLayout;
      ConstraintLayout dottedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLayout == null) {
        break missingId;
      }

      id = R.id.etBathrooms;
      EditText etBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (etBathrooms == null) {
        break missingId;
      }

      id = R.id.etBedrooms;
      EditText etBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (etBedrooms == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etDeed;
      EditText etDeed = ViewBindings.findChildViewById(rootView, id);
      if (etDeed == null) {
        break missingId;
      }

      id = R.id.etOutbuildings;
      EditText etOutbuildings = ViewBindings.findChildViewById(rootView, id);
      if (etOutbuildings == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etPropertySize;
      EditText etPropertySize = ViewBindings.findChildViewById(rootView, id);
      if (etPropertySize == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sp_category;
      // sp_category is the last check, so reaching the return below means none of the fifteen
      // lookups broke out.
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the tree was inflated from a layout with
      // a different root type.
      return new FragmentRealEstateBinding((ScrollView) rootView, btnAdd, dottedLayout, etBathrooms,
          etBedrooms, etCity, etCountry, etDeed, etOutbuildings, etPrice, etPropertySize, etState,
          ivVideo, rvFeatures, rvImages, spCategory);
    }
    // getResourceName expands the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
