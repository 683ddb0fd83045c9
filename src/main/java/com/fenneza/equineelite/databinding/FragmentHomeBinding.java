/*
 * Wraps the fragment_home layout: a ConstraintLayout root and seven required children, including a
 * filter card, a sort icon, two RecyclerViews (rv_category and rv_listing_near_me) and two
 * TextViews. inflate creates the tree and passes its root to bind. bind looks up the children in a
 * fixed order and throws at the first missing one, so a returned holder has all seven fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * One of two RecyclerViews; each is found by its own id, and rv_category is checked before
   * rv_listing_near_me.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvListingNearMe;

  /**
   * Found under the generic id R.id.textView; another view of a different class with that id in
   * the layout would fail the lookup's cast.
   */
  @NonNull
  public final TextView textView;

  /**
   * Last lookup in bind, so it is reported only when every other child is present.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Private; arguments follow the field order, and bind is the only caller.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvFilter,
      @NonNull ImageView ivSort, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvListingNearMe,
      @NonNull TextView textView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cvFilter = cvFilter;
    this.ivSort = ivSort;
    this.linearLayout = linearLayout;
    this.rvCategory = rvCategory;
    this.rvListingNearMe = rvListingNearMe;
    this.textView = textView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the layout root is returned; when attachToParent is
    // true the code adds it to parent itself, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order of checks: cv_filter, ivSort, linearLayout, rv_category, rv_listing_near_me,
      // textView, tv_no_data. id is updated before each one so the failure message matches the
      // view that was missing.
      id = R.id.cv_filter;
      // Each lookup is cast to its local type; a view of the wrong class under the id throws
      // ClassCastException, not the missing-view error.
      CardView cvFilter = ViewBindings.findChildViewById(rootView, id);
      if (cvFilter == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_listing_near_me;
      // A null here means the layout lacks rv_listing_near_me; break skips the remaining checks
      // and goes straight to the error.
      RecyclerView rvListingNearMe = ViewBindings.findChildViewById(rootView, id);
      if (rvListingNearMe == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only once all seven lookups are non-null; the root cast runs last.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cvFilter, ivSort, linearLayout,
          rvCategory, rvListingNearMe, textView, tvNoData);
    }
    // For example, if only tv_no_data is absent, the loop-free chain breaks at the last check and
    // the message names R.id.tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
