/*
 * Collects typed references to the child views of the activity_service_detail layout into one
 * object whose public final fields stand for those views. An instance comes from one of the two
 * inflate overloads, which build the view tree and then call bind, or from calling bind directly
 * on a root that has already been inflated. bind looks up each child by resource ID in a fixed
 * order. It either passes every view found to the private constructor or throws, naming the first
 * ID it could not find, so a returned binding never holds a null field. The root must be a
 * ConstraintLayout because bind casts it, and an instance keeps no other state once it is built.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * assigned once in the private constructor and never changes, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ActivityServiceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the incoming root to that type before it builds the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the descendant whose R.id entry bind looks up under the
   * matching name. All of them are required: if any of these IDs is dropped from the layout, the
   * code still compiles, but bind throws at runtime.
   */
  @NonNull
  public final LinearLayout arrivalCity;

  @NonNull
  public final LinearLayout arrivalDate;

  @NonNull
  public final TextView avgRating;

  /**
   * The field names are the camel-case form of snake_case IDs, so R.id.btn_chat becomes btnChat
   * and R.id.genetic_diseases becomes geneticDiseases. The four buttons are AppCompatButton, so
   * the matching layout elements must produce that type.
   */
  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnMark;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final LinearLayout color;

  /**
   * This is a nested child found by R.id.constraintLayout, a separate object from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout departureCity;

  @NonNull
  public final LinearLayout departureDate;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final LinearLayout discipline;

  @NonNull
  public final LinearLayout dot;

  /**
   * frameLayout3, frameLayout4 and frameLayout5 come from IDs with exactly these names, and bind
   * needs all three to be present.
   */
  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final LinearLayout geneticDiseases;

  @NonNull
  public final LinearLayout height;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout levelOfCare;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llMoreServices;

  @NonNull
  public final LinearLayout mc;

  /**
   * This is another nested ConstraintLayout, found by R.id.myLayout. It is also distinct from the
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout myLayout;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final LinearLayout registration;

  /**
   * The binding only holds this RecyclerView and never sets an adapter or layout manager on it, so
   * callers must configure rvImages and rvPedigree before they show any items.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvPedigree;

  @NonNull
  public final LinearLayout semenType;

  @NonNull
  public final LinearLayout serviceDetails;

  @NonNull
  public final LinearLayout specialty;

  @NonNull
  public final LinearLayout stud;

  @NonNull
  public final LinearLayout subCategory;

  @NonNull
  public final TextView totalReviews;

  @NonNull
  public final TextView tvArrivalCity;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvCareLevel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDepartureCity;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscipline;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvGeneticTesting;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPedigree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRegistration;

  /**
   * The ID behind this field is already camel case (R.id.tvSeeProfile), unlike most tv_ IDs, so
   * the field name matches the ID exactly.
   */
  @NonNull
  public final TextView tvSeeProfile;

  @NonNull
  public final TextView tvSemenType;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStudFee;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final LinearLayout weight;

  /**
   * The constructor is private, so instances can only come out of bind. Arguments are passed by
   * position, and many share a type (dozens of TextViews and LinearLayouts). Swapping two of them
   * in bind's call or in this parameter list would still compile but would wire a field to the
   * wrong view.
   */
  private ActivityServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrivalCity, @NonNull LinearLayout arrivalDate,
      @NonNull TextView avgRating, @NonNull AppCompatButton btnChat,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnMark, @NonNull CardView cardView4, @NonNull LinearLayout color,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout departureCity,
      @NonNull LinearLayout departureDate, @NonNull LinearLayout desc,
      @NonNull LinearLayout discipline, @NonNull LinearLayout dot,
      @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4,
      @NonNull FrameLayout frameLayout5, @NonNull LinearLayout geneticDiseases,
      @NonNull LinearLayout height, @NonNull ImageView ivBack, @NonNull ImageView ivDp,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout levelOfCare, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llMoreServices, @NonNull LinearLayout mc,
      @NonNull ConstraintLayout myLayout, @NonNull LinearLayout name, @NonNull LinearLayout price,
      @NonNull LinearLayout registration, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvPedigree, @NonNull LinearLayout semenType,
      @NonNull LinearLayout serviceDetails, @NonNull LinearLayout specialty,
      @NonNull LinearLayout stud, @NonNull LinearLayout subCategory,
      @NonNull TextView totalReviews, @NonNull TextView tvArrivalCity,
      @NonNull TextView tvArrivalDate, @NonNull TextView tvCareLevel, @NonNull TextView tvCity,
      @NonNull TextView tvColor, @NonNull TextView tvCountry, @NonNull TextView tvDepartureCity,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscipline, @NonNull TextView tvDot,
      @NonNull TextView tvGeneticTesting, @NonNull TextView tvHeight, @NonNull TextView tvMc,
      @NonNull TextView tvName, @NonNull TextView tvPedigree, @NonNull TextView tvPrice,
      @NonNull TextView tvRegistration, @NonNull TextView tvSeeProfile,
      @NonNull TextView tvSemenType, @NonNull TextView tvServiceName,
      @NonNull TextView tvSpecialty, @NonNull TextView tvState, @NonNull TextView tvStudFee,
      @NonNull TextView tvSubCategory, @NonNull TextView tvTitle, @NonNull TextView tvWeight,
      @NonNull LinearLayout weight) {
    // Each parameter goes into the field of the same name. Because the fields are final, this is
    // the only place they can be set.
    this.rootView = rootView;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.avgRating = avgRating;
    this.btnChat = btnChat;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMark = btnMark;
    this.cardView4 = cardView4;
    this.color = color;
    this.constraintLayout = constraintLayout;
    this.departureCity = departureCity;
    this.departureDate = departureDate;
    this.desc = desc;
    this.discipline = discipline;
    this.dot = dot;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.geneticDiseases = geneticDiseases;
    this.height = height;
    this.ivBack = ivBack;
    this.ivDp = ivDp;
    this.layout = layout;
    this.layoutRating = layoutRating;
    this.levelOfCare = levelOfCare;
    this.linearLayout3 = linearLayout3;
    this.llMoreServices = llMoreServices;
    this.mc = mc;
    this.myLayout = myLayout;
    this.name = name;
    this.price = price;
    this.registration = registration;
    this.rvImages = rvImages;
    this.rvPedigree = rvPedigree;
    this.semenType = semenType;
    this.serviceDetails = serviceDetails;
    this.specialty = specialty;
    this.stud = stud;
    this.subCategory = subCategory;
    this.totalReviews = totalReviews;
    this.tvArrivalCity = tvArrivalCity;
    this.tvArrivalDate = tvArrivalDate;
    this.tvCareLevel = tvCareLevel;
    this.tvCity = tvCity;
    this.tvColor = tvColor;
    this.tvCountry = tvCountry;
    this.tvDepartureCity = tvDepartureCity;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDesc = tvDesc;
    this.tvDiscipline = tvDiscipline;
    this.tvDot = tvDot;
    this.tvGeneticTesting = tvGeneticTesting;
    this.tvHeight = tvHeight;
    this.tvMc = tvMc;
    this.tvName = tvName;
    this.tvPedigree = tvPedigree;
    this.tvPrice = tvPrice;
    this.tvRegistration = tvRegistration;
    this.tvSeeProfile = tvSeeProfile;
    this.tvSemenType = tvSemenType;
    this.tvServiceName = tvServiceName;
    this.tvSpecialty = tvSpecialty;
    this.tvState = tvState;
    this.tvStudFee = tvStudFee;
    this.tvSubCategory = tvSubCategory;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.weight = weight;
  }

  /**
   * Returns the same object that bind received, already cast, so the caller and this binding share
   * one view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated without layout
   * params from any parent and is left detached for the caller to place, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When it is true, the parent both
   * supplies layout params and receives the new root as its last child.
   */
  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. LayoutInflater.inflate returns the parent rather
    // than the layout's own root when it attaches, and bind needs the layout root. Passing the
    // parent anyway lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookup and the failure behaviour are the same whether
    // the tree is new or was supplied by the caller.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * That cast happens only after every child lookup succeeds, so a missing ID is reported before a
   * wrong root type is. The lookups search rootView's descendants, not rootView itself.
   */
  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // break missingId leaves the block early, skips the return and lands on the error path below
    // while id still holds the ID that failed. The label shares its name with the String local
    // declared after the block, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // id is set before each lookup, not after, so that at any break it names the view that was
      // just searched for rather than the previous one.
      id = R.id.arrivalCity;
      // findChildViewById is generic, so the result is cast to the declared type here. If a view
      // with this ID exists but has a different class, the assignment throws ClassCastException
      // instead of reaching the missing-ID message.
      LinearLayout arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      LinearLayout arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.avgRating;
      TextView avgRating = ViewBindings.findChildViewById(rootView, id);
      if (avgRating == null) {
        break missingId;
      }

      // From here the ID names switch to snake_case (btn_chat), while the field names stay camel
      // case. Only the R.id name has to match the layout.
      id = R.id.btn_chat;
      AppCompatButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      AppCompatButton btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor parameters, roughly alphabetical by
      // field name. When several views are missing, only the first in this order is reported. For
      // example, if both cardView4 and tv_title are absent, the message names cardView4.
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.departureCity;
      LinearLayout departureCity = ViewBindings.findChildViewById(rootView, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departureDate;
      LinearLayout departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.desc;
      LinearLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.discipline;
      LinearLayout discipline = ViewBindings.findChildViewById(rootView, id);
      if (discipline == null) {
        break missingId;
      }

      id = R.id.dot;
      LinearLayout dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      // The ID genetic_diseases is what binds the geneticDiseases field. Renaming either the ID or
      // this line alone would make bind throw, or fail to compile, rather than bind some other
      // view.
      id = R.id.genetic_diseases;
      LinearLayout geneticDiseases = ViewBindings.findChildViewById(rootView, id);
      if (geneticDiseases == null) {
        break missingId;
      }

      id = R.id.height;
      LinearLayout height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.levelOfCare;
      LinearLayout levelOfCare = ViewBindings.findChildViewById(rootView, id);
      if (levelOfCare == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_more_services;
      LinearLayout llMoreServices = ViewBindings.findChildViewById(rootView, id);
      if (llMoreServices == null) {
        break missingId;
      }

      id = R.id.mc;
      LinearLayout mc = ViewBindings.findChildViewById(rootView, id);
      if (mc == null) {
        break missingId;
      }

      // The nested myLayout is required, just like constraintLayout. Both are ConstraintLayout
      // lookups, so replacing either element in the layout with another ViewGroup type causes a
      // ClassCastException on this line.
      id = R.id.myLayout;
      ConstraintLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.registration;
      LinearLayout registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      // rvImages and rvPedigree must resolve to RecyclerView, or a subclass of it, for the
      // implicit cast to succeed.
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

      id = R.id.semen_type;
      LinearLayout semenType = ViewBindings.findChildViewById(rootView, id);
      if (semenType == null) {
        break missingId;
      }

      id = R.id.service_details;
      LinearLayout serviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetails == null) {
        break missingId;
      }

      id = R.id.specialty;
      LinearLayout specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }

      id = R.id.stud;
      LinearLayout stud = ViewBindings.findChildViewById(rootView, id);
      if (stud == null) {
        break missingId;
      }

      id = R.id.subCategory;
      LinearLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.totalReviews;
      TextView totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }

      id = R.id.tv_arrival_city;
      TextView tvArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCity == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = R.id.tv_care_level;
      TextView tvCareLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCareLevel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_departure_city;
      TextView tvDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureCity == null) {
        break missingId;
      }

      id = R.id.tv_departure_date;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discipline;
      TextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_genetic_testing;
      TextView tvGeneticTesting = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneticTesting == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pedigree;
      TextView tvPedigree = ViewBindings.findChildViewById(rootView, id);
      if (tvPedigree == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      // This is the one tv-prefixed ID written in camel case. Its R.id constant name therefore
      // matches the field name directly.
      id = R.id.tvSeeProfile;
      TextView tvSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProfile == null) {
        break missingId;
      }

      id = R.id.tv_semen_type;
      TextView tvSemenType = ViewBindings.findChildViewById(rootView, id);
      if (tvSemenType == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_stud_fee;
      TextView tvStudFee = ViewBindings.findChildViewById(rootView, id);
      if (tvStudFee == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // weight is the last check. Once it passes, every local is non-null, which meets the
      // @NonNull contract on every constructor parameter.
      id = R.id.weight;
      LinearLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. The argument list must follow
      // the constructor's parameter order exactly, since same-typed neighbours such as tvCity and
      // tvColor would swap silently.
      return new ActivityServiceDetailBinding((ConstraintLayout) rootView, arrivalCity, arrivalDate,
          avgRating, btnChat, btnDelete, btnEdit, btnMark, cardView4, color, constraintLayout,
          departureCity, departureDate, desc, discipline, dot, frameLayout3, frameLayout4,
          frameLayout5, geneticDiseases, height, ivBack, ivDp, layout, layoutRating, levelOfCare,
          linearLayout3, llMoreServices, mc, myLayout, name, price, registration, rvImages,
          rvPedigree, semenType, serviceDetails, specialty, stud, subCategory, totalReviews,
          tvArrivalCity, tvArrivalDate, tvCareLevel, tvCity, tvColor, tvCountry, tvDepartureCity,
          tvDepartureDate, tvDesc, tvDiscipline, tvDot, tvGeneticTesting, tvHeight, tvMc, tvName,
          tvPedigree, tvPrice, tvRegistration, tvSeeProfile, tvSemenType, tvServiceName,
          tvSpecialty, tvState, tvStudFee, tvSubCategory, tvTitle, tvWeight, weight);
    }
    // The code reaches this point only through a break, with id set to the failing lookup.
    // getResourceName turns the integer into a readable package:type/entry name. If the integer is
    // not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, whose message reads, for example, "Missing required view
    // with ID: <package>:id/btn_chat". No partial binding is ever returned, so callers either get
    // every view or catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
