/*
 * Binds an item_my_goods tree rooted in a LinearLayout and exposes ten children: two CardViews,
 * one ImageView and seven TextViews. The inflate overloads inflate the layout resource, optionally
 * attach it to a parent, and pass it to bind. bind resolves the children in a fixed order and
 * either returns an instance with every field non-null or throws, naming the first id it could not
 * find. These are the same ids that ItemGoodsListingsBinding requires, minus cv_fav and
 * iv_save_ic.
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

public final class ItemMyGoodsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; if the layout's root is another type, that cast throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView conditionTxt;

  @NonNull
  public final TextView itemTxt;

  /**
   * The only image view bound in this layout. Unlike ItemGoodsListingsBinding, no second ImageView
   * is required here.
   */
  @NonNull
  public final ImageView ivGoods;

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
   * All ten children arrive already null-checked by bind, the only caller.
   */
  private ItemMyGoodsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView1, @NonNull TextView conditionTxt, @NonNull TextView itemTxt,
      @NonNull ImageView ivGoods, @NonNull TextView locationTxt, @NonNull TextView tvCondition,
      @NonNull TextView tvItemName, @NonNull TextView tvLocation, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.conditionTxt = conditionTxt;
    this.itemTxt = itemTxt;
    this.ivGoods = ivGoods;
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

  @NonNull
  public static ItemMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that parent only shapes the layout parameters; the branch below
    // performs the actual add.
    View root = inflater.inflate(R.layout.item_my_goods, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already placed in parent.
    return bind(root);
  }

  /**
   * Walks the ten required ids in the order written below and stops at the first one absent, so
   * the exception reports only that id.
   */
  @NonNull
  public static ItemMyGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step records the id before the search, which is what lets the code after the block
      // report which lookup failed.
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

      // Reached only when all ten lookups have returned views.
      return new ItemMyGoodsBinding((LinearLayout) rootView, cardView, cardView1, conditionTxt,
          itemTxt, ivGoods, locationTxt, tvCondition, tvItemName, tvLocation, tvPrice);
    }
    // Example: if iv_goods is missing, the four earlier lookups succeed, the break leaves id equal
    // to R.id.iv_goods, and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
