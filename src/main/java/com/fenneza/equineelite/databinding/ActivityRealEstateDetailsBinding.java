/*
 * Keeps typed references to twenty-five views of the activity_real_estate_details layout under its
 * LinearLayout root: frame layouts, four buttons, a ChipGroup, a RecyclerView, nested layouts and
 * many TextViews. Both inflate overloads inflate the layout and pass the root to bind, and bind
 * may also be called on an existing view. bind looks up all twenty-five ids in a fixed order, and
 * the private constructor runs only after every one was found. The result is a binding whose
 * public final fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;
import com.google.android.material.chip.ChipGroup;

public final class ActivityRealEstateDetailsBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot as a LinearLayout, so code that needs
   * LinearLayout methods on the root can call them without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bathrooms;

  @NonNull
  public final FrameLayout bedrooms;

  /**
   * The four buttons are only found and stored here. This class sets no listeners or text on them.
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
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout myLayout;

  @NonNull
  public final FrameLayout outbuildings;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvBathrooms;

  @NonNull
  public final TextView tvBedrooms;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDatePosted;

  @NonNull
  public final TextView tvDeedRes;

  @NonNull
  public final TextView tvOutbuildings;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPropertySize;

  @NonNull
  public final TextView tvPropertyType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way in, and bind has already rejected every
   * null. The twenty-five parameters must stay in the same order as the argument list in bind.
   * Fourteen of them are TextViews and three are FrameLayouts, so swapping two of the same type
   * still compiles but binds the wrong view to a field.
   */
  private ActivityRealEstateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bathrooms, @NonNull FrameLayout bedrooms,
      @NonNull AppCompatButton btnChat, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnMark,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout myLayout, @NonNull FrameLayout outbuildings,
      @NonNull RecyclerView rvImages, @NonNull TextView tvBathrooms, @NonNull TextView tvBedrooms,
      @NonNull TextView tvCity, @NonNull TextView tvCountry, @NonNull TextView tvDatePosted,
      @NonNull TextView tvDeedRes, @NonNull TextView tvOutbuildings, @NonNull TextView tvPrice,
      @NonNull TextView tvPropertySize, @NonNull TextView tvPropertyType, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bathrooms = bathrooms;
    this.bedrooms = bedrooms;
    this.btnChat = btnChat;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMark = btnMark;
    this.chipGroup = chipGroup;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.layout = layout;
    this.myLayout = myLayout;
    this.outbuildings = outbuildings;
    this.rvImages = rvImages;
    this.tvBathrooms = tvBathrooms;
    this.tvBedrooms = tvBedrooms;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDatePosted = tvDatePosted;
    this.tvDeedRes = tvDeedRes;
    this.tvOutbuildings = tvOutbuildings;
    this.tvPrice = tvPrice;
    this.tvPropertySize = tvPropertySize;
    this.tvPropertyType = tvPropertyType;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind received, typed through the override's covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealEstateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealEstateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false keeps the inflater from attaching. addView
    // below does the attaching and throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_real_estate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealEstateDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twenty-five lookups assigns id before its null check. The first failure breaks
    // out with id naming that view, and all later lookups are skipped. For example, a layout
    // missing both btn_edit and tvPrice reports only btn_edit.
    missingId: {
      id = R.id.bathrooms;
      FrameLayout bathrooms = ViewBindings.findChildViewById(rootView, id);
      if (bathrooms == null) {
        break missingId;
      }

      id = R.id.bedrooms;
      FrameLayout bedrooms = ViewBindings.findChildViewById(rootView, id);
      if (bedrooms == null) {
        break missingId;
      }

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

      // bind only checks that the ChipGroup exists and adds no chips to it.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // constraintLayout, layout and myLayout are containers, yet each is required like any leaf
      // view. Removing or renaming one in the layout makes bind throw even if no code reads that
      // field.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.myLayout;
      ConstraintLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.outbuildings;
      FrameLayout outbuildings = ViewBindings.findChildViewById(rootView, id);
      if (outbuildings == null) {
        break missingId;
      }

      // The RecyclerView is stored as found; this class sets no adapter or layout manager on it.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvBathrooms;
      TextView tvBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (tvBathrooms == null) {
        break missingId;
      }

      id = R.id.tvBedrooms;
      TextView tvBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (tvBedrooms == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date_posted;
      TextView tvDatePosted = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePosted == null) {
        break missingId;
      }

      id = R.id.tvDeedRes;
      TextView tvDeedRes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeedRes == null) {
        break missingId;
      }

      id = R.id.tvOutbuildings;
      TextView tvOutbuildings = ViewBindings.findChildViewById(rootView, id);
      if (tvOutbuildings == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPropertySize;
      TextView tvPropertySize = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertySize == null) {
        break missingId;
      }

      id = R.id.tvPropertyType;
      TextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException after all lookups passed. The argument order here must match the
      // constructor's parameter order one for one.
      return new ActivityRealEstateDetailsBinding((LinearLayout) rootView, bathrooms, bedrooms,
          btnChat, btnDelete, btnEdit, btnMark, chipGroup, constraintLayout, ivBack, layout,
          myLayout, outbuildings, rvImages, tvBathrooms, tvBedrooms, tvCity, tvCountry,
          tvDatePosted, tvDeedRes, tvOutbuildings, tvPrice, tvPropertySize, tvPropertyType, tvState,
          tvTitle);
    }
    // getResourceName turns id into a readable name such as com.fenneza.equineelite:id/tv_title.
    // The thrown NullPointerException then names the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
