/*
 * Turns the edit-goods layout into an object holding typed references to its views. inflate builds
 * the view tree from R.layout.activity_edit_goods and hands it to bind. bind looks up 22 required
 * child views by ID, checks each for null, and passes them with the ScrollView root to the private
 * constructor. Every field is final and set once in that constructor, so the object is only a
 * fixed set of view references. Callers can use inflate, or call bind on a tree they inflated
 * themselves.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Once construction succeeds, every public field is non-null, because bind reaches the constructor
 * only after each lookup has passed its null check.
 */
public final class ActivityEditGoodsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it receives to ScrollView, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayout condition;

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
  public final EditText etItemTitle;

  @NonNull
  public final EditText etPricePerHour;

  @NonNull
  public final EditText etState;

  @NonNull
  public final TextInputLayout itemTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextInputLayout price;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final Spinner spCondition;

  @NonNull
  public final Spinner spSubCategory;

  @NonNull
  public final LinearLayout subCategory;

  @NonNull
  public final TextView tvCount;

  /**
   * The constructor only stores references, and bind is its only caller. Adding a view means
   * changing the field, this parameter list, the lookup in bind and the final constructor call
   * together, keeping the argument order in step.
   */
  private ActivityEditGoodsBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnAdd,
      @NonNull LinearLayout condition, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CardView cvVideo, @NonNull ConstraintLayout dottedLayout, @NonNull EditText etCity,
      @NonNull EditText etCountry, @NonNull EditText etDesc, @NonNull EditText etItemTitle,
      @NonNull EditText etPricePerHour, @NonNull EditText etState,
      @NonNull TextInputLayout itemTitle, @NonNull ImageView ivBack, @NonNull ImageView ivVideo,
      @NonNull LinearLayout layoutVideo, @NonNull TextInputLayout price,
      @NonNull RecyclerView rvImages, @NonNull Spinner spCategory, @NonNull Spinner spCondition,
      @NonNull Spinner spSubCategory, @NonNull LinearLayout subCategory,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.condition = condition;
    this.constraintLayout2 = constraintLayout2;
    this.cvVideo = cvVideo;
    this.dottedLayout = dottedLayout;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDesc = etDesc;
    this.etItemTitle = etItemTitle;
    this.etPricePerHour = etPricePerHour;
    this.etState = etState;
    this.itemTitle = itemTitle;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.layoutVideo = layoutVideo;
    this.price = price;
    this.rvImages = rvImages;
    this.spCategory = spCategory;
    this.spCondition = spCondition;
    this.spSubCategory = spSubCategory;
    this.subCategory = subCategory;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root therefore gets no layout parameters from a
    // parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the root
    // view itself is what gets added below. Passing parent still lets the inflater build layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_edit_goods, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before searching, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips the constructor call,
    // so a partly filled binding is never returned.
    missingId: {
      id = R.id.btn_add;
      // ViewBindings.findChildViewById searches among the views under rootView and returns null
      // when none has this ID.
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.condition;
      LinearLayout condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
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

      id = R.id.etItemTitle;
      EditText etItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle == null) {
        break missingId;
      }

      id = R.id.et_price_per_hour;
      EditText etPricePerHour = ViewBindings.findChildViewById(rootView, id);
      if (etPricePerHour == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextInputLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      id = R.id.spSubCategory;
      Spinner spSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategory == null) {
        break missingId;
      }

      id = R.id.subCategory;
      LinearLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      // This is the last lookup. If only tvCount were missing, the 21 views already found would be
      // discarded and the exception would name tv_count's entry, tvCount.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // By this point all 22 lookups have succeeded. The cast is the only remaining way
      // construction can fail.
      return new ActivityEditGoodsBinding((ScrollView) rootView, btnAdd, condition,
          constraintLayout2, cvVideo, dottedLayout, etCity, etCountry, etDesc, etItemTitle,
          etPricePerHour, etState, itemTitle, ivBack, ivVideo, layoutVideo, price, rvImages,
          spCategory, spCondition, spSubCategory, subCategory, tvCount);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into a
    // package:type/entry string, so a missing et_desc gives a message ending in ":id/et_desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only the earliest missing view in the order above is
    // reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
