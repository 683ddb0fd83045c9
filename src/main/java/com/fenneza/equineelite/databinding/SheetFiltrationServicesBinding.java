/*
 * Holds typed references to the views of the filtration-services bottom sheet layout, so callers
 * can reach the apply button, price fields, radius seek bar, spinners and labels without their own
 * id lookups. Either inflate overload creates the layout and hands its root to bind, which looks
 * up each required child by id and builds the binding only when all are found. A missing child
 * stops binding with a NullPointerException naming that id, so a layout edit that drops or renames
 * one of these views fails at bind time. The root must be a CoordinatorLayout, and it is stored
 * twice: as the private root and as the public bottomsheet field.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Every public field is assigned once by the private constructor and is non-null, because bind
 * refuses to build an instance while any view is missing.
 */
public final class SheetFiltrationServicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayoutId;

  /**
   * Same object as the root returned by getRoot, because bind casts rootView into this field
   * rather than searching for a child.
   */
  @NonNull
  public final CoordinatorLayout bottomsheet;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final SeekBar seekBarRadius;

  @NonNull
  public final Spinner spService;

  @NonNull
  public final Spinner spSubCategory;

  @NonNull
  public final FrameLayout subCategory;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStPrice;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private SheetFiltrationServicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutId, @NonNull CoordinatorLayout bottomsheet,
      @NonNull AppCompatButton btnApply, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull LinearLayout price, @NonNull SeekBar seekBarRadius,
      @NonNull Spinner spService, @NonNull Spinner spSubCategory, @NonNull FrameLayout subCategory,
      @NonNull TextView textview, @NonNull TextView tvEndPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRadius, @NonNull TextView tvSelect, @NonNull TextView tvStPrice) {
    this.rootView = rootView;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.bottomsheet = bottomsheet;
    this.btnApply = btnApply;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.price = price;
    this.seekBarRadius = seekBarRadius;
    this.spService = spService;
    this.spSubCategory = spSubCategory;
    this.subCategory = subCategory;
    this.textview = textview;
    this.tvEndPrice = tvEndPrice;
    this.tvPrice = tvPrice;
    this.tvRadius = tvRadius;
    this.tvSelect = tvSelect;
    this.tvStPrice = tvStPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFiltrationServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFiltrationServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in the step below; a parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.sheet_filtration_services, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFiltrationServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id at
    // the first missing view in this order; for example, if both tv_radius and tv_select are
    // absent, tv_radius is the one reported.
    missingId: {
      id = R.id.bottom_sheet_layout_id;
      LinearLayout bottomSheetLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }

      // The root itself is the bottom sheet, so there is no lookup here; this cast throws
      // ClassCastException if bind is given a view that is not a CoordinatorLayout.
      CoordinatorLayout bottomsheet = (CoordinatorLayout) rootView;

      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.seekBarRadius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }

      id = R.id.sp_service;
      Spinner spService = ViewBindings.findChildViewById(rootView, id);
      if (spService == null) {
        break missingId;
      }

      id = R.id.sp_sub_category;
      Spinner spSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategory == null) {
        break missingId;
      }

      id = R.id.subCategory;
      FrameLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_end_price;
      TextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_radius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_st_price;
      TextView tvStPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStPrice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new SheetFiltrationServicesBinding((CoordinatorLayout) rootView, bottomSheetLayoutId,
          bottomsheet, btnApply, etMaxPrice, etMinPrice, price, seekBarRadius, spService,
          spSubCategory, subCategory, textview, tvEndPrice, tvPrice, tvRadius, tvSelect, tvStPrice);
    }
    // Turns the numeric id of the failed lookup into its resource name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
