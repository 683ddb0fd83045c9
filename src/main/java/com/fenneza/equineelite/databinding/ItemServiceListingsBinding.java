/*
 * Gives typed access to the eight views of item_service_listings: two CardViews, two ImageViews
 * and four TextViews under a LinearLayout root. inflate creates the tree from the layout resource
 * and passes its root to bind, which resolves each child by id in declaration order. The first
 * view not found ends the search and bind throws, so the constructor only ever receives non-null
 * views.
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

/**
 * Binding for item_service_listings: a LinearLayout root with 8 required views.
 */
public final class ItemServiceListingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code cardView} CardView. */
  @NonNull
  public final CardView cardView;

  /** The {@code cv_fav} CardView. */
  @NonNull
  public final CardView cvFav;

  /** The {@code iv_save_ic} ImageView. */
  @NonNull
  public final ImageView ivSaveIc;

  /** The {@code iv_user} ImageView. */
  @NonNull
  public final ImageView ivUser;

  /** The {@code subCategory_txt} TextView. */
  @NonNull
  public final TextView subCategoryTxt;

  /** The {@code tv_name} TextView. */
  @NonNull
  public final TextView tvName;

  /** The {@code tv_service_name} TextView. */
  @NonNull
  public final TextView tvServiceName;

  /** The {@code tv_sub_category} TextView. */
  @NonNull
  public final TextView tvSubCategory;

  private ItemServiceListingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cvFav, @NonNull ImageView ivSaveIc, @NonNull ImageView ivUser,
      @NonNull TextView subCategoryTxt, @NonNull TextView tvName, @NonNull TextView tvServiceName,
      @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvFav = cvFav;
    this.ivSaveIc = ivSaveIc;
    this.ivUser = ivUser;
    this.subCategoryTxt = subCategoryTxt;
    this.tvName = tvName;
    this.tvServiceName = tvServiceName;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated layout root; parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_service_listings, parent, false);
    // Attaching happens here instead; a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListingsBinding bind(@NonNull View rootView) {
    int id;
    // cardView and cv_fav are both CardViews but are found by separate ids, so both must exist in
    // the layout. id always holds the lookup under way, which is what the error reports on a
    // break.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_fav;
      CardView cvFav = ViewBindings.findChildViewById(rootView, id);
      if (cvFav == null) {
        break missingId;
      }

      id = R.id.iv_save_ic;
      ImageView ivSaveIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIc == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // subCategory_txt and tv_sub_category are distinct ids and each is required. A layout that
      // keeps only one of them fails either here or at the later check.
      id = R.id.subCategory_txt;
      TextView subCategoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTxt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemServiceListingsBinding((LinearLayout) rootView, cardView, cvFav, ivSaveIc,
          ivUser, subCategoryTxt, tvName, tvServiceName, tvSubCategory);
    }
    // getResourceName renders the failed id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
