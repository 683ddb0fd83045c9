/*
 * Binds the sheet_filtration_goods layout, whose root is a CoordinatorLayout, to final fields for
 * its fourteen required child views: two price EditTexts, a SeekBar, three Spinners, a
 * FrameLayout, an AppCompatButton, a LinearLayout and five TextViews. Both inflate overloads
 * create the tree and pass it to bind, and bind also accepts a tree inflated elsewhere. bind
 * searches for the children in a fixed order, and only when all are present does it call the
 * private constructor; otherwise it throws, naming the first id it could not find.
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

public final class SheetFiltrationGoodsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayoutId;

  /**
   * Not looked up: it is the root itself, so it is the same view getRoot returns.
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
  public final Spinner spCategory;

  @NonNull
  public final Spinner spCondition;

  @NonNull
  public final Spinner spSubCategory;

  /**
   * FrameLayout found under the id subCategory, a different view from the spSubCategory Spinner.
   */
  @NonNull
  public final FrameLayout subCategory;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStPrice;

  /**
   * Only bind calls this, after all lookups, so no stored view is null.
   */
  private SheetFiltrationGoodsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutId, @NonNull CoordinatorLayout bottomsheet,
      @NonNull AppCompatButton btnApply, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull SeekBar seekBarRadius, @NonNull Spinner spCategory,
      @NonNull Spinner spCondition, @NonNull Spinner spSubCategory, @NonNull FrameLayout subCategory,
      @NonNull TextView textview, @NonNull TextView tvEndPrice, @NonNull TextView tvRadius,
      @NonNull TextView tvSelect, @NonNull TextView tvStPrice) {
    this.rootView = rootView;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.bottomsheet = bottomsheet;
    this.btnApply = btnApply;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.seekBarRadius = seekBarRadius;
    this.spCategory = spCategory;
    this.spCondition = spCondition;
    this.spSubCategory = spSubCategory;
    this.subCategory = subCategory;
    this.textview = textview;
    this.tvEndPrice = tvEndPrice;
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
  public static SheetFiltrationGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFiltrationGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in inflate so the root can still take LayoutParams from
    // parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_filtration_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFiltrationGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Searched before the root is cast, so a root that is not a ViewGroup fails this lookup and
      // throws the missing-view exception rather than ClassCastException.
      id = R.id.bottom_sheet_layout_id;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // first match.
      LinearLayout bottomSheetLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is a ViewGroup of another type.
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

      // Lookups end at the first null: with both price fields absent, id still holds
      // R.id.etMaxPrice at the break and etMinPrice is never searched.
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

      id = R.id.sp_category;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.sp_condition;
      Spinner spCondition = ViewBindings.findChildViewById(rootView, id);
      if (spCondition == null) {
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

      // rootView and bottomsheet receive the same CoordinatorLayout.
      return new SheetFiltrationGoodsBinding((CoordinatorLayout) rootView, bottomSheetLayoutId,
          bottomsheet, btnApply, etMaxPrice, etMinPrice, seekBarRadius, spCategory, spCondition,
          spSubCategory, subCategory, textview, tvEndPrice, tvRadius, tvSelect, tvStPrice);
    }
    // Only a break reaches here, so id is the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.fenneza.equineelite:id/btn_apply, so
    // the absent layout entry can be found directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
