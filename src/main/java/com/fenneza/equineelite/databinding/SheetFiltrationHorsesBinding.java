/*
 * Binds the sheet_filtration_horses layout, rooted in a CoordinatorLayout, to final fields for
 * fifteen required child views: five Spinners, two price EditTexts, a SeekBar, a LinearLayout, an
 * AppCompatButton and five TextViews. Either inflate overload builds the tree and hands it to
 * bind; bind can also take an already inflated root. Children are searched one at a time in a
 * fixed order, and bind builds the binding through the private constructor only if none is
 * missing; otherwise it throws with the first absent id.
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

public final class SheetFiltrationHorsesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayoutId;

  /**
   * Not searched for; bind stores the root, cast to CoordinatorLayout, both here and in rootView.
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
   * Private, so bind is the one way to get an instance, and it does so only with every view
   * present.
   */
  private SheetFiltrationHorsesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutId, @NonNull CoordinatorLayout bottomsheet,
      @NonNull AppCompatButton btnApply, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull SeekBar seekBarRadius, @NonNull Spinner spAge,
      @NonNull Spinner spBreed, @NonNull Spinner spColor, @NonNull Spinner spDiscipline,
      @NonNull Spinner spGender, @NonNull TextView textview, @NonNull TextView tvEndPrice,
      @NonNull TextView tvRadius, @NonNull TextView tvSelect, @NonNull TextView tvStPrice) {
    this.rootView = rootView;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.bottomsheet = bottomsheet;
    this.btnApply = btnApply;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.seekBarRadius = seekBarRadius;
    this.spAge = spAge;
    this.spBreed = spBreed;
    this.spColor = spColor;
    this.spDiscipline = spDiscipline;
    this.spGender = spGender;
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
  public static SheetFiltrationHorsesBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attachToParent false, so the returned root
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFiltrationHorsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by the addView below, which
    // dereferences parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.sheet_filtration_horses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFiltrationHorsesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before the cast below: a root that is not a ViewGroup has no children to search, so
      // it fails here with the missing-view exception.
      id = R.id.bottom_sheet_layout_id;
      // findChildViewById looks only among the root's descendants and returns the first view with
      // the id.
      LinearLayout bottomSheetLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }

      // A ViewGroup root of any other class throws ClassCastException at this cast.
      CoordinatorLayout bottomsheet = (CoordinatorLayout) rootView;

      id = R.id.btn_apply;
      // The generic return is cast on assignment, so a view of another class under btn_apply
      // throws ClassCastException instead of breaking out.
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

      // seekBarRadius is checked before any Spinner, so a missing SeekBar is reported ahead of
      // missing Spinners.
      id = R.id.seekBarRadius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }

      id = R.id.sp_age;
      Spinner spAge = ViewBindings.findChildViewById(rootView, id);
      if (spAge == null) {
        break missingId;
      }

      // Stops at the first miss: if sp_breed and sp_color are both absent, the break fires with id
      // set to R.id.sp_breed and sp_color is never looked up.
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

      // Passes the root twice, as rootView and as bottomsheet.
      return new SheetFiltrationHorsesBinding((CoordinatorLayout) rootView, bottomSheetLayoutId,
          bottomsheet, btnApply, etMaxPrice, etMinPrice, seekBarRadius, spAge, spBreed, spColor,
          spDiscipline, spGender, textview, tvEndPrice, tvRadius, tvSelect, tvStPrice);
    }
    // Only a break gets here, so id holds the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the full resource name, e.g. com.fenneza.equineelite:id/sp_gender, to
    // point at the layout entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
