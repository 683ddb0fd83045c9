/*
 * Binds the item_chats layout to a LinearLayout root plus seven required children: two ImageViews,
 * a nested LinearLayout and four TextViews. Both inflate overloads reach bind, which looks the ids
 * up in the order iv_dp, iv_listing, linearLayout, tv_last_msg, tv_listing, tv_name, tv_time. The
 * first absent view stops the chain and is reported by its resource name in a
 * NullPointerException. When all seven are present, the binding holds the exact views found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_chats: one inbox row.
 */
public final class ItemChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The other user's picture. */
  @NonNull
  public final ImageView ivDp;

  /** Listing thumbnail. */
  @NonNull
  public final ImageView ivListing;

  /** Last message row; hidden when empty. */
  @NonNull
  public final LinearLayout linearLayout;

  /** Last message text. */
  @NonNull
  public final TextView tvLastMsg;

  /** Listing name. */
  @NonNull
  public final TextView tvListing;

  /** The other user's name. */
  @NonNull
  public final TextView tvName;

  /** Last message time. */
  @NonNull
  public final TextView tvTime;

  private ItemChatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDp,
      @NonNull ImageView ivListing, @NonNull LinearLayout linearLayout, @NonNull TextView tvLastMsg,
      @NonNull TextView tvListing, @NonNull TextView tvName, @NonNull TextView tvTime) {
    // All eight arguments come from bind after its null checks, so every public field is non-null
    // for the binding's life.
    this.rootView = rootView;
    this.ivDp = ivDp;
    this.ivListing = ivListing;
    this.linearLayout = linearLayout;
    this.tvLastMsg = tvLastMsg;
    this.tvListing = tvListing;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_chats, parent, false);
    // Passing true with a null parent throws NullPointerException inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup. If tv_listing is missing while the earlier four
    // are present, the throw names tv_listing and the later ones are never checked.
    missingId: {
      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_listing;
      ImageView ivListing = ViewBindings.findChildViewById(rootView, id);
      if (ivListing == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_listing;
      TextView tvListing = ViewBindings.findChildViewById(rootView, id);
      if (tvListing == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a LinearLayout.
      return new ItemChatsBinding((LinearLayout) rootView, ivDp, ivListing, linearLayout, tvLastMsg,
          tvListing, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
