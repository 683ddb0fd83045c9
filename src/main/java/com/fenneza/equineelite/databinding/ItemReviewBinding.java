/*
 * Gives typed access to the review row in item_review: a LinearLayout root holding an ImageView, a
 * RatingBar and three TextViews. inflate builds the tree from the layout resource and passes its
 * root to bind. bind resolves all five children by id in a fixed order and throws if any is
 * absent, so a returned binding has every field set.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_review: a LinearLayout root with 5 required views.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code iv_dp} ImageView. */
  @NonNull
  public final ImageView ivDp;

  /** The {@code rating_bar} RatingBar. */
  @NonNull
  public final RatingBar ratingBar;

  /** The {@code tv_comment} TextView. */
  @NonNull
  public final TextView tvComment;

  /** The {@code tv_name} TextView. */
  @NonNull
  public final TextView tvName;

  /** The {@code tv_start_date} TextView. */
  @NonNull
  public final TextView tvStartDate;

  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDp,
      @NonNull RatingBar ratingBar, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivDp = ivDp;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself and uses parent,
    // when given, only for layout params.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // Attaching is done by hand; a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_dp, rating_bar, tv_comment, tv_name, then tv_start_date. id is
    // overwritten before each one, so a break leaves it at the first missing view, and later views
    // are not checked at all.
    missingId: {
      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new ItemReviewBinding((LinearLayout) rootView, ivDp, ratingBar, tvComment, tvName,
          tvStartDate);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows the layout's id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
