/*
 * Wraps one inflated item_goods_listings view tree and exposes its twelve child views as typed,
 * non-null fields, so callers do not repeat id lookups. Either inflate overload builds the tree
 * from the layout resource and passes it to bind; bind can also be called directly on a tree that
 * already exists. bind resolves every child in a fixed order and either returns a fully populated
 * instance or throws, so no instance ever has a missing field. Beyond these references and the
 * root, which getRoot returns, the instance holds no state.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class ItemGoodsListingsBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a root of any other type
   * fails there with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView conditionTxt;

  /**
   * This field and ivSaveIc are the only two ids bound here that ItemMyGoodsBinding does not also
   * bind.
   */
  @NonNull
  public final CardView cvFav;

  @NonNull
  public final TextView itemTxt;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSaveIc;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and bind has
   * already null-checked every argument.
   */
  private ItemGoodsListingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView1, @NonNull TextView conditionTxt, @NonNull CardView cvFav,
      @NonNull TextView itemTxt, @NonNull ImageView ivGoods, @NonNull ImageView ivSaveIc,
      @NonNull TextView locationTxt, @NonNull TextView tvCondition, @NonNull TextView tvItemName,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.conditionTxt = conditionTxt;
    this.cvFav = cvFav;
    this.itemTxt = itemTxt;
    this.ivGoods = ivGoods;
    this.ivSaveIc = ivSaveIc;
    this.locationTxt = locationTxt;
    this.tvCondition = tvCondition;
    this.tvItemName = tvItemName;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemGoodsListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent with attach set to false, so it can take layout parameters from
    // parent without adding the view; any attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_goods_listings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Tries each required id under rootView, one at a time, in the order written below. The first id
   * that is not found stops the search, so only that one is reported, even if later ids are also
   * absent.
   */
  @NonNull
  public static ItemGoodsListingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that was not found.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.condition_txt;
      TextView conditionTxt = ViewBindings.findChildViewById(rootView, id);
      if (conditionTxt == null) {
        break missingId;
      }

      id = R.id.cv_fav;
      CardView cvFav = ViewBindings.findChildViewById(rootView, id);
      if (cvFav == null) {
        break missingId;
      }

      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_save_ic;
      ImageView ivSaveIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIc == null) {
        break missingId;
      }

      id = R.id.location_txt;
      TextView locationTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The block is reached only after all twelve lookups have succeeded, which is what the
      // constructor's @NonNull parameters rely on.
      return new ItemGoodsListingsBinding((LinearLayout) rootView, cardView, cardView1,
          conditionTxt, cvFav, itemTxt, ivGoods, ivSaveIc, locationTxt, tvCondition, tvItemName,
          tvLocation, tvPrice);
    }
    // getResourceName turns the int id into a readable package:type/entry name. Example: if
    // cardView and cardView1 are found but condition_txt is not, id still equals
    // R.id.condition_txt, and the message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
