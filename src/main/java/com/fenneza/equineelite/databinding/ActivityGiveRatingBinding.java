/*
 * Wraps the activity_give_rating layout: a LinearLayout root with a review button and text field,
 * a back image, a business image, five star images and one text view. inflate creates the view
 * tree and passes it to bind. bind fetches the ten children by id in the order the fields are
 * declared and returns a binding only when all are present. Otherwise it throws
 * NullPointerException naming the first one missing.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_give_rating: a LinearLayout root with 10 required views.
 */
public final class ActivityGiveRatingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code btn_review} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnReview;

  /** The {@code etReview} EditText. */
  @NonNull
  public final EditText etReview;

  /** The {@code iv_back} ImageView. */
  @NonNull
  public final ImageView ivBack;

  /** The {@code ivBusiness} ImageView. */
  @NonNull
  public final ImageView ivBusiness;

  /** The {@code star1} ImageView. */
  @NonNull
  public final ImageView star1;

  /** The {@code star2} ImageView. */
  @NonNull
  public final ImageView star2;

  /** The {@code star3} ImageView. */
  @NonNull
  public final ImageView star3;

  /** The {@code star4} ImageView. */
  @NonNull
  public final ImageView star4;

  /** The {@code star5} ImageView. */
  @NonNull
  public final ImageView star5;

  /** The {@code tvDynamic} TextView. */
  @NonNull
  public final TextView tvDynamic;

  /**
   * Private: instances come only from bind, after all ten lookups have succeeded, so no field is
   * ever null.
   */
  private ActivityGiveRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReview, @NonNull EditText etReview, @NonNull ImageView ivBack,
      @NonNull ImageView ivBusiness, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView tvDynamic) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.etReview = etReview;
    this.ivBack = ivBack;
    this.ivBusiness = ivBusiness;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvDynamic = tvDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied: the parent only shapes the layout
    // params and attaching happens next, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_give_rating, parent, false);
    // attachToParent true needs a non-null parent; parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; success returns from
    // inside, so the throw is reached only for a missing view.
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing view's id;
      // if star3 is absent, btn_review through star2 pass, id is R.id.star3, and the message names
      // star3.
      id = R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBusiness;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      // The root cast comes last, after all ten children were found; a root that is not a
      // LinearLayout then fails with ClassCastException.
      return new ActivityGiveRatingBinding((LinearLayout) rootView, btnReview, etReview, ivBack,
          ivBusiness, star1, star2, star3, star4, star5, tvDynamic);
    }
    // getResourceName converts the int id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
