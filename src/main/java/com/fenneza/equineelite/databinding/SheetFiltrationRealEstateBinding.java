/*
 * Binds the sheet_filtration_real_estate layout, whose root is a CoordinatorLayout, to final
 * fields for thirteen required child views: two Spinners, two price EditTexts, a SeekBar, a
 * LinearLayout, an AppCompatButton and six TextViews. Both inflate overloads create the tree and
 * call bind, which also works on a root inflated elsewhere. bind searches for each child in a set
 * order and builds the binding through the private constructor only when all are found; the first
 * absent id is reported in the exception.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class SheetFiltrationRealEstateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayoutId;

  /**
   * The root itself, not a searched child; it is the same object getRoot returns.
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
  public final SeekBar seekBarRadius;

  @NonNull
  public final Spinner spPropertySize;

  @NonNull
  public final Spinner spPropertyType;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStPrice;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private SheetFiltrationRealEstateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutId, @NonNull CoordinatorLayout bottomsheet,
      @NonNull AppCompatButton btnApply, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull SeekBar seekBarRadius,
      @NonNull Spinner spPropertySize, @NonNull Spinner spPropertyType, @NonNull TextView textview,
      @NonNull TextView tvEndPrice, @NonNull TextView tvFeatures, @NonNull TextView tvRadius,
      @NonNull TextView tvSelect, @NonNull TextView tvStPrice) {
    this.rootView = rootView;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.bottomsheet = bottomsheet;
    this.btnApply = btnApply;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.seekBarRadius = seekBarRadius;
    this.spPropertySize = spPropertySize;
    this.spPropertyType = spPropertyType;
    this.textview = textview;
    this.tvEndPrice = tvEndPrice;
    this.tvFeatures = tvFeatures;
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
  public static SheetFiltrationRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFiltrationRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply LayoutParams while attaching is left to the
    // next step; addView on a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_filtration_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFiltrationRealEstateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before the cast: a non-ViewGroup root has no descendants, so this lookup fails and
      // the missing-view exception is thrown.
      id = R.id.bottom_sheet_layout_id;
      // findChildViewById searches only beneath the root and returns the first view carrying the
      // id.
      LinearLayout bottomSheetLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }

      // A ViewGroup root of any other class makes this cast throw ClassCastException.
      CoordinatorLayout bottomsheet = (CoordinatorLayout) rootView;

      id = R.id.btn_apply;
      // The generic result is cast on assignment; a view under btn_apply that is not an
      // AppCompatButton throws ClassCastException rather than breaking out.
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

      id = R.id.seekBarRadius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }

      // The property spinners come after the SeekBar and price fields in search order, so those
      // are reported first when several views are absent.
      id = R.id.sp_property_size;
      Spinner spPropertySize = ViewBindings.findChildViewById(rootView, id);
      if (spPropertySize == null) {
        break missingId;
      }

      id = R.id.sp_property_type;
      Spinner spPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (spPropertyType == null) {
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

      // Searched after tv_end_price: in a layout lacking both, the break fires with id equal to
      // R.id.tv_end_price, so tvFeatures is neither searched nor reported.
      id = R.id.tvFeatures;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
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

      // The root fills both rootView and bottomsheet.
      return new SheetFiltrationRealEstateBinding((CoordinatorLayout) rootView, bottomSheetLayoutId,
          bottomsheet, btnApply, etMaxPrice, etMinPrice, seekBarRadius, spPropertySize,
          spPropertyType, textview, tvEndPrice, tvFeatures, tvRadius, tvSelect, tvStPrice);
    }
    // A break is the only path here, so id is the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.fenneza.equineelite:id/tvFeatures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
