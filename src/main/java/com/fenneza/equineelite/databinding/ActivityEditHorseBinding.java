/*
 * Turns the edit-horse layout into an object holding typed references to its views. inflate builds
 * the tree from R.layout.activity_edit_horse and passes its root to bind. bind finds 31 required
 * descendants by ID, among them two RadioButtons for weight units and five Spinners, and forwards
 * them with the ScrollView root to the private constructor. The first missing ID ends the process
 * with a NullPointerException naming that resource. Callers either let inflate do both steps, or
 * call bind on a tree they inflated themselves.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field is assigned exactly once and is non-null whenever an instance exists, because
 * bind returns only after checking every lookup.
 */
public final class ActivityEditHorseBinding implements ViewBinding {
  /**
   * bind gets this view as a plain View and casts it to ScrollView. Changing the layout's root
   * element type therefore breaks binding with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout age;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout2;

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

  @NonNull
  public final EditText etHorseName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRegistration;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextInputLayout height;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextInputLayout price;

  /**
   * rbKg and rbLbs are stored as two separate references, each found by its own ID. This class
   * holds no selection state and does not tie them together.
   */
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
   * The constructor only copies references. Its parameter order matches the field order and the
   * argument order in bind's return statement, and all three must change together when a view is
   * added or removed.
   */
  private ActivityEditHorseBinding(@NonNull ScrollView rootView, @NonNull LinearLayout age,
      @NonNull AppCompatButton btnUpdate, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CardView cvVideo, @NonNull ConstraintLayout dottedLayout, @NonNull EditText etCity,
      @NonNull EditText etCountry, @NonNull EditText etDesc, @NonNull EditText etHeadline,
      @NonNull EditText etHeight, @NonNull EditText etHorseName, @NonNull EditText etPrice,
      @NonNull EditText etRegistration, @NonNull EditText etState, @NonNull EditText etWeight,
      @NonNull TextInputLayout height, @NonNull ImageView ivBack, @NonNull ImageView ivVideo,
      @NonNull LinearLayout layoutVideo, @NonNull TextInputLayout price, @NonNull RadioButton rbKg,
      @NonNull RadioButton rbLbs, @NonNull TextInputLayout registration,
      @NonNull RecyclerView rvImages, @NonNull Spinner spAge, @NonNull Spinner spBreed,
      @NonNull Spinner spColor, @NonNull Spinner spDiscipline, @NonNull Spinner spGender,
      @NonNull TextView tvCount, @NonNull TextInputLayout weight) {
    this.rootView = rootView;
    this.age = age;
    this.btnUpdate = btnUpdate;
    this.constraintLayout2 = constraintLayout2;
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
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.layoutVideo = layoutVideo;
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
    // Returns the ScrollView passed to bind, which is the whole screen's view tree.
    return rootView;
  }

  @NonNull
  public static ActivityEditHorseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false. The root is returned
    // unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHorseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater returns the layout root rather than
    // the parent. That root is what gets attached below and bound afterwards.
    View root = inflater.inflate(R.layout.activity_edit_horse, parent, false);
    // A null parent with attachToParent true fails here, since addView is called without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditHorseBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. It is written before each search, so when a search
    // fails it holds that view's ID for the error message.
    int id;
    // Each null result breaks out of this labeled block, which skips the return and leads to the
    // throw. Views found before the failure are simply dropped.
    missingId: {
      id = R.id.age;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the ID, which is why every lookup is followed by a null check.
      LinearLayout age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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
      EditText etHorseName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.price;
      TextInputLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The two unit RadioButtons are checked in sequence. If the layout had rb_kg but not rb_lbs,
      // every earlier view would be found and the error would name rb_lbs.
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

      // This is the final check. Only when weight is also present does control reach the
      // constructor call.
      id = R.id.weight;
      TextInputLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // All 31 views are non-null here. The cast to ScrollView is the one remaining way
      // construction can fail.
      return new ActivityEditHorseBinding((ScrollView) rootView, age, btnUpdate, constraintLayout2,
          cvVideo, dottedLayout, etCity, etCountry, etDesc, etHeadline, etHeight, etHorseName,
          etPrice, etRegistration, etState, etWeight, height, ivBack, ivVideo, layoutVideo, price,
          rbKg, rbLbs, registration, rvImages, spAge, spBreed, spColor, spDiscipline, spGender,
          tvCount, weight);
    }
    // Reached only by a break. getResourceName converts the ID into a package:type/entry string,
    // for example one ending in ":id/sp_breed" when sp_breed is absent, so the message names the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If several IDs are gone, each fix
    // will reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
