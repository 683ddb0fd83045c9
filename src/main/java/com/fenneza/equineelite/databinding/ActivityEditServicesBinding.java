/*
 * Collects typed references to the views of the edit-services layout so that callers read fields
 * instead of looking up ids one at a time. Both inflate methods build the view tree and then pass
 * its root to bind, which is the single place where lookups happen. bind looks up each id in a
 * fixed order. It then either hands every reference to the private constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are final and are set
 * only in that constructor, so a returned instance holds no null view reference.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * No setters exist, so an instance describes the tree it was built from for its whole life; a
 * newly inflated tree needs a new binding from inflate or bind.
 */
public final class ActivityEditServicesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView, so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under the matching id in bind, with its declared type
   * taken from the lookup there.
   */
  @NonNull
  public final TextInputLayout arrivalCity;

  @NonNull
  public final TextInputLayout arrivalDate;

  /**
   * Field names are camelCase forms of their ids. This one comes from btn_update, while
   * arrivalCity above matches its id exactly, so searching the layout by field name may need
   * either spelling.
   */
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView cvAddImg;

  @NonNull
  public final TextInputLayout departureCity;

  @NonNull
  public final TextInputLayout departureDate;

  @NonNull
  public final TextInputLayout desc;

  @NonNull
  public final LinearLayout discipline;

  @NonNull
  public final TextInputLayout dot;

  @NonNull
  public final ConstraintLayout dottedLayout;

  /**
   * Two id styles sit side by side: etArrivalCity uses the camelCase id etArrivalCity, but etCity
   * two fields below comes from et_city.
   */
  @NonNull
  public final EditText etArrivalCity;

  @NonNull
  public final EditText etArrivalDate;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDepartureCity;

  @NonNull
  public final EditText etDepartureDate;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etDot;

  @NonNull
  public final EditText etGeneticDiseases;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etMc;

  /**
   * Comes from et_price_per_hour; renaming that id in the layout changes both the lookup in bind
   * and this field's name.
   */
  @NonNull
  public final EditText etPricePerHour;

  @NonNull
  public final EditText etRegistration;

  @NonNull
  public final EditText etSpecialty;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStudFee;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextInputLayout geneticDiseases;

  @NonNull
  public final TextInputLayout height;

  @NonNull
  public final LinearLayout images;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout levelOfCare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputLayout mc;

  @NonNull
  public final ConstraintLayout pedigree;

  @NonNull
  public final TextInputLayout price;

  /**
   * This layout has two RadioGroup fields, radioGroup and rg, found under separate ids; editing
   * one id leaves the other lookup untouched.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFrozenSemen;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbLbs;

  @NonNull
  public final RadioButton rbLiveCover;

  @NonNull
  public final TextInputLayout registration;

  @NonNull
  public final RadioGroup rg;

  /**
   * Holds the RecyclerView found under rv_images; rvPedigree below is a separate RecyclerView
   * found under rv_pedigree.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvPedigree;

  /**
   * spCareLevel uses the camelCase id spCareLevel, while the next spinner, spColor, comes from
   * sp_color.
   */
  @NonNull
  public final Spinner spCareLevel;

  @NonNull
  public final Spinner spColor;

  @NonNull
  public final Spinner spDiscipline;

  @NonNull
  public final Spinner spService;

  @NonNull
  public final Spinner spSubCategory;

  @NonNull
  public final TextInputLayout specialty;

  @NonNull
  public final TextInputLayout stud;

  @NonNull
  public final LinearLayout subCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscipline;

  @NonNull
  public final TextInputLayout weight;

  /**
   * Private, so bind is the only caller. Many neighbouring parameters share a type (arrivalCity
   * and arrivalDate are both TextInputLayout), so swapping two arguments would still compile and
   * would quietly wire a field to the wrong view.
   */
  private ActivityEditServicesBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout arrivalCity,
      @NonNull TextInputLayout arrivalDate, @NonNull AppCompatButton btnUpdate,
      @NonNull CardView cardView, @NonNull LinearLayout color,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cvAddImg,
      @NonNull TextInputLayout departureCity, @NonNull TextInputLayout departureDate,
      @NonNull TextInputLayout desc, @NonNull LinearLayout discipline, @NonNull TextInputLayout dot,
      @NonNull ConstraintLayout dottedLayout, @NonNull EditText etArrivalCity,
      @NonNull EditText etArrivalDate, @NonNull EditText etCity, @NonNull EditText etCountry,
      @NonNull EditText etDepartureCity, @NonNull EditText etDepartureDate,
      @NonNull EditText etDesc, @NonNull EditText etDot, @NonNull EditText etGeneticDiseases,
      @NonNull EditText etHeight, @NonNull EditText etMc, @NonNull EditText etPricePerHour,
      @NonNull EditText etRegistration, @NonNull EditText etSpecialty, @NonNull EditText etState,
      @NonNull EditText etStudFee, @NonNull EditText etWeight,
      @NonNull TextInputLayout geneticDiseases, @NonNull TextInputLayout height,
      @NonNull LinearLayout images, @NonNull ImageView ivBack, @NonNull ImageView ivVideo,
      @NonNull LinearLayout levelOfCare, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputLayout mc,
      @NonNull ConstraintLayout pedigree, @NonNull TextInputLayout price,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFrozenSemen, @NonNull RadioButton rbKg,
      @NonNull RadioButton rbLbs, @NonNull RadioButton rbLiveCover,
      @NonNull TextInputLayout registration, @NonNull RadioGroup rg,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvPedigree, @NonNull Spinner spCareLevel,
      @NonNull Spinner spColor, @NonNull Spinner spDiscipline, @NonNull Spinner spService,
      @NonNull Spinner spSubCategory, @NonNull TextInputLayout specialty,
      @NonNull TextInputLayout stud, @NonNull LinearLayout subCategory, @NonNull TextView tvCount,
      @NonNull TextView tvDiscipline, @NonNull TextInputLayout weight) {
    // These assignments are the only writes to the final fields, so each value stays fixed once
    // construction returns.
    this.rootView = rootView;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.btnUpdate = btnUpdate;
    this.cardView = cardView;
    this.color = color;
    this.constraintLayout2 = constraintLayout2;
    this.cvAddImg = cvAddImg;
    this.departureCity = departureCity;
    this.departureDate = departureDate;
    this.desc = desc;
    this.discipline = discipline;
    this.dot = dot;
    this.dottedLayout = dottedLayout;
    this.etArrivalCity = etArrivalCity;
    this.etArrivalDate = etArrivalDate;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDepartureCity = etDepartureCity;
    this.etDepartureDate = etDepartureDate;
    this.etDesc = etDesc;
    this.etDot = etDot;
    this.etGeneticDiseases = etGeneticDiseases;
    this.etHeight = etHeight;
    this.etMc = etMc;
    this.etPricePerHour = etPricePerHour;
    this.etRegistration = etRegistration;
    this.etSpecialty = etSpecialty;
    this.etState = etState;
    this.etStudFee = etStudFee;
    this.etWeight = etWeight;
    this.geneticDiseases = geneticDiseases;
    this.height = height;
    this.images = images;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.levelOfCare = levelOfCare;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.mc = mc;
    this.pedigree = pedigree;
    this.price = price;
    this.radioGroup = radioGroup;
    this.rbFrozenSemen = rbFrozenSemen;
    this.rbKg = rbKg;
    this.rbLbs = rbLbs;
    this.rbLiveCover = rbLiveCover;
    this.registration = registration;
    this.rg = rg;
    this.rvImages = rvImages;
    this.rvPedigree = rvPedigree;
    this.spCareLevel = spCareLevel;
    this.spColor = spColor;
    this.spDiscipline = spDiscipline;
    this.spService = spService;
    this.spSubCategory = spSubCategory;
    this.specialty = specialty;
    this.stud = stud;
    this.subCategory = subCategory;
    this.tvCount = tvCount;
    this.tvDiscipline = tvDiscipline;
    this.weight = weight;
  }

  /**
   * Overrides ViewBinding.getRoot with the covariant ScrollView type, returning the same view that
   * bind was given.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is not attached anywhere; the caller must
   * place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityEditServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it also supplies layout parameters for the inflated root, even if
   * attachToParent is false.
   */
  @NonNull
  public static ActivityEditServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is wanted, because
    // LayoutInflater then returns the layout's own root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_edit_services, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes inflate throw in exactly the same way bind
    // does.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere, provided it is a ScrollView and the ids below can
   * be found beneath it. On success it returns a fully populated binding and never null.
   */
  @NonNull
  public static ActivityEditServicesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be used
    // to build the error message.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the error code
    // after the block. The success path exits with the return inside, so the throw runs only on a
    // miss.
    missingId: {
      // Each step stores the id before the lookup. After a break, id therefore names the lookup
      // that failed. For example, if arrivalCity is found but arrivalDate is not, id holds
      // R.id.arrivalDate and the message names arrivalDate.
      id = R.id.arrivalCity;
      // The generic return type is cast to the declared type at this assignment. A view that
      // carries this id but has a different class raises ClassCastException here instead of taking
      // the missing-id path.
      TextInputLayout arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextInputLayout arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      // The id btn_update becomes the field btnUpdate. The same pattern maps cv_add_img to
      // cvAddImg and iv_back to ivBack further down.
      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cv_add_img;
      CardView cvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImg == null) {
        break missingId;
      }

      id = R.id.departureCity;
      TextInputLayout departureCity = ViewBindings.findChildViewById(rootView, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextInputLayout departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.desc;
      TextInputLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.discipline;
      LinearLayout discipline = ViewBindings.findChildViewById(rootView, id);
      if (discipline == null) {
        break missingId;
      }

      id = R.id.dot;
      TextInputLayout dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dottedLayout;
      ConstraintLayout dottedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order, not layout order. When several ids are missing,
      // only the first one in this sequence is reported.
      id = R.id.etArrivalCity;
      EditText etArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (etArrivalCity == null) {
        break missingId;
      }

      id = R.id.etArrivalDate;
      EditText etArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (etArrivalDate == null) {
        break missingId;
      }

      // An et_ id maps to an et field, so et_city becomes etCity; the camelCase ids such as
      // etArrivalCity above keep their spelling.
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

      id = R.id.etDepartureCity;
      EditText etDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (etDepartureCity == null) {
        break missingId;
      }

      id = R.id.etDepartureDate;
      EditText etDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (etDepartureDate == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_dot;
      EditText etDot = ViewBindings.findChildViewById(rootView, id);
      if (etDot == null) {
        break missingId;
      }

      id = R.id.et_genetic_diseases;
      EditText etGeneticDiseases = ViewBindings.findChildViewById(rootView, id);
      if (etGeneticDiseases == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_mc;
      EditText etMc = ViewBindings.findChildViewById(rootView, id);
      if (etMc == null) {
        break missingId;
      }

      id = R.id.et_price_per_hour;
      EditText etPricePerHour = ViewBindings.findChildViewById(rootView, id);
      if (etPricePerHour == null) {
        break missingId;
      }

      id = R.id.et_registration;
      EditText etRegistration = ViewBindings.findChildViewById(rootView, id);
      if (etRegistration == null) {
        break missingId;
      }

      id = R.id.et_specialty;
      EditText etSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialty == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_stud_fee;
      EditText etStudFee = ViewBindings.findChildViewById(rootView, id);
      if (etStudFee == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.genetic_diseases;
      TextInputLayout geneticDiseases = ViewBindings.findChildViewById(rootView, id);
      if (geneticDiseases == null) {
        break missingId;
      }

      id = R.id.height;
      TextInputLayout height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.images;
      LinearLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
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

      // A container such as levelOfCare is required just like an input field; without it, bind
      // fails even if the spinner inside it exists.
      id = R.id.levelOfCare;
      LinearLayout levelOfCare = ViewBindings.findChildViewById(rootView, id);
      if (levelOfCare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mc;
      TextInputLayout mc = ViewBindings.findChildViewById(rootView, id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.pedigree;
      ConstraintLayout pedigree = ViewBindings.findChildViewById(rootView, id);
      if (pedigree == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Both radio groups are looked up independently, so removing either one breaks binding even
      // if its radio buttons are still present.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_frozen_semen;
      RadioButton rbFrozenSemen = ViewBindings.findChildViewById(rootView, id);
      if (rbFrozenSemen == null) {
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

      id = R.id.rb_live_cover;
      RadioButton rbLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (rbLiveCover == null) {
        break missingId;
      }

      id = R.id.registration;
      TextInputLayout registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      // The id rg is looked up separately from radioGroup, so the two fields can never refer to
      // the same view unless the layout reuses an id.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_pedigree;
      RecyclerView rvPedigree = ViewBindings.findChildViewById(rootView, id);
      if (rvPedigree == null) {
        break missingId;
      }

      // The camelCase id spCareLevel stands beside snake-case spinner ids such as sp_color and
      // sp_service below; each must match its layout spelling exactly.
      id = R.id.spCareLevel;
      Spinner spCareLevel = ViewBindings.findChildViewById(rootView, id);
      if (spCareLevel == null) {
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

      id = R.id.sp_service;
      Spinner spService = ViewBindings.findChildViewById(rootView, id);
      if (spService == null) {
        break missingId;
      }

      id = R.id.spSubCategory;
      Spinner spSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategory == null) {
        break missingId;
      }

      id = R.id.specialty;
      TextInputLayout specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }

      id = R.id.stud;
      TextInputLayout stud = ViewBindings.findChildViewById(rootView, id);
      if (stud == null) {
        break missingId;
      }

      id = R.id.subCategory;
      LinearLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discipline;
      TextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id in the sequence was
      // found, with the expected type.
      id = R.id.weight;
      TextInputLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Casts the root to ScrollView, so a layout whose top element is some other view type fails
      // here with ClassCastException. The arguments follow the constructor's parameter order one
      // to one.
      return new ActivityEditServicesBinding((ScrollView) rootView, arrivalCity, arrivalDate,
          btnUpdate, cardView, color, constraintLayout2, cvAddImg, departureCity, departureDate,
          desc, discipline, dot, dottedLayout, etArrivalCity, etArrivalDate, etCity, etCountry,
          etDepartureCity, etDepartureDate, etDesc, etDot, etGeneticDiseases, etHeight, etMc,
          etPricePerHour, etRegistration, etSpecialty, etState, etStudFee, etWeight, geneticDiseases,
          height, images, ivBack, ivVideo, levelOfCare, linearLayout, linearLayout2, mc, pedigree,
          price, radioGroup, rbFrozenSemen, rbKg, rbLbs, rbLiveCover, registration, rg, rvImages,
          rvPedigree, spCareLevel, spColor, spDiscipline, spService, spSubCategory, specialty, stud,
          subCategory, tvCount, tvDiscipline, weight);
    }
    // getResourceName gives the full name in package:type/entry form, which is easier to trace in
    // a crash log than the raw integer. For example, if the update button were absent, the message
    // would end with com.fenneza.equineelite:id/btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a partly filled binding. Because the
    // loop stops at the first gap, fixing one missing id can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
