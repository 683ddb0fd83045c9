/*
 * Binds the views of the fragment_horse layout to typed final fields: a ScrollView root plus
 * thirty child views such as text fields, spinners, radio buttons, a RecyclerView and a publish
 * button. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required id in a fixed order and
 * builds the binding only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. The fields are final, so one binding instance stays tied to the one view tree it
 * was built from.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHorseBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is typed as ScrollView because bind
   * casts the root to that type before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout age;

  @NonNull
  public final AppCompatButton btnPublish;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ConstraintLayout dottedLayout;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etHeadline;

  @NonNull
  public final EditText etHeight;

  /**
   * Unlike the other et fields this one is a TextInputEditText, so the layout's view with this id
   * must be of that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etHorseName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRegistration;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etWeight;

  /**
   * height, price, registration and weight are TextInputLayout fields with ids of their own,
   * looked up separately from the EditText fields etHeight, etPrice, etRegistration and etWeight.
   */
  @NonNull
  public final TextInputLayout height;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextView premiumAd;

  @NonNull
  public final TextInputLayout price;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbLbs;

  @NonNull
  public final TextInputLayout registration;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Spinner spAge;

  @NonNull
  public final Spinner spBreed;

  @NonNull
  public final Spinner spColor;

  @NonNull
  public final Spinner spDiscipline;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextInputLayout weight;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * that is what keeps the NonNull promise on each public field.
   */
  private FragmentHorseBinding(@NonNull ScrollView rootView, @NonNull LinearLayout age,
      @NonNull AppCompatButton btnPublish, @NonNull CardView cvVideo,
      @NonNull ConstraintLayout dottedLayout, @NonNull EditText etCity,
      @NonNull EditText etCountry, @NonNull EditText etDesc, @NonNull EditText etHeadline,
      @NonNull EditText etHeight, @NonNull TextInputEditText etHorseName,
      @NonNull EditText etPrice, @NonNull EditText etRegistration, @NonNull EditText etState,
      @NonNull EditText etWeight, @NonNull TextInputLayout height, @NonNull ImageView ivVideo,
      @NonNull LinearLayout layoutVideo, @NonNull TextView premiumAd,
      @NonNull TextInputLayout price, @NonNull RadioButton rbKg, @NonNull RadioButton rbLbs,
      @NonNull TextInputLayout registration, @NonNull RecyclerView rvImages,
      @NonNull Spinner spAge, @NonNull Spinner spBreed, @NonNull Spinner spColor,
      @NonNull Spinner spDiscipline, @NonNull Spinner spGender, @NonNull TextView tvCount,
      @NonNull TextInputLayout weight) {
    this.rootView = rootView;
    this.age = age;
    this.btnPublish = btnPublish;
    this.cvVideo = cvVideo;
    this.dottedLayout = dottedLayout;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDesc = etDesc;
    this.etHeadline = etHeadline;
    this.etHeight = etHeight;
    this.etHorseName = etHorseName;
    this.etPrice = etPrice;
    this.etRegistration = etRegistration;
    this.etState = etState;
    this.etWeight = etWeight;
    this.height = height;
    this.ivVideo = ivVideo;
    this.layoutVideo = layoutVideo;
    this.premiumAd = premiumAd;
    this.price = price;
    this.rbKg = rbKg;
    this.rbLbs = rbLbs;
    this.registration = registration;
    this.rvImages = rvImages;
    this.spAge = spAge;
    this.spBreed = spBreed;
    this.spColor = spColor;
    this.spDiscipline = spDiscipline;
    this.spGender = spGender;
    this.tvCount = tvCount;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching means the inflater returns the layout's own root
    // rather than parent, which bind needs for its ScrollView cast; parent, if given, still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_horse, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is then found missing the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a lookup returns null the break leaves
      // id naming exactly that view. Checks stop at the first gap: if both et_city and weight were
      // absent, only et_city would be reported, since it is checked earlier.
      id = R.id.age;
      // The lookup is generic, so a view of the wrong type under this id fails the assignment with
      // ClassCastException instead of reaching the null check.
      LinearLayout age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      AppCompatButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.dottedLayout;
      ConstraintLayout dottedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLayout == null) {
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

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_headline;
      EditText etHeadline = ViewBindings.findChildViewById(rootView, id);
      if (etHeadline == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_horse_name;
      TextInputEditText etHorseName = ViewBindings.findChildViewById(rootView, id);
      if (etHorseName == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_registration;
      EditText etRegistration = ViewBindings.findChildViewById(rootView, id);
      if (etRegistration == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.height;
      TextInputLayout height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.premiumAd;
      TextView premiumAd = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rb_kg;
      RadioButton rbKg = ViewBindings.findChildViewById(rootView, id);
      if (rbKg == null) {
        break missingId;
      }

      id = R.id.rb_lbs;
      RadioButton rbLbs = ViewBindings.findChildViewById(rootView, id);
      if (rbLbs == null) {
        break missingId;
      }

      id = R.id.registration;
      TextInputLayout registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sp_age;
      Spinner spAge = ViewBindings.findChildViewById(rootView, id);
      if (spAge == null) {
        break missingId;
      }

      id = R.id.sp_breed;
      Spinner spBreed = ViewBindings.findChildViewById(rootView, id);
      if (spBreed == null) {
        break missingId;
      }

      id = R.id.sp_color;
      Spinner spColor = ViewBindings.findChildViewById(rootView, id);
      if (spColor == null) {
        break missingId;
      }

      id = R.id.sp_discipline;
      Spinner spDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (spDiscipline == null) {
        break missingId;
      }

      id = R.id.sp_gender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.weight;
      TextInputLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view; the ScrollView cast is the one check
      // made on the root's type.
      return new FragmentHorseBinding((ScrollView) rootView, age, btnPublish, cvVideo,
          dottedLayout, etCity, etCountry, etDesc, etHeadline, etHeight, etHorseName, etPrice,
          etRegistration, etState, etWeight, height, ivVideo, layoutVideo, premiumAd, price, rbKg,
          rbLbs, registration, rvImages, spAge, spBreed, spColor, spDiscipline, spGender, tvCount,
          weight);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing age view reads
    // "com.fenneza.equineelite:id/age".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the missing id's name means a layout out of step with this class is caught
    // when binding, not later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
