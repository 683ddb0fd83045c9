/*
 * Turns the item_all_services layout into an object holding its LinearLayout root and two
 * TextViews, tv_price and tv_service_name. The no-parent inflate delegates to the three-argument
 * one, which inflates detached, optionally attaches, and then calls bind. bind looks both views up
 * in a fixed order and fails fast with the resource name of the first one that is absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_all_services: a LinearLayout root with 2 required views.
 */
public final class ItemAllServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code tv_price} TextView. */
  @NonNull
  public final TextView tvPrice;

  /** The {@code tv_service_name} TextView. */
  @NonNull
  public final TextView tvServiceName;

  private ItemAllServicesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_services, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServicesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so if tv_price is found but tv_service_name is not,
    // the message names tv_service_name.
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a LinearLayout.
      return new ItemAllServicesBinding((LinearLayout) rootView, tvPrice, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
