/*
 * Keeps typed references to sixteen views of the activity_provider_profile layout under its
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind, which
 * can also be called directly on an existing view. bind fetches all sixteen views by id in a fixed
 * order and builds the binding through the private constructor only after every lookup succeeded.
 * All fields are final and public, so callers read them directly, and a binding never holds a null
 * view.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class ActivityProviderProfileBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which is declared to return LinearLayout
   * rather than View, so callers get the root's own type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgRating;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView etAbout;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView etCountry;

  @NonNull
  public final TextView etState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout llMoreServices;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMoreServices;

  @NonNull
  public final TextView totalReviews;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null. The parameter order must match the argument list in bind exactly. Many parameters share
   * the TextView type, so a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityProviderProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgRating, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView etAbout, @NonNull TextView etCity, @NonNull TextView etCountry,
      @NonNull TextView etState, @NonNull ImageView ivBack, @NonNull ImageView ivImg,
      @NonNull LinearLayout layoutRating, @NonNull LinearLayout llMoreServices,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMoreServices,
      @NonNull TextView totalReviews, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avgRating = avgRating;
    this.constraintLayout3 = constraintLayout3;
    this.etAbout = etAbout;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etState = etState;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.layoutRating = layoutRating;
    this.llMoreServices = llMoreServices;
    this.progressBar = progressBar;
    this.rvMoreServices = rvMoreServices;
    this.totalReviews = totalReviews;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View by the override's
   * covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and the inflater is told not to attach.
    // Attachment is done by addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_provider_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in a fixed order, and id is reassigned before each one, so the first
    // null leaves id pointing at that view. For example, if et_city and tv_name were both absent,
    // only et_city is reported, because the lookups stop there.
    missingId: {
      id = R.id.avgRating;
      TextView avgRating = ViewBindings.findChildViewById(rootView, id);
      if (avgRating == null) {
        break missingId;
      }

      // The container views constraintLayout3, layoutRating and llMoreServices are required just
      // like the leaf views. Removing one from the layout makes bind throw even if no code reads
      // that field.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.et_about;
      TextView etAbout = ViewBindings.findChildViewById(rootView, id);
      if (etAbout == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextView etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.ll_more_services;
      LinearLayout llMoreServices = ViewBindings.findChildViewById(rootView, id);
      if (llMoreServices == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_more_services;
      RecyclerView rvMoreServices = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreServices == null) {
        break missingId;
      }

      id = R.id.totalReviews;
      TextView totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here, after all sixteen lookups have passed.
      return new ActivityProviderProfileBinding((LinearLayout) rootView, avgRating,
          constraintLayout3, etAbout, etCity, etCountry, etState, ivBack, ivImg, layoutRating,
          llMoreServices, progressBar, rvMoreServices, totalReviews, tvName, tvTitle, tvUsername);
    }
    // Converts the numeric id into a name such as com.fenneza.equineelite:id/tvUsername for the
    // message. The failure surfaces as a NullPointerException, not as a resource or inflation
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
