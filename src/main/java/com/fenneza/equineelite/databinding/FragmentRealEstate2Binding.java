/*
 * Binds fragment_real_estate2, whose FrameLayout root holds a RecyclerView rv_saved and a TextView
 * tv_no_data. The inflate overloads create the tree, optionally add it to parent and delegate to
 * bind. bind looks up rv_saved first, then tv_no_data, and throws naming the first one it cannot
 * find.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for fragment_real_estate2: a FrameLayout root with 2 required views.
 */
public final class FragmentRealEstate2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The {@code rv_saved} RecyclerView. */
  @NonNull
  public final RecyclerView rvSaved;

  /** The {@code tv_no_data} TextView. */
  @NonNull
  public final TextView tvNoData;

  private FragmentRealEstate2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSaved,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSaved = rvSaved;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealEstate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealEstate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_estate2, parent, false);
    // Because inflation never attaches, this is the only place the root joins parent, which must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealEstate2Binding bind(@NonNull View rootView) {
    int id;
    // If rv_saved is missing, the break leaves id as R.id.rv_saved and tv_no_data is never
    // searched; if only tv_no_data is missing, id is R.id.tv_no_data.
    missingId: {
      id = R.id.rv_saved;
      RecyclerView rvSaved = ViewBindings.findChildViewById(rootView, id);
      if (rvSaved == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Both views are non-null here; the root must be a FrameLayout or the cast throws.
      return new FragmentRealEstate2Binding((FrameLayout) rootView, rvSaved, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
