/*
 * Wraps the activity_goods_detail layout: a LinearLayout root with 27 required children. They
 * include five AppCompatButtons, a RecyclerView, a ConstraintLayout, four LinearLayout groups, two
 * ImageViews and fourteen TextViews. inflate creates the tree and hands its root to bind, which
 * looks up every child by id in the order the fields are declared and builds the binding only once
 * all 27 are found. On the first miss it stops and throws NullPointerException naming that id, so
 * the later lookups are skipped and a binding never carries a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_goods_detail: a LinearLayout root with 27 required views.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the view passed to bind, cast to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code avgRating} TextView. */
  @NonNull
  public final TextView avgRating;

  /** The {@code btn_chat} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnChat;

  /** The {@code btn_delete} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnDelete;

  /** The {@code btn_edit} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnEdit;

  /** The {@code btn_mark} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnMark;

  /** The {@code btn_review} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnReview;

  /** The {@code condition} LinearLayout. */
  @NonNull
  public final LinearLayout condition;

  /** The {@code itemTitle} LinearLayout. */
  @NonNull
  public final LinearLayout itemTitle;

  /** The {@code iv_back} ImageView. */
  @NonNull
  public final ImageView ivBack;

  /** The {@code iv_dp} ImageView. */
  @NonNull
  public final ImageView ivDp;

  /** The {@code myLayout} ConstraintLayout. */
  @NonNull
  public final ConstraintLayout myLayout;

  /** The {@code price} LinearLayout. */
  @NonNull
  public final LinearLayout price;

  /** The {@code rv_images} RecyclerView. */
  @NonNull
  public final RecyclerView rvImages;

  /** The {@code subCategory} LinearLayout. */
  @NonNull
  public final LinearLayout subCategory;

  /** The {@code totalReviews} TextView. */
  @NonNull
  public final TextView totalReviews;

  /** The {@code tv_about} TextView. */
  @NonNull
  public final TextView tvAbout;

  /** The {@code tv_category} TextView. */
  @NonNull
  public final TextView tvCategory;

  /** The {@code tv_city} TextView. */
  @NonNull
  public final TextView tvCity;

  /** The {@code tv_condition} TextView. */
  @NonNull
  public final TextView tvCondition;

  /** The {@code tv_country} TextView. */
  @NonNull
  public final TextView tvCountry;

  /** The {@code tv_date_posted} TextView. */
  @NonNull
  public final TextView tvDatePosted;

  /** The {@code tv_item_title} TextView. */
  @NonNull
  public final TextView tvItemTitle;

  /** The {@code tv_name} TextView. */
  @NonNull
  public final TextView tvName;

  /** The {@code tv_price} TextView. */
  @NonNull
  public final TextView tvPrice;

  /** The {@code tvSeeProfile} TextView. */
  @NonNull
  public final TextView tvSeeProfile;

  /** The {@code tv_state} TextView. */
  @NonNull
  public final TextView tvState;

  /** The {@code tv_sub_category} TextView. */
  @NonNull
  public final TextView tvSubCategory;

  /**
   * Private constructor with 28 parameters, the root plus 27 children, which bind passes by
   * position. Their order must match the argument order in bind: several share a type (14
   * TextViews, 5 buttons), so a swapped pair would still compile and bind the wrong view.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView avgRating,
      @NonNull AppCompatButton btnChat, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnMark,
      @NonNull AppCompatButton btnReview, @NonNull LinearLayout condition,
      @NonNull LinearLayout itemTitle, @NonNull ImageView ivBack, @NonNull ImageView ivDp,
      @NonNull ConstraintLayout myLayout, @NonNull LinearLayout price,
      @NonNull RecyclerView rvImages, @NonNull LinearLayout subCategory,
      @NonNull TextView totalReviews, @NonNull TextView tvAbout, @NonNull TextView tvCategory,
      @NonNull TextView tvCity, @NonNull TextView tvCondition, @NonNull TextView tvCountry,
      @NonNull TextView tvDatePosted, @NonNull TextView tvItemTitle, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSeeProfile, @NonNull TextView tvState,
      @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.avgRating = avgRating;
    this.btnChat = btnChat;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMark = btnMark;
    this.btnReview = btnReview;
    this.condition = condition;
    this.itemTitle = itemTitle;
    this.ivBack = ivBack;
    this.ivDp = ivDp;
    this.myLayout = myLayout;
    this.price = price;
    this.rvImages = rvImages;
    this.subCategory = subCategory;
    this.totalReviews = totalReviews;
    this.tvAbout = tvAbout;
    this.tvCategory = tvCategory;
    this.tvCity = tvCity;
    this.tvCondition = tvCondition;
    this.tvCountry = tvCountry;
    this.tvDatePosted = tvDatePosted;
    this.tvItemTitle = tvItemTitle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSeeProfile = tvSeeProfile;
    this.tvState = tvState;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // Asking to attach requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block a failed lookup breaks to the throw below; when all succeed the return
    // inside exits first, so the throw never runs on success.
    missingId: {
      // id is written before every lookup, so after a break it still names the missing child; if
      // only tv_city is absent, the 17 lookups before it succeed, id becomes R.id.tv_city, the
      // lookup returns null and the message names tv_city.
      id = R.id.avgRating;
      TextView avgRating = ViewBindings.findChildViewById(rootView, id);
      if (avgRating == null) {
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

      id = R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      // condition, itemTitle, price and subCategory are LinearLayouts with their own ids, apart
      // from the TextViews tv_condition, tv_item_title, tv_price and tv_sub_category found later;
      // all eight are required and checked separately.
      id = R.id.condition;
      LinearLayout condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      LinearLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      // findChildViewById returns its generic result with no type check of its own, so the type
      // comes from this assignment; a view at this id that is not a ConstraintLayout would fail
      // with ClassCastException here, not with the missing-view message.
      id = R.id.myLayout;
      ConstraintLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // rv_images is only bound here; no adapter or layout manager is set on it in this class.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.subCategory;
      LinearLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.totalReviews;
      TextView totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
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

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSeeProfile;
      TextView tvSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProfile == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, avgRating, btnChat, btnDelete,
          btnEdit, btnMark, btnReview, condition, itemTitle, ivBack, ivDp, myLayout, price,
          rvImages, subCategory, totalReviews, tvAbout, tvCategory, tvCity, tvCondition, tvCountry,
          tvDatePosted, tvItemTitle, tvName, tvPrice, tvSeeProfile, tvState, tvSubCategory);
    }
    // Reached only after a break; getResourceName turns id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
