/*
 * Binds the fragment_service4 layout, whose root is a FrameLayout, to a holder that exposes a
 * RecyclerView and a TextView. Both inflate paths end in bind, which looks the two children up in
 * turn and builds the holder only when both are found.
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

public final class FragmentService4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSaved;

  @NonNull
  public final TextView tvNoData;

  private FragmentService4Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSaved,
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
  public static FragmentService4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentService4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated view, not the parent, so bind receives the layout
    // root; the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_service4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentService4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id left at that view, so if
    // both are absent only rv_saved is reported.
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

      return new FragmentService4Binding((FrameLayout) rootView, rvSaved, tvNoData);
    }
    // getResourceName expands the numeric ID into its full package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
