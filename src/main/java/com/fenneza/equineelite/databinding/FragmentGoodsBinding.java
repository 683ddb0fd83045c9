/*
 * Wraps the fragment_goods layout: a ScrollView root and twenty-one required child views, among
 * them edit texts, spinners, text input layouts, a RecyclerView, a card and several linear
 * layouts. inflate builds the view tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and stops at the first one missing, so it either returns a holder with every
 * field non-null or throws with that view's resource name. Fields are public and final and set
 * only once, so callers read them straight from the holder.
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

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayout condition;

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

  /**
   * Bound separately from itemTitle: bind finds this EditText by its own id, R.id.etItemTitle, not
   * by going through the TextInputLayout.
   */
  @NonNull
  public final EditText etItemTitle;

  @NonNull
  public final EditText etPricePerHour;

  @NonNull
  public final EditText etState;

  /**
   * A material TextInputLayout found under R.id.itemTitle; it is checked after etState and before
   * ivVideo.
   */
  @NonNull
  public final TextInputLayout itemTitle;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextView premiumAd;

  /**
   * Found under R.id.price, a separate lookup from etPricePerHour, which comes earlier in bind.
   */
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
   * Private and called only from bind, with arguments in the same order as the fields, so adding a
   * view means changing the fields, this signature and the call in bind together.
   */
  private FragmentGoodsBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnAdd,
      @NonNull LinearLayout condition, @NonNull CardView cvVideo,
      @NonNull ConstraintLayout dottedLayout, @NonNull EditText etCity, @NonNull EditText etCountry,
      @NonNull EditText etDesc, @NonNull EditText etItemTitle, @NonNull EditText etPricePerHour,
      @NonNull EditText etState, @NonNull TextInputLayout itemTitle, @NonNull ImageView ivVideo,
      @NonNull LinearLayout layoutVideo, @NonNull TextView premiumAd,
      @NonNull TextInputLayout price, @NonNull RecyclerView rvImages, @NonNull Spinner spCategory,
      @NonNull Spinner spCondition, @NonNull Spinner spSubCategory,
      @NonNull LinearLayout subCategory, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.condition = condition;
    this.cvVideo = cvVideo;
    this.dottedLayout = dottedLayout;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDesc = etDesc;
    this.etItemTitle = etItemTitle;
    this.etPricePerHour = etPricePerHour;
    this.etState = etState;
    this.itemTitle = itemTitle;
    this.ivVideo = ivVideo;
    this.layoutVideo = layoutVideo;
    this.premiumAd = premiumAd;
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
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no container layout params; whoever shows it must set its
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; the code attaches it afterwards itself,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing view still throws after addView
    // has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run from btn_add through tvCount in this order, and id is overwritten before each
      // one, so the first missing view in this sequence is the one reported.
      id = R.id.btn_add;
      // The generic lookup is cast to the declared local type; a view of another class under this
      // id throws ClassCastException rather than breaking out.
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.condition;
      LinearLayout condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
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
      // TextInputLayout comes from the material library, so the view under R.id.itemTitle must be
      // that class, not a plain layout.
      TextInputLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      id = R.id.premiumAd;
      TextView premiumAd = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rv_images;
      // The images list is required like the other views; a layout without R.id.rv_images fails
      // here.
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

      id = R.id.tvCount;
      // Last check; reaching the constructor below means all twenty-one lookups returned non-null.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child has been found, so a wrong root type
      // throws only when all views are present.
      return new FragmentGoodsBinding((ScrollView) rootView, btnAdd, condition, cvVideo,
          dottedLayout, etCity, etCountry, etDesc, etItemTitle, etPricePerHour, etState, itemTitle,
          ivVideo, layoutVideo, premiumAd, price, rvImages, spCategory, spCondition, spSubCategory,
          subCategory, tvCount);
    }
    // id still holds the failed lookup, so getResourceName yields the package-qualified name of
    // the missing view, for example com.fenneza.equineelite:id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not a null return, so inflate and bind never hand back
    // a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
