/*
 * Gives typed access to the views of the fragment_service layout so callers need no repeated
 * lookups or casts. Both inflate methods turn the layout into a view tree and pass its root to
 * bind. bind searches that tree for each required id in a fixed order. Only when every lookup
 * succeeds does it build the object through the private constructor, otherwise it throws with the
 * first id it could not find. Fields are final and filled once, so the object reflects the tree as
 * it stood at bind time. A child later replaced in the tree is not picked up. getRoot hands back
 * the ScrollView that the caller places on screen.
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
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot,
 * with the narrower ScrollView type still available to code that knows this class.
 */
public final class FragmentServiceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is set from the view given to bind, which is cast
   * to ScrollView, so the layout's top element must be a ScrollView or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field here is final and non-null once constructed, because bind refuses to build
   * the object if any lookup returns null. Callers can therefore use the fields without null
   * checks.
   */
  @NonNull
  public final TextInputLayout arrivalCity;

  @NonNull
  public final TextInputLayout arrivalDate;

  @NonNull
  public final AppCompatButton btnPublish;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final CardView cvAddImg;

  @NonNull
  public final CardView cvVideo;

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
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutVideo;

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

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Radio buttons are kept as separate fields, apart from the RadioGroup fields. Callers can test
   * a button's checked state directly or compare its id with a group's checked id.
   */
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

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvPedigree;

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
   * Private, so each instance comes from bind, which has already confirmed every argument is
   * non-null. The constructor itself stores them without checks.
   */
  private FragmentServiceBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout arrivalCity,
      @NonNull TextInputLayout arrivalDate, @NonNull AppCompatButton btnPublish,
      @NonNull LinearLayout color, @NonNull CardView cvAddImg, @NonNull CardView cvVideo,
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
      @NonNull LinearLayout images, @NonNull ImageView ivVideo, @NonNull LinearLayout layoutVideo,
      @NonNull LinearLayout levelOfCare, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputLayout mc,
      @NonNull ConstraintLayout pedigree, @NonNull TextInputLayout price,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFrozenSemen, @NonNull RadioButton rbKg,
      @NonNull RadioButton rbLbs, @NonNull RadioButton rbLiveCover,
      @NonNull TextInputLayout registration, @NonNull RadioGroup rg, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvPedigree, @NonNull Spinner spCareLevel, @NonNull Spinner spColor,
      @NonNull Spinner spDiscipline, @NonNull Spinner spService, @NonNull Spinner spSubCategory,
      @NonNull TextInputLayout specialty, @NonNull TextInputLayout stud,
      @NonNull LinearLayout subCategory, @NonNull TextView tvCount, @NonNull TextView tvDiscipline,
      @NonNull TextInputLayout weight) {
    // Only assignments follow. No view is configured here, so listeners, adapters, spinner entries
    // and visibility are left as the layout defines them until the caller changes them.
    this.rootView = rootView;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.btnPublish = btnPublish;
    this.color = color;
    this.cvAddImg = cvAddImg;
    this.cvVideo = cvVideo;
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
    this.ivVideo = ivVideo;
    this.layoutVideo = layoutVideo;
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
   * Returns the same view that was passed to bind. The override narrows the return type from View
   * to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be resolved
   * against. Nothing is attached, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent ends in a NullPointerException at addView. A
   * null parent works only with false.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. That way it
    // returns the layout's own ScrollView rather than the parent, which is what bind expects.
    // Passing parent still lets the root's layout params be built for that container, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws for a missing view, the root has already been added
      // to parent and stays there.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, so it also works on a root inflated
   * elsewhere. The view passed in becomes the root and must be a ScrollView.
   */
  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing resource id. Reaching the return inside the block means every lookup
    // passed. Because the checks run in a fixed order, when several views are absent only the
    // first in that order is reported.
    missingId: {
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null if the root is not a ViewGroup. The result is typed through a generic return, so a
      // view that has this id but a different class fails here with ClassCastException, not with
      // the missing-view message.
      id = R.id.arrivalCity;
      TextInputLayout arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextInputLayout arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      AppCompatButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.cv_add_img;
      CardView cvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImg == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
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

      // Nested fields inside input wrappers are found the same way as the wrappers themselves,
      // since the search covers the whole subtree, not only direct children. If an id appears
      // twice, the first match in traversal order is bound.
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Each button is looked up by its own id, independent of which group it sits in. Moving it
      // to another group in the layout does not change this lookup.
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

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // The list is bound as found, and nothing here gives it an adapter or layout manager. Its
      // contents depend on what the caller or the layout sets.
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

      // Spinners receive no entries here. Their items and selection come from whatever adapter the
      // caller or the layout supplies.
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

      // Last check. Once it passes, every local declared above is known to be non-null and the
      // constructor can be called.
      id = R.id.weight;
      TextInputLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast to ScrollView is the only type check on the root, and it runs only after all
      // children are found. A root of another type therefore passes every lookup and then throws
      // ClassCastException here.
      return new FragmentServiceBinding((ScrollView) rootView, arrivalCity, arrivalDate, btnPublish,
          color, cvAddImg, cvVideo, departureCity, departureDate, desc, discipline, dot,
          dottedLayout, etArrivalCity, etArrivalDate, etCity, etCountry, etDepartureCity,
          etDepartureDate, etDesc, etDot, etGeneticDiseases, etHeight, etMc, etPricePerHour,
          etRegistration, etSpecialty, etState, etStudFee, etWeight, geneticDiseases, height, images,
          ivVideo, layoutVideo, levelOfCare, linearLayout, linearLayout2, mc, pedigree, price,
          radioGroup, rbFrozenSemen, rbKg, rbLbs, rbLiveCover, registration, rg, rvImages,
          rvPedigree, spCareLevel, spColor, spDiscipline, spService, spSubCategory, specialty, stud,
          subCategory, tvCount, tvDiscipline, weight);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, if the view
    // for R.id.weight is absent, getResourceName turns that number into its full
    // package:type/entry name for the message. It throws Resources.NotFoundException if the id is
    // not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at once with an unchecked exception instead of returning a partly filled
    // object. A missing view is therefore reported where it is detected, not later at first use of
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
