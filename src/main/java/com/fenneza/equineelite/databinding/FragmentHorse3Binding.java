/*
 * Wraps the fragment_horse3 layout: a FrameLayout root with a RecyclerView (rv_purchase) and a
 * TextView (tv_no_data). Both inflate overloads end in bind, which requires both children and
 * otherwise throws NullPointerException naming the first missing one.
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

public final class FragmentHorse3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.rv_purchase, the first id bind checks.
   */
  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind passes only views it has already found.
   */
  private FragmentHorse3Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPurchase,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvPurchase = rvPurchase;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorse3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach false: no container layout params, no
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorse3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root, which bind needs; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_horse3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorse3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_purchase;
      // A null result breaks out with id still set to R.id.rv_purchase; tv_no_data is then not
      // checked at all.
      RecyclerView rvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException.
      return new FragmentHorse3Binding((FrameLayout) rootView, rvPurchase, tvNoData);
    }
    // For example, if rv_purchase exists but tv_no_data does not, id is R.id.tv_no_data and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
